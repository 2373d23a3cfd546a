package com.lc.card.ui.activity

import android.support.annotation.UiThread
import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.lc.card.R

// ButterKnife looks this class up by the binary name of the bound class
class `ChooseBusinessActivity$AllBusinessRvAdapter$BusinessHolder_ViewBinding` @UiThread constructor(target: ChooseBusinessActivity.AllBusinessRvAdapter.BusinessHolder, source: View) : Unbinder {

    private var target: ChooseBusinessActivity.AllBusinessRvAdapter.BusinessHolder? = target

    init {
        // Throws if bank_name_tv is absent or not a TextView; the string names the field in that
        // message.
        target.businessTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'businessTv'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws instead of silently doing nothing.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // a lateinit property cannot be set to null from Kotlin, so its public backing field is cleared directly
        target.javaClass.getField("businessTv").set(target, null)

        this.target = null
    }
}
