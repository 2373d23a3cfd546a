/*
 * Connects EnterpriseInfoActivity to its layout. The constructors look up nineteen views by id and
 * store them in the activity's fields. Only back_ll also gets a click listener, and it calls the
 * activity's no-argument onViewClicked. unbind clears all of those fields and the listener, and it
 * can succeed only once per instance.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
  private EnterpriseInfoActivity target;

  /**
   * Keeps the back_ll view so unbind can remove its listener.
   */
  private View view2131296401;

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(final EnterpriseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view, failing with a message naming the
    // field if the view is missing or of another type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296401 = view;
    // The listener ignores the clicked view and calls onViewClicked() with no argument, which
    // matches that method's signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    // The fifteen text fields bound from here on receive the company details that the activity
    // parses from the network response.
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtZizhi = Utils.findRequiredViewAsType(source, R.id.txtZizhi, "field 'txtZizhi'", TextView.class);
    target.txtCompanyType = Utils.findRequiredViewAsType(source, R.id.txtCompanyType, "field 'txtCompanyType'", TextView.class);
    target.txtICNum = Utils.findRequiredViewAsType(source, R.id.txtICNum, "field 'txtICNum'", TextView.class);
    target.txtResuId = Utils.findRequiredViewAsType(source, R.id.txtResuId, "field 'txtResuId'", TextView.class);
    target.txtZuZhiId = Utils.findRequiredViewAsType(source, R.id.txtZuZhiId, "field 'txtZuZhiId'", TextView.class);
    target.txtFanWei = Utils.findRequiredViewAsType(source, R.id.txtFanWei, "field 'txtFanWei'", TextView.class);
    target.txtHangYe = Utils.findRequiredViewAsType(source, R.id.txtHangYe, "field 'txtHangYe'", TextView.class);
    target.txtDiZhi = Utils.findRequiredViewAsType(source, R.id.txtDiZhi, "field 'txtDiZhi'", TextView.class);
    target.txtYingYEqIXian = Utils.findRequiredViewAsType(source, R.id.txtYingYEqIXian, "field 'txtYingYEqIXian'", TextView.class);
    target.txtHeZhunData = Utils.findRequiredViewAsType(source, R.id.txtHeZhunData, "field 'txtHeZhunData'", TextView.class);
    target.txtJiGuan = Utils.findRequiredViewAsType(source, R.id.txtJiGuan, "field 'txtJiGuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInfoActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared here, so this list and the constructor must
    // stay in step when a view is added or removed.
    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleBgRl = null;
    target.txtCompanyName = null;
    target.txtName = null;
    target.txtDate = null;
    target.txtState = null;
    target.txtZizhi = null;
    target.txtCompanyType = null;
    target.txtICNum = null;
    target.txtResuId = null;
    target.txtZuZhiId = null;
    target.txtFanWei = null;
    target.txtHangYe = null;
    target.txtDiZhi = null;
    target.txtYingYEqIXian = null;
    target.txtHeZhunData = null;
    target.txtJiGuan = null;

    // The anonymous listener captures the activity, so removing it drops that reference from the
    // view.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
