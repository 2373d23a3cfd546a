// Stand-in for the com.zcx.helper app framework: AppV4Activity is the base screen (a support
// FragmentActivity). setContentView scales the layout to the screen and fills the @BoundView fields;
// context is the activity itself.
package com.zcx.helper.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.bound.BoundViewInjector;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class AppV4Activity extends FragmentActivity {

    protected Context context = this;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewGroup content = findViewById(android.R.id.content);
        View layout = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (layout instanceof ViewGroup) {
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) layout);
        }
        BoundViewInjector.inject(this, getWindow().getDecorView());
    }

    /**
     * Opens the given screen of this app.
     */
    public void startVerifyActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }
}
