/*
 * Shows a detail screen titled "详情" whose body is the text passed in the "info" intent extra.
 * ButterKnife binds the three views in findView, and tapping the back row closes the screen.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.BaseActivity;
import com.lc.card.R;

public class LookAroundTheContentInfoActivity extends BaseActivity {


    @BindView(R.id.activity_look_around_the_content_info_txt)
    TextView infoss;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;

    String ss = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_around_the_content_info);
    }

    @Override
    public void findView() {
        // The three @BindView fields stay null until this call binds them to the content view.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("详情");
        // With no "info" extra, ss stays empty and the text view keeps whatever the layout gives
        // it.
        if (getIntent().getStringExtra("info") != null) {
            ss = getIntent().getStringExtra("info");
            infoss.setText(ss);
        }
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {

    }
}
