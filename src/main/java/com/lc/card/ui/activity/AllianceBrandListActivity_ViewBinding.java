/*
 * Finds the views of the AllianceBrandListActivity layout by id, stores them in the activity's
 * fields and sends clicks on the back and right-title views to the activity's onViewClicked. The
 * constructor looks up and casts each view in the source tree. It keeps the two clickable views in
 * fields so that unbind can detach their listeners later. unbind may run only once, and it clears
 * the target, its view fields and the kept views.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public class AllianceBrandListActivity_ViewBinding implements Unbinder {
  private AllianceBrandListActivity target;

  private View view2131296401;

  private View view2131298016;

  @UiThread
  public AllianceBrandListActivity_ViewBinding(AllianceBrandListActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllianceBrandListActivity_ViewBinding(final AllianceBrandListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // The debouncing listener drops rapid repeat clicks before doClick passes the view on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allianceBrandLrv = Utils.findRequiredViewAsType(source, R.id.alliance_brand_lrv, "field 'allianceBrandLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllianceBrandListActivity target = this.target;
    // The target is nulled on the first call, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.allianceBrandLrv = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
  }
}
