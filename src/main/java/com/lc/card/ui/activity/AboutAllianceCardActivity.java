package com.lc.card.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.R;

/**
 * About screen opened from the settings: the app's name and installed version, and the entry to
 * the update log.
 */
public class AboutAllianceCardActivity extends BaseActivity {
    private LinearLayout backLl;
    private TextView titleTv;
    private TextView aboutVersionTv;
    private LinearLayout aboutVersionLogLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_alliance_card);
    }

    @Override
    public void findView() {
        backLl = findViewById(R.id.back_ll);
        titleTv = findViewById(R.id.title_tv);
        aboutVersionTv = findViewById(R.id.about_version_tv);
        aboutVersionLogLl = findViewById(R.id.about_version_log_ll);
    }

    @Override
    public void initView() {
        titleTv.setText("关于" + getString(R.string.app_name));
    }

    @Override
    public void initData() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            aboutVersionTv.setText(getString(R.string.app_name) + " V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            aboutVersionTv.setText(R.string.app_name);
        }
    }

    @Override
    public void bindEvent() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        aboutVersionLogLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fastClick())
                    return;
                startVerifyActivity(VersionLogListActivity.class);
            }
        });
    }
}
