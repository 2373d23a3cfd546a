/*
 * Connects EditStoryDiaryActivity to its layout. The constructors look up seven views by id, store
 * them in the activity's fields, and attach click listeners to the four views that route to
 * onViewClicked. Four view-holding fields keep those clickable views so that unbind can later
 * detach their listeners. unbind reverses the whole binding and can succeed only once per
 * instance.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class EditStoryDiaryActivity_ViewBinding implements Unbinder {
  private EditStoryDiaryActivity target;

  /**
   * Holds the back_ll view so unbind can clear its listener; the three fields below do the same
   * for title_right_tv, edit_story_image_iv and diary_show_date_iv, in that order.
   */
  private View view2131296401;

  private View view2131298016;

  private View view2131296840;

  private View view2131296824;

  @UiThread
  public EditStoryDiaryActivity_ViewBinding(EditStoryDiaryActivity target) {
    // The search starts from the window's decor view, so the activity's layout must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStoryDiaryActivity_ViewBinding(final EditStoryDiaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing from
    // the layout, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
    view2131296401 = view;
    // All four listeners forward the clicked view to the same onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onViewClicked'");
    target.mTitleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditStoryDiaryEdit = Utils.findRequiredViewAsType(source, R.id.edit_story_diary_edit, "field 'mEditStoryDiaryEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_story_image_iv, "field 'mEditStoryImageIv' and method 'onViewClicked'");
    target.mEditStoryImageIv = Utils.castView(view, R.id.edit_story_image_iv, "field 'mEditStoryImageIv'", ImageView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditStoryDiaryContentEdt = Utils.findRequiredViewAsType(source, R.id.edit_story_diary_content_edt, "field 'mEditStoryDiaryContentEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.diary_show_date_iv, "field 'mDiaryShowDateIv' and method 'onViewClicked'");
    target.mDiaryShowDateIv = Utils.castView(view, R.id.diary_show_date_iv, "field 'mDiaryShowDateIv'", ImageView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStoryDiaryActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mTitleRightTv = null;
    target.mEditStoryDiaryEdit = null;
    target.mEditStoryImageIv = null;
    target.mEditStoryDiaryContentEdt = null;
    target.mDiaryShowDateIv = null;

    // Each anonymous listener captures the activity, so removing it drops that reference from the
    // view.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
