package app.format

import android.text.Editable
import android.text.TextWatcher

abstract class TextChangeWatcher : TextWatcher {
    private var previousText: String? = null
    private var textChanged = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        previousText = charSequence.toString()
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Replacing text with identical content, such as retyping a selected character, leaves the
        // flag false.
        textChanged = charSequence.toString() != previousText
    }

    override fun afterTextChanged(editable: Editable) {

    }

}
