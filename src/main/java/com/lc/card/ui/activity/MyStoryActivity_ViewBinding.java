/*
 * Fills MyStoryActivity's title-bar views and its LRecyclerView list from the layout by id, and
 * clears them again on unbind, which may run only once per binding.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

/**
 * Description: 我的故事
 */
public class MyStoryActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, and null afterwards.
     */
    private MyStoryActivity target;

    /**
     * Uses the window's decor view as the search root, so it belongs after the activity has set
     * its content view.
     */
    @UiThread
    public MyStoryActivity_ViewBinding(MyStoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required; a missing id or a view of the wrong class makes ButterKnife throw
     * IllegalStateException naming the field.
     */
    @UiThread
    public MyStoryActivity_ViewBinding(MyStoryActivity target, View source) {
        this.target = target;

        target.mBackLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
        target.title_music_llyt = Utils.findRequiredViewAsType(source, R.id.title_music_llyt, "field 'title_music_llyt'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleIv'", ImageView.class);
        target.mTitleMusicIv = Utils.findRequiredViewAsType(source, R.id.title_music_iv, "field 'mTitleMusicIv'", ImageView.class);
        target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
        target.mTitleRightLl = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'mTitleRightLl'", LinearLayout.class);
        target.mTitleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'mTitleBgRl'", RelativeLayout.class);
        // The list view is only assigned here; the binding sets no adapter or layout manager on
        // it.
        target.mMyStoryLrv = Utils.findRequiredViewAsType(source, R.id.my_story_lrv, "field 'mMyStoryLrv'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw rather than run again.
        this.target = null;

        target.mBackLl = null;
        target.title_music_llyt = null;
        target.mTitleTv = null;
        target.mTitleIv = null;
        target.mTitleMusicIv = null;
        target.mTitleRightTv = null;
        target.mTitleRightLl = null;
        target.mTitleBgRl = null;
        target.mMyStoryLrv = null;
    }
}
