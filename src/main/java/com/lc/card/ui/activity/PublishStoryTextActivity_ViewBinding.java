/*
 * Connects a PublishStoryTextActivity to its layout. The constructor looks up each required view
 * by id and casts it into the activity's fields. For nine clickable views it also installs a
 * debouncing click listener that forwards to target.onViewClicked. It keeps its own references to
 * those nine views so that unbind can later detach the listeners. unbind clears the activity's
 * view fields and those listeners, and a second call throws IllegalStateException.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class PublishStoryTextActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PublishStoryTextActivity target;

  /**
   * Each of these view fields holds one view that received a click listener. It is kept only so
   * that unbind can remove that listener and release the view.
   */
  private View view2131296401;

  private View view2131298016;

  private View view2131297966;

  private View view2131297969;

  private View view2131297968;

  private View view2131297967;

  private View view2131296887;

  private View view2131296888;

  private View view2131296889;

  @UiThread
  public PublishStoryTextActivity_ViewBinding(PublishStoryTextActivity target) {
    // Binds against the window's decor view, so every id must already be present in the content
    // view. A missing id or a view of the wrong type makes the Utils lookup throw instead of
    // leaving the field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishStoryTextActivity_ViewBinding(final PublishStoryTextActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. Each one is found once, cast into the activity field,
    // remembered for unbind and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // DebouncingOnClickListener drops clicks that follow another click in quick succession. All
    // nine listeners call the same onViewClicked, which must tell the views apart by the clicked
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step and are not tracked, because
    // unbind has no listener to clear on them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The edit text and the style container are bound as plain fields with no listener.
    target.publishContentedt = Utils.findRequiredViewAsType(source, R.id.publish_content_edt, "field 'publishContentedt'", EditText.class);
    target.edit_text_style = Utils.findRequiredViewAsType(source, R.id.edit_text_style, "field 'edit_text_style'", LinearLayout.class);
    // The remaining seven clickable views are wired exactly like the back container and the
    // title-bar right text.
    view = Utils.findRequiredView(source, R.id.textstyle_biaozhui, "field 'textstyleBiaozhui' and method 'onViewClicked'");
    target.textstyleBiaozhui = Utils.castView(view, R.id.textstyle_biaozhui, "field 'textstyleBiaozhui'", TextView.class);
    view2131297966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textstyle_small, "field 'textstyleSmall' and method 'onViewClicked'");
    target.textstyleSmall = Utils.castView(view, R.id.textstyle_small, "field 'textstyleSmall'", TextView.class);
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textstyle_middle, "field 'textstyleMiddle' and method 'onViewClicked'");
    target.textstyleMiddle = Utils.castView(view, R.id.textstyle_middle, "field 'textstyleMiddle'", TextView.class);
    view2131297968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textstyle_big, "field 'textstyleBig' and method 'onViewClicked'");
    target.textstyleBig = Utils.castView(view, R.id.textstyle_big, "field 'textstyleBig'", TextView.class);
    view2131297967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fontstyle_biao, "field 'fontstyleBiao' and method 'onViewClicked'");
    target.fontstyleBiao = Utils.castView(view, R.id.fontstyle_biao, "field 'fontstyleBiao'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fontstyle_cu, "field 'fontstyleCu' and method 'onViewClicked'");
    target.fontstyleCu = Utils.castView(view, R.id.fontstyle_cu, "field 'fontstyleCu'", TextView.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fontstyle_xie, "field 'fontstyleXie' and method 'onViewClicked'");
    target.fontstyleXie = Utils.castView(view, R.id.fontstyle_xie, "field 'fontstyleXie'", TextView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishStoryTextActivity target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this object no longer refers to the activity, even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's fields lets the views be released together with the layout.
    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.publishContentedt = null;
    target.edit_text_style = null;
    target.textstyleBiaozhui = null;
    target.textstyleSmall = null;
    target.textstyleMiddle = null;
    target.textstyleBig = null;
    target.fontstyleBiao = null;
    target.fontstyleCu = null;
    target.fontstyleXie = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and then
    // the stored view reference is released as well.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
    view2131297967.setOnClickListener(null);
    view2131297967 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
