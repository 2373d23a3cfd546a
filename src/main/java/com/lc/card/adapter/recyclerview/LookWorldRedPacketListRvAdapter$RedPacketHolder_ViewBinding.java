/*
 * Binds the four views of a red-packet recipient row holder: avatar, name, date and amount. The
 * constructor looks each one up by id in the row view as a required view of the declared type and
 * stores it on the holder. unbind nulls all four fields and the target. Because the target is
 * cleared, calling unbind twice throws rather than touching the fields again.
 */
package com.lc.card.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class LookWorldRedPacketListRvAdapter$RedPacketHolder_ViewBinding implements Unbinder {
    private LookWorldRedPacketListRvAdapter.RedPacketHolder target;

    @UiThread
    public LookWorldRedPacketListRvAdapter$RedPacketHolder_ViewBinding(LookWorldRedPacketListRvAdapter.RedPacketHolder target, View source) {
        this.target = target;

        target.redHeadRiv = Utils.findRequiredViewAsType(source, R.id.red_head_riv, "field 'redHeadRiv'", RoundCornerImageView.class);
        target.redGetNameTv = Utils.findRequiredViewAsType(source, R.id.red_get_name_tv, "field 'redGetNameTv'", TextView.class);
        target.redDateTv = Utils.findRequiredViewAsType(source, R.id.red_date_tv, "field 'redDateTv'", TextView.class);
        target.redMoneyTv = Utils.findRequiredViewAsType(source, R.id.red_money_tv, "field 'redMoneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookWorldRedPacketListRvAdapter.RedPacketHolder target = this.target;
        // Throwing here marks a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redHeadRiv = null;
        target.redGetNameTv = null;
        target.redDateTv = null;
        target.redMoneyTv = null;
    }
}
