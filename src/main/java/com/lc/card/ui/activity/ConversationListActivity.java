/*
 * Shows the conversation list layout and, when initView() runs, pushes the user info cached for
 * the stored user id back into RongIM's user-info cache; the other setup hooks do nothing.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;

import com.lc.card.BaseApplication;
import com.lc.card.BaseChatActivity;
import com.lc.card.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;

public class ConversationListActivity extends BaseChatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversationlist);
    }

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
        RongIM.getInstance().refreshUserInfoCache(RongUserInfoManager.getInstance().getUserInfo(BaseApplication.basePreferences.getUserId()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }

}
