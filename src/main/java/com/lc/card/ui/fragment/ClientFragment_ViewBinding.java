/*
 * Connects ClientFragment to its layout. The constructor looks up client_rv as a RecyclerView and
 * stores it in clientRv. unbind nulls that field and drops the target, so a second call throws.
 */
package com.lc.card.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

public class ClientFragment_ViewBinding implements Unbinder {
  private ClientFragment target;

  @UiThread
  public ClientFragment_ViewBinding(ClientFragment target, View source) {
    this.target = target;

    target.clientRv = Utils.findRequiredViewAsType(source, R.id.client_rv, "field 'clientRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientRv = null;
  }
}
