/*
 * Binds the three @BindView fields of LookAroundTheContentInfoActivity by looking up their ids in
 * a root view, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class LookAroundTheContentInfoActivity_ViewBinding implements Unbinder {
  private LookAroundTheContentInfoActivity target;

  @UiThread
  public LookAroundTheContentInfoActivity_ViewBinding(LookAroundTheContentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAroundTheContentInfoActivity_ViewBinding(LookAroundTheContentInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoss = Utils.findRequiredViewAsType(source, R.id.activity_look_around_the_content_info_txt, "field 'infoss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAroundTheContentInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.infoss = null;
  }
}
