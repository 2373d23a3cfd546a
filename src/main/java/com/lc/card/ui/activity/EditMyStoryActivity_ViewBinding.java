/*
 * Connects EditMyStoryActivity's annotated fields to views found under a root view. Taps on eleven
 * of those views go to the activity's onViewClicked(View), which tells them apart by the clicked
 * view's id. The constructor runs once per bind: it looks up and type-checks each field, and it
 * also keeps every clickable view in a private field here. unbind() must come after construction
 * and may run at most once; it nulls the activity's fields and uses the kept views to detach their
 * listeners.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class EditMyStoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. The constructor sets it and unbind() nulls it, and
     * unbind() treats null as the sign that the bindings are already cleared.
     */
    private EditMyStoryActivity target;

    /**
     * These eleven fields keep each view that received a click listener, so unbind() can still
     * detach the listeners after the activity's own fields have been nulled.
     */
    private View view2131296401;
    private View view2131298016;
    private View view2131297874;
    private View view2131297875;
    private View view2131297879;
    private View view2131297877;
    private View view2131297878;
    private View view2131297898;
    private View view2131297915;
    private View view2131297912;
    private View view2131297892;

    @UiThread
    public EditMyStoryActivity_ViewBinding(EditMyStoryActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found; the content view must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditMyStoryActivity_ViewBinding(final EditMyStoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source, and its message names the
        // field and method so the failure points at this binding. castView then throws if the view
        // is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296401 = view;
        // DebouncingOnClickListener drops a second click that arrives before its posted reset
        // runs, so a quick double tap reaches onViewClicked only once. p0 is passed on so the
        // activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step by findRequiredViewAsType.
        target.title_music_llyt = Utils.findRequiredViewAsType(source, R.id.title_music_llyt, "field 'title_music_llyt'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleMusicIv = Utils.findRequiredViewAsType(source, R.id.title_music_iv, "field 'titleMusicIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_add_diary_ll, "field 'storyAddDiaryLl' and method 'onViewClicked'");
        target.storyAddDiaryLl = Utils.castView(view, R.id.story_add_diary_ll, "field 'storyAddDiaryLl'", LinearLayout.class);
        view2131297874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_add_image_ll, "field 'storyAddImageLl' and method 'onViewClicked'");
        target.storyAddImageLl = Utils.castView(view, R.id.story_add_image_ll, "field 'storyAddImageLl'", LinearLayout.class);
        view2131297875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_add_video_ll, "field 'storyAddVideoLl' and method 'onViewClicked'");
        target.storyAddVideoLl = Utils.castView(view, R.id.story_add_video_ll, "field 'storyAddVideoLl'", LinearLayout.class);
        view2131297879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_add_text_ll, "field 'storyAddTextLl' and method 'onViewClicked'");
        target.storyAddTextLl = Utils.castView(view, R.id.story_add_text_ll, "field 'storyAddTextLl'", LinearLayout.class);
        view2131297877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_add_under_line_ll, "field 'storyAddUnderLineLl' and method 'onViewClicked'");
        target.storyAddUnderLineLl = Utils.castView(view, R.id.story_add_under_line_ll, "field 'storyAddUnderLineLl'", LinearLayout.class);
        view2131297878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.storyAddLl = Utils.findRequiredViewAsType(source, R.id.story_add_ll, "field 'storyAddLl'", LinearLayout.class);
        // editMyStoryLrv must be an LRecyclerView from the jdsjlzx library; a view of any other
        // class with this id fails the cast at bind time.
        target.editMyStoryLrv = Utils.findRequiredViewAsType(source, R.id.edit_my_story_lrv, "field 'editMyStoryLrv'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.story_edit_content_ll, "field 'storyEditContentLl' and method 'onViewClicked'");
        target.storyEditContentLl = Utils.castView(view, R.id.story_edit_content_ll, "field 'storyEditContentLl'", LinearLayout.class);
        view2131297898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The move-up row uses id story_move_up_l and field storyMoveUpL, unlike the _ll ids of
        // the other rows. These names must match the layout and the activity exactly as written.
        view = Utils.findRequiredView(source, R.id.story_move_up_l, "field 'storyMoveUpL' and method 'onViewClicked'");
        target.storyMoveUpL = Utils.castView(view, R.id.story_move_up_l, "field 'storyMoveUpL'", LinearLayout.class);
        view2131297915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_move_down_ll, "field 'storyMoveDownLl' and method 'onViewClicked'");
        target.storyMoveDownLl = Utils.castView(view, R.id.story_move_down_ll, "field 'storyMoveDownLl'", LinearLayout.class);
        view2131297912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.story_del_ll, "field 'storyDelLl' and method 'onViewClicked'");
        target.storyDelLl = Utils.castView(view, R.id.story_del_ll, "field 'storyDelLl'", LinearLayout.class);
        view2131297892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The icons and labels inside the edit and move rows are only bound for the activity to
        // change; they get no listener of their own here.
        target.storyEditLl = Utils.findRequiredViewAsType(source, R.id.story_edit_ll, "field 'storyEditLl'", LinearLayout.class);
        target.storyEditIv = Utils.findRequiredViewAsType(source, R.id.story_edit_iv, "field 'storyEditIv'", ImageView.class);
        target.storyEditTv = Utils.findRequiredViewAsType(source, R.id.story_edit_tv, "field 'storyEditTv'", TextView.class);
        target.storyMoveUpIv = Utils.findRequiredViewAsType(source, R.id.story_move_up_iv, "field 'storyMoveUpIv'", ImageView.class);
        target.storyMoveUpTv = Utils.findRequiredViewAsType(source, R.id.story_move_up_tv, "field 'storyMoveUpTv'", TextView.class);
        target.storyMoveDownIv = Utils.findRequiredViewAsType(source, R.id.story_move_down_iv, "field 'storyMoveDownIv'", ImageView.class);
        target.storyMoveDownTv = Utils.findRequiredViewAsType(source, R.id.story_move_down_tv, "field 'storyMoveDownTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target first means a second unbind() call sees null
        // and throws instead of clearing again.
        EditMyStoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views. Any later use of them
        // in the activity then throws NullPointerException rather than touching a detached view.
        target.backLl = null;
        target.title_music_llyt = null;
        target.titleTv = null;
        target.titleMusicIv = null;
        target.titleRightTv = null;
        target.storyAddDiaryLl = null;
        target.storyAddImageLl = null;
        target.storyAddVideoLl = null;
        target.storyAddTextLl = null;
        target.storyAddUnderLineLl = null;
        target.storyAddLl = null;
        target.editMyStoryLrv = null;
        target.storyEditContentLl = null;
        target.storyMoveUpL = null;
        target.storyMoveDownLl = null;
        target.storyDelLl = null;
        target.storyEditLl = null;
        target.storyEditIv = null;
        target.storyEditTv = null;
        target.storyMoveUpIv = null;
        target.storyMoveUpTv = null;
        target.storyMoveDownIv = null;
        target.storyMoveDownTv = null;

        // Listeners are removed through the fields kept here because the activity's fields are
        // already null. Removing them also drops each listener's captured reference to the
        // activity.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
        view2131297874.setOnClickListener(null);
        view2131297874 = null;
        view2131297875.setOnClickListener(null);
        view2131297875 = null;
        view2131297879.setOnClickListener(null);
        view2131297879 = null;
        view2131297877.setOnClickListener(null);
        view2131297877 = null;
        view2131297878.setOnClickListener(null);
        view2131297878 = null;
        view2131297898.setOnClickListener(null);
        view2131297898 = null;
        view2131297915.setOnClickListener(null);
        view2131297915 = null;
        view2131297912.setOnClickListener(null);
        view2131297912 = null;
        view2131297892.setOnClickListener(null);
        view2131297892 = null;
    }
}
