package inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops the typed characters that match [disallowed]; text that has none of them passes as typed.
 */
class PatternInputFilter(disallowed: String) : InputFilter {

    private val disallowed = Regex(disallowed)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end).toString()
        val kept = typed.replace(disallowed, "")
        return if (kept == typed) null else kept
    }
}
