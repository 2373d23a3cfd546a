/*
 * Attaches the four views of a card-list row to a LeftHolder and detaches them again. The
 * constructor looks each one up by ID in the row view and stores it in the holder, and unbind
 * nulls the same fields. findRequiredViewAsType fails if an ID is missing or the view has another
 * type, and a second unbind throws IllegalStateException because target is already null.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class AccessListActivity$LeftAdapter$LeftHolder_ViewBinding implements Unbinder {
  private AccessListActivity.LeftAdapter.LeftHolder target;

  @UiThread
  public AccessListActivity$LeftAdapter$LeftHolder_ViewBinding(
      AccessListActivity.LeftAdapter.LeftHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.item_access_list_card_list_img_pic, "field 'imgPic'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.item_access_list_card_list_txt_name, "field 'txtName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.item_access_list_card_list_txt_time, "field 'txtTime'", TextView.class);
    target.llytBg = Utils.findRequiredViewAsType(source, R.id.item_access_list_card_list_llyt_bg, "field 'llytBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessListActivity.LeftAdapter.LeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail fast.
    this.target = null;

    target.imgPic = null;
    target.txtName = null;
    target.txtTime = null;
    target.llytBg = null;
  }
}
