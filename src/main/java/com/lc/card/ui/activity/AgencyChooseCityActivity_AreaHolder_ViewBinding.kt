/*
 * Sets the holder's areaTv from the row view when a holder is built. On unbind it drops its
 * reference to the holder, so a second unbind throws IllegalStateException.
 */
package com.lc.card.ui.activity

import android.support.annotation.UiThread
import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.lc.card.R

// ButterKnife finds this binding by the holder's class name plus "_ViewBinding"
class `AgencyChooseCityActivity$AreaHolder_ViewBinding` @UiThread constructor(
  target: AgencyChooseCityActivity.`AreaHolder`,
  source: View
) : Unbinder {
  private var target: AgencyChooseCityActivity.`AreaHolder`? = null

  init {
    this.target = target

    // Throws if the row layout has no area_tv of type TextView.
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
