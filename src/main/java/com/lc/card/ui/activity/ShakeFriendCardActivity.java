/*
 * Shows the activity_shake_friend_card layout in onCreate and leaves the four BaseActivity hooks
 * empty, so this screen looks up no views, binds no events and loads no data.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;

import com.lc.card.BaseActivity;
import com.lc.card.R;

public class ShakeFriendCardActivity extends BaseActivity {
    @Override
    public void findView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_friend_card);
    }
}
