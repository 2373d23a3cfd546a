/*
 * Wires ProvinceHolder's provinceTv to the bank_name_tv view at construction, and lets that
 * binding be released once through unbind.
 */
package com.lc.card.ui.activity

import android.support.annotation.UiThread
import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.lc.card.R

// ButterKnife finds this binding by the holder's binary class name
class `ChooseProvinceActivity$ProvinceRvAdapter$ProvinceHolder_ViewBinding` @UiThread constructor(target: ChooseProvinceActivity.ProvinceRvAdapter.ProvinceHolder, source: View) : Unbinder {
    private var target: ChooseProvinceActivity.ProvinceRvAdapter.ProvinceHolder? = target

    init {

        // ButterKnife throws here if the view is missing or is not a TextView, naming the field in
        // its message.
        target.provinceTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'provinceTv'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws.
        this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null
    }
}
