/*
 * Opens a screen that only inflates the activity_view_pager layout and adds no behavior of its
 * own.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lc.card.R;

public class ViewPagerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
    }
}
