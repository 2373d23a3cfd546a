/*
 * Connects AgencyChooseFirmActivity's fields to its layout views, using the same ids and field
 * names as the city chooser. Each view is looked up by id and cast to its field type. unbind nulls
 * the fields again.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

/**
 * 选择广告公司页面的控件绑定
 */
public final class AgencyChooseFirmActivity_ViewBinding implements Unbinder {
  private AgencyChooseFirmActivity target;

  @UiThread
  public AgencyChooseFirmActivity_ViewBinding(AgencyChooseFirmActivity target) {
    // Binds against the decor view, so views anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyChooseFirmActivity_ViewBinding(AgencyChooseFirmActivity target, View source) {
    this.target = target;

    target.backLL = Utils.findRequiredViewAsType(source, R.id.left__ll, "field 'backLL'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The two lists reuse the province and city list ids, so this layout must contain views with
    // those ids.
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.left_choose_province_rv, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.right_choose_city_rv, "field 'rightRv'", RecyclerView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyChooseFirmActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.title_tv = null;
    target.leftRv = null;
    target.rightRv = null;
    target.titleRightTv = null;
  }
}
