package com.lc.card.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.ui.activity.AdvertisingActivity;
import com.lc.card.ui.activity.GuideActivity;

/**
 * Launcher. The first run opens the guide; later runs open the splash ad, which routes by the saved user.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseApplication.basePreferences.getIsGuide()) {
            startActivity(new Intent(this, AdvertisingActivity.class));
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void findView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }
}
