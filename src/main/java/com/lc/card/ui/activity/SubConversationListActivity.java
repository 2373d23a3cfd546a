/*
 * Shows the subconversationlist layout as a screen; findView, initView, initData and bindEvent are
 * all empty, so onCreate only sets the content view.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;

import com.lc.card.BaseActivity;
import com.lc.card.R;

public class SubConversationListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subconversationlist);
    }
    @Override
    public void findView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }

}
