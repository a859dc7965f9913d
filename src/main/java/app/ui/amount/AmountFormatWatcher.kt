package app.ui.amount

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.format.SsnFormatter
import com.elrifen.ezreceipts.a_framework.ui.amount.`AmountTextWatcher$Exception` as Exception
import com.elrifen.ezreceipts.ui.util.BaseConstants

class AmountFormatWatcher(
    private val amountEditText: EditText,
    private val listener: SsnFormatter.Callback?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        try {
        } catch (e: Exception) {
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
        } catch (e: Exception) {
        }
    }

    override fun afterTextChanged(s: Editable) {
        val originalString = s.toString()

        // to replace blank space with empty string
        // and remove all string except digit from the string using digit pattern
        var cleanString: String = originalString.replace("[^0-9]".toRegex(), "")

        // Keeps only the digits. For example, "$12.34" followed by a typed "5" becomes "12345",
        // then "123.45".
        val sb = StringBuilder(cleanString)

        //Removing leading zeros while more than three digits remain.
        while (sb.length > 3 && sb[0] == '0') {
            sb.delete(0, 1)
        }

        // Adding zeros to the left of a number
        while (sb.length < 3) {
            // At least three digits are kept so the dot insert at length - 2 always has a valid
            // index and a whole-number part. Empty input becomes "000", then "0.00".
            sb.insert(0, '0') // add zero
        }

        // The last two digits are the cents
        var tt: StringBuilder = sb.insert(sb.length - 2, '.')

        val cleanString2 = tt.toString()

        // Cannot fail, since the string holds only digits and one dot.
        var cleanString2Double = cleanString2.toDouble()

        val formatted = "$" + BaseConstants.numberFormat.format(cleanString2Double.toDouble())

        //setting textWatcher and turing it off for current use
        amountEditText.removeTextChangedListener(this)

        // setText would call afterTextChanged again and loop, so this watcher is detached around
        // it.
        amountEditText.setText(formatted)

        // The listener receives the display text, including the "$".
        listener?.onResult(formatted)

        //setting this texWatcher back on again for the future
        amountEditText.addTextChangedListener(this)

        //setting cursor to the end always for amount
        amountEditText.setSelection(amountEditText.text.length)
    }
}
