/*
 * Binding class for ClassifyHolder: the constructor looks up classify_tv in the item view and
 * assigns it to the holder's classifyTv. Unbind only drops the holder reference.
 */
package com.lc.card.ui.activity

import android.support.annotation.UiThread
import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.lc.card.R

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding"
class `MusicLibraryClassifyActivity$MusicCenterClassifyRvAdapter$ClassifyHolder_ViewBinding` @UiThread constructor(private var target: MusicLibraryClassifyActivity.MusicCenterClassifyRvAdapter.ClassifyHolder?, source: View) : Unbinder {
    init {
        target!!.classifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'classifyTv'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind finds the target already null and throws.
        target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }

}
