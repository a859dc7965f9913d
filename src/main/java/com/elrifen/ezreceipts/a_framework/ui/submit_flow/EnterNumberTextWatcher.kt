/*
 * Keeps the enter-number field within textMaxLength characters by trimming any overflow, and shows
 * or hides the target dialog's warning label to match.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.text.Editable
import android.view.View
import app.format.AccessibilityText
import watchers.TextWatcherAdapter

class EnterNumberTextWatcher(private val textMaxLength: Int, private val target: HcPmpEnterNumberDialogFragment) : TextWatcherAdapter() {

    override fun afterTextChanged(editable: Editable) {
        super.afterTextChanged(editable)
        if (editable.length > textMaxLength) {
            // Removes one character; the edit re-enters this method, which repeats until the
            // length fits.
            editable.delete(editable.length - 1, editable.length)
            target.binding.warningTv.visibility = View.VISIBLE
            AccessibilityText.markWarning(target.binding.warningTv)
        } else {
            target.binding.warningTv.visibility = View.INVISIBLE
        }
    }
}
