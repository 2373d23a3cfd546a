/*
 * Shows the activity_edit_bank_card layout and nothing else; its four BaseActivity hooks are
 * empty, so no views are bound and no events are handled.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;

import com.lc.card.BaseActivity;
import com.lc.card.R;

public class EditBankCardActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bank_card);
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
