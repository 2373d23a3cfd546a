/*
 * Fills ten view fields of RequestEnterCelebrityLogiciansActivity from its layout and binds no
 * click handlers. unbind sets every field back to null and throws if the bindings were already
 * cleared.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

/**
 * Keeps no view references of its own because no listener is attached that would later need
 * removing.
 */
public final class RequestEnterCelebrityLogiciansActivity_ViewBinding implements Unbinder {
  private RequestEnterCelebrityLogiciansActivity target;

  @UiThread
  public RequestEnterCelebrityLogiciansActivity_ViewBinding(
      RequestEnterCelebrityLogiciansActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestEnterCelebrityLogiciansActivity_ViewBinding(
      RequestEnterCelebrityLogiciansActivity target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.request_celebrity_column_ll = Utils.findRequiredViewAsType(source, R.id.request_celebrity_column_ll, "field 'request_celebrity_column_ll'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.request_celebrity_choose_card_tv = Utils.findRequiredViewAsType(source, R.id.request_celebrity_choose_card_tv, "field 'request_celebrity_choose_card_tv'", TextView.class);
    // Several field names differ from their ids: uploadHeadIv comes from
    // request_celebrity_head_iv, and nameEdt must be an EmojiEditText in the layout, or the typed
    // lookup throws.
    target.uploadHeadIv = Utils.findRequiredViewAsType(source, R.id.request_celebrity_head_iv, "field 'uploadHeadIv'", ImageView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.request_celebrity_name_edt, "field 'nameEdt'", EmojiEditText.class);
    target.introEdt = Utils.findRequiredViewAsType(source, R.id.request_celebrity_personal_intro_edt, "field 'introEdt'", EditText.class);
    target.columnTv = Utils.findRequiredViewAsType(source, R.id.request_celebrity_column_tv, "field 'columnTv'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.request_celebrity_phone_edt, "field 'phoneEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    RequestEnterCelebrityLogiciansActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_ll = null;
    target.request_celebrity_column_ll = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.request_celebrity_choose_card_tv = null;
    target.uploadHeadIv = null;
    target.nameEdt = null;
    target.introEdt = null;
    target.columnTv = null;
    target.phoneEdt = null;
  }
}
