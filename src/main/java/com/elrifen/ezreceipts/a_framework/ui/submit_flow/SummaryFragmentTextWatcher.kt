/*
 * Text watcher for the summary fragment's input that caps the text length, hides the error view
 * and copies the text into the summary's subtitle on every change.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.text.Editable
import android.view.View
import kotlin.jvm.internal.Ref
import watchers.TextWatcherAdapter

class SummaryFragmentTextWatcher(
    private val maxLength: Int,
    private val previousText: Ref.ObjectRef<String>,
    private val fragment: SummaryFragment
) : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable) {
        // At the limit the last accepted text is put back
        if (s.length >= maxLength) {
            s.replace(0, maxLength, previousText.element)
        } else {
            previousText.element = s.toString()
        }
        SummaryFragment.bindingOf(fragment).errorView.visibility = View.GONE
        SummaryFragment.submitSummaryOf(fragment)?.subtitle = s.toString()
    }
}
