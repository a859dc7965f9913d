package images

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops typed characters that the pattern matches; the pattern names the characters that are
 * not allowed (for example a negated class of the allowed ones).
 */
class AllowedCharsFilter(pattern: String) : InputFilter {

    private val disallowed = Regex(pattern)

    /**
     * Null keeps the input as typed; otherwise the input without the disallowed characters.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val typed = source.subSequence(start, end).toString()
        val kept = disallowed.replace(typed, "")
        return if (kept == typed) null else kept
    }
}
