/*
 * Looks up nine views of the AllianceBusinessGroupActivity layout by id and stores each in the
 * matching activity field after checking its type. No click listeners are attached, so unbind only
 * has to null the target and those fields. Binding must happen once before unbind, and unbind may
 * run only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.R;

public final class AllianceBusinessGroupActivity_ViewBinding implements Unbinder {
  private AllianceBusinessGroupActivity target;

  @UiThread
  public AllianceBusinessGroupActivity_ViewBinding(AllianceBusinessGroupActivity target) {
    // This uses the activity window's decor view as the root to search, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllianceBusinessGroupActivity_ViewBinding(AllianceBusinessGroupActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given class. A failure stops
    // binding partway and leaves the earlier fields set.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.allianceProvinceTv = Utils.findRequiredViewAsType(source, R.id.alliance_province_tv, "field 'allianceProvinceTv'", TextView.class);
    // The field name does not match the id: AllianceSearchEdt is filled from
    // alliance_business_search_content_edt.
    target.AllianceSearchEdt = Utils.findRequiredViewAsType(source, R.id.alliance_business_search_content_edt, "field 'AllianceSearchEdt'", EditText.class);
    target.alliance_choose_province_ll = Utils.findRequiredViewAsType(source, R.id.alliance_choose_province_ll, "field 'alliance_choose_province_ll'", LinearLayout.class);
    target.alliance_business_search_tv = Utils.findRequiredViewAsType(source, R.id.alliance_business_search_tv, "field 'alliance_business_search_tv'", TextView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    // allianceRv is bound to the view with id alliance_business_rv and must be an LRecyclerView.
    target.allianceRv = Utils.findRequiredViewAsType(source, R.id.alliance_business_rv, "field 'allianceRv'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllianceBusinessGroupActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout views.
    target.back_ll = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.allianceProvinceTv = null;
    target.AllianceSearchEdt = null;
    target.alliance_choose_province_ll = null;
    target.alliance_business_search_tv = null;
    target.searchLl = null;
    target.allianceRv = null;
  }
}
