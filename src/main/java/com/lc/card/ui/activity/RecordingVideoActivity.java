/*
 * Shows the recording layout in onCreate. Every BaseActivity hook, initLiveConfig and onDestroy
 * add nothing beyond the superclass calls.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;

import com.lc.card.BaseActivity;
import com.lc.card.R;

public class RecordingVideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_video);
    }

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initData() {
    }

    /**
     * Has an empty body, and nothing in this class calls it.
     */
    public void initLiveConfig(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
