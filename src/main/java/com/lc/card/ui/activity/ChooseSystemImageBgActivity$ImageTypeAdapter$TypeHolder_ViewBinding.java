/*
 * Wires the holder's typeNameTv to the bank_name_tv view of the item layout when the holder is
 * built, and clears that field on unbind.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;

// ButterKnife finds this class by the holder's binary name plus "_ViewBinding".
public final class ChooseSystemImageBgActivity$ImageTypeAdapter$TypeHolder_ViewBinding implements Unbinder {
    private ChooseSystemImageBgActivity.ImageTypeAdapter.TypeHolder target;

    @UiThread
    public ChooseSystemImageBgActivity$ImageTypeAdapter$TypeHolder_ViewBinding(ChooseSystemImageBgActivity.ImageTypeAdapter.TypeHolder target,
            View view) {
        this.target = target;

        // Fails with an exception if the item view has no bank_name_tv of type TextView.
        target.typeNameTv = Utils.findRequiredViewAsType(view, R.id.bank_name_tv, "field 'typeNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseSystemImageBgActivity.ImageTypeAdapter.TypeHolder target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of running
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.typeNameTv = null;
    }
}
