/*
 * Card-details screen that only inflates activity_card_details in onCreate. The findView,
 * initView, initData and bindEvent hooks it must implement are left empty, so it loads no data and
 * handles no clicks.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;

import com.lc.card.BaseActivity;
import com.lc.card.R;

/**
 * 卡片详情
 */
public class CardDetailsActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_details);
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
