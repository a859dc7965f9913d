/*
 * Reformats the SSN field after every edit, using the text from before the change to tell
 * deletions from insertions. afterTextChanged passes the new text and an optional cursor hint to
 * SsnFormatter.formatTruncated. It shows the length error on the parent's hint when the input
 * exceeds the parent's maximum and hides it otherwise. It then writes the formatted text back to
 * the field.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.text.Editable
import android.view.View
import com.elrifen.ezreceipts.StringIds
import app.format.AccessibilityText
import app.format.SsnFormatter
import watchers.TextWatcherAdapter

class SsnTextWatcher(private val parent: SelectPatientSSNDialogFragment) :
  TextWatcherAdapter() {

  // The text as it stood before this change; a shorter text after it means a deletion.
  private var previousText: String = ""

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    previousText = s.toString()
  }

  override fun afterTextChanged(editable: Editable) {
    // Cursor is only corrected when deleting right at position 3 or 6
    var selectionCorrector = -1
    val currentText = parent.b.inputField
    // Example: previous "123-4" (5 chars) and now "123-" (4) counts as a deletion.
    val isMoveLeft = previousText.length > editable.length
    // Only a deletion that leaves the cursor at 3 or 6 passes a position; every other edit passes
    // -1.
    if (isMoveLeft && (currentText.selectionEnd == 3 || currentText.selectionEnd == 6)) {
      selectionCorrector = currentText.selectionEnd
    }
    val formatted = SsnFormatter.formatTruncated(editable.toString(), selectionCorrector)
    if (editable.length > parent.ssnMaxLengthWithMask) {
      // Trim String
      editable.delete(editable.length - 1, editable.length)
      parent.b.run {
        hintText.text = parent.getString(StringIds.ssn_length_error_format).format(9)
        hintText.visibility = View.VISIBLE
        AccessibilityText.announce(parent.b.hintText)
      }
    } else {
      parent.b.hintText.visibility = View.INVISIBLE
    }
    parent.b.inputField.run {
      // Detached while setting text, otherwise setText would call afterTextChanged again and
      // recurse.
      removeTextChangedListener(this@SsnTextWatcher)
      setText(formatted)
      // The cursor always ends up after the last formatted character.
      setSelection(formatted.length)
      addTextChangedListener(this@SsnTextWatcher)
    }
  }
}
