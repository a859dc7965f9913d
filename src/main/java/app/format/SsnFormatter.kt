/*
 * Formats a string of digits into a 3-2-4 pattern with dashes, optionally deleting the character
 * just before a given position first, and joins message entries into display text. formatTruncated
 * does the work: cut, strip existing dashes, split into groups, then rebuild with a dash after
 * each complete leading group. format is the same call with no cut, returning null if the imported
 * ArrayOutOfBoundsException type is thrown.
 */
package app.format

import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.billing.MessageInfo
import com.elrifen.ezreceipts.a_framework.util.TextUtils.ArrayOutOfBoundsException

object SsnFormatter {
    interface Callback {
        fun onResult(result: String)
    }

    fun format(ssn: String?): String? {
        try {
            return formatTruncated(ssn, -1)
        } catch (aoobe: ArrayOutOfBoundsException) {
            return null
        }
    }

    /**
     * cut is -1 for no deletion; otherwise it must be between 1 and ssn.length or substring
     * throws. Example: "123-45" with cut 3 keeps "12" plus "-45", giving "1245", which formats as
     * "124-5".
     */
    fun formatTruncated(ssn: String?, cut: Int): String {
        var ssn = ssn
            ?: return ""

        // drop the character just before the cut position
        if (cut != -1) {
            ssn =
                ssn.substring(
                    0,
                    cut - 1
                ) + ssn.substring(cut)
        }

        // remove any previous dashes
        ssn = removeDashes(ssn)!!

        // separate it into 3 groups
        val group1: String =
            if (ssn.length > 0) ssn.substring(
                0,
                Math.min(3, ssn.length)
            ) else ""

        val group2: String = if (ssn.length > 3) {
            ssn.substring(
                3,
                Math.min(5, ssn.length)
            )
        } else {
            ""
        }

        // Characters past the ninth are dropped, because group3 ends at index 9.
        val group3: String = if (ssn.length > 5) {
            ssn.substring(
                5,
                Math.min(9, ssn.length)
            )
        } else {
            ""
        }

        // construct the formatted ssn
        val result = StringBuilder()
        if (group1.length > 0) {
            result.append(group1)
            // A dash follows a group only once that group is full, so "123" becomes "123-" while
            // "12" stays "12"; "123456789" gives "123-45-6789".
            if (group1.length == 3) {
                result.append('-')
            }
        }
        if (group2.length > 0) {
            result.append(group2)
            if (group2.length == 2) {
                result.append('-')
            }
        }
        if (group3.length > 0) {
            result.append(group3)
        }

        return result.toString()
    }

    fun buildHeaderText(headers: List<MessageInfo>): SpannableStringBuilder? {
        try {
            val builder = SpannableStringBuilder()
            // Holds the previous entry only to tell whether one exists, so the blank-line
            // separator goes between entries and never before the first; an empty list gives an
            // empty builder.
            var spannable: SpannableString? = null
            for (info in headers) {
                if (spannable != null) {
                    builder.append("\n\n")
                }
                spannable = SpannableString(
                    info.title + " " +
                            info.message
                )
                builder.append(spannable)
            }

            return builder
        } catch (aioobe: ArrayOutOfBoundsException) {
            return null
        }
    }

    fun removeDashes(formattedSsn: String): String? {
        try {
            // Removes every dash wherever it appears; formatTruncated relies on this result being
            // non-null through its !!.
            return formattedSsn.replace("-", "")
        } catch (aioobe: ArrayOutOfBoundsException) {
            return null
        }
    }

    /**
     * The entries of a message list with a blank line between them, as buildHeaderText joins its
     * entries. An empty list gives "".
     */
    fun formatList(items: List<String>): String = items.joinToString("\n\n")
}
