// Stand-in for the com.zcx.helper app framework: AppV4Fragment is the base support Fragment. Its view
// is the layout of layoutId(), scaled to the screen, with the @BoundView fields filled.
package com.zcx.helper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.bound.BoundViewInjector;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public abstract class AppV4Fragment extends Fragment {

    /**
     * The layout of this fragment; 0 gives no view.
     */
    protected abstract int layoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutId() == 0) {
            return null;
        }
        View view = inflater.inflate(layoutId(), container, false);
        if (view instanceof ViewGroup) {
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        }
        BoundViewInjector.inject(this, view);
        return view;
    }

    /**
     * Opens the given screen of this app.
     */
    public void startVerifyActivity(Class<?> activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }
}
