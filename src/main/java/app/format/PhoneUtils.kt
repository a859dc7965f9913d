/*
 * Converts phone numbers between typed or masked text, three separate parts (area code, prefix and
 * suffix), and display text. Every part length comes from integer resources read through the app
 * instance, so splitting, validation and formatting agree on field sizes. formatPhone is the
 * central renderer. formatPhoneForDisplay and format call it, and both split methods call it to
 * learn which delimiters the current parts would show. Splitting strips non-digits, cuts the
 * digits at the configured boundaries and writes the parts back onto the entry, dropping surplus
 * digits.
 */
package app.format

import app.billing.PhoneInfo
import com.elrifen.b_adapter.presenter.profile_preferences.ContactDetails
import com.elrifen.b_adapter.presenter.profile_preferences.PhoneNumbersList.PhoneEntry
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.R
import kotlin.math.min

object PhoneUtils {

    /**
     * Character class matching any non-digit; the split and parse methods replace its matches with
     * nothing so that only digits remain.
     */
    @Suppress("unused")
    internal val PHONE_PATTERN = "[^0-9]" //NON-NLS
    /**
     * Matches an optional area code written as "(212) ", "(212)" or "212-", followed by a
     * seven-digit number joined by a hyphen.
     */
    @Suppress("unused")
    internal val LONG_FORM_PHONE_PATTERN = "((\\(\\d{3}\\) ?)|(\\d{3}-))?\\d{3}-\\d{4}" //NON-NLS


    /**
     * Returns the first span of the text matching LONG_FORM_PHONE_PATTERN, or an empty string if
     * there is none; "Call 555-0100 today" yields "555-0100".
     */
    @JvmStatic
    fun extractPhoneNumber(phoneNumber: CharSequence): String {
        val matchResult = Regex(LONG_FORM_PHONE_PATTERN).find(phoneNumber)
        return if(matchResult != null) matchResult.value else ""
    }

    /**
     * Renders the parts in order and adds a closing delimiter only when the part before it has its
     * full configured length, so a partly typed number shows no trailing mask. With lengths 3, 3
     * and 4, the parts "212", "555" and "0100" give "(212) 555-0100", while area code "21" alone
     * gives "(21".
     */
    @JvmStatic
    fun formatPhone(phoneInfo: PhoneInfo): String {
        val sb = StringBuilder()
        val ctx = EzReceiptsApp.getInstance()
        val res = ctx.resources
        if (phoneInfo.getAreaCode().isNotEmpty()) {
            sb.append("(").append(phoneInfo.getAreaCode())
            if (phoneInfo.getAreaCode().length == res.getInteger(R.integer.area_code_length)) {
                sb.append(") ")
            }
        }
        if (phoneInfo.getPrefix().isNotEmpty()) {
            sb.append(phoneInfo.getPrefix())
            if (phoneInfo.getPrefix().length == res.getInteger(R.integer.prefix_length)) {
                sb.append("-")
            }
        }
        if (phoneInfo.getSuffix().isNotEmpty()) {
            sb.append(phoneInfo.getSuffix())
        }
        return sb.toString()
    }

    /**
     * Returns an empty string for a deleted entry, or for one whose id is -1 and which fails
     * isValidPhone. Otherwise it fills the primary or the plain format resource with the number
     * from formatPhone.
     */
    fun formatPhoneForDisplay(phone: PhoneEntry): String {
        if (phone.id == -1L && !isValidPhone(phone) || phone.deleted) {
            return ""
        }
        if (phone.id == -1L) {
            return EzReceiptsApp.getInstance().getString(R.string.add_new_phone)
        }
        val ctx = EzReceiptsApp.getInstance()

        val fmt: String
        fmt = if (phone.primary) {
            ctx.getString(R.string.fmt_primary_phone_display)
        } else {
            ctx.getString(R.string.fmt_phone_display)
        }
        return String.format(fmt, phone.number)
    }

    /**
     *
     * @param phoneInput input as it has been masked, delimiters included
     */
    @Suppress("unused")
    fun splitPhoneInput(phone: PhoneEntry, phoneInput: String) {
        var inputLoc = phoneInput
        val ctx = EzReceiptsApp.getInstance()
        // The phone format string has the correct field lengths
        val formatString = formatPhone(phone)
        // if phone number length - 1 - then there has been a delete so remove delimiter from buffer
        if ((formatString.contains("-") // NON-NLS
                        || formatString.contains(") ")) // NON-NLS
                && phoneInput.length == formatString.length - 1) {
            // With lengths 3, 3 and 4, parts "212" format as "(212) ". Backspacing the space
            // leaves "(212)", one character shorter, so two characters are cut to give "(21". The
            // digit before the delimiter is removed along with it.
            inputLoc = phoneInput.substring(0, phoneInput.length - if (formatString.contains(") ")) 2 else 1) // NON-NLS
        }
        val areaCodeLen = ctx.resources.getInteger(R.integer.area_code_length)
        val prefixLen = ctx.resources.getInteger(R.integer.prefix_length)
        val suffixLen = ctx.resources.getInteger(R.integer.suffix_length)
        val areaEnd = areaCodeLen + prefixLen
        val suffixEnd = areaEnd + suffixLen
        // Surplus digits past suffixEnd are deleted, but count keeps the earlier length, so each
        // substring end below is capped by min with its boundary.
        val sb = StringBuilder(inputLoc.replace(PHONE_PATTERN.toRegex(), ""))
        val count = sb.length
        if (count > suffixEnd) {
            sb.delete(suffixEnd, count)
        }
        // Each part takes whatever digits exist up to its boundary, so "2125" with lengths 3, 3
        // and 4 sets area code "212", prefix "5" and an empty suffix.
        phone.setAreaCode(sb.substring(0, min(count, areaCodeLen)))
        if (count > areaCodeLen) {
            phone.setPrefix(sb.substring(areaCodeLen, min(count, areaEnd)))
        } else {
            phone.setPrefix("")
        }
        if (count > areaEnd) {
            phone.setSuffix(sb.substring(areaEnd, min(count, suffixEnd)))
        } else {
            phone.setSuffix("")
        }
    }

    /**
     * Uses the same splitting as splitPhoneInput on a number string. The current parts, run
     * through formatPhone, decide whether an input one character shorter had its last delimiter
     * removed.
     */
    fun splitPhoneNumber(phone: PhoneEntry, phoneNo: String) {
        var phoneNoLoc = phoneNo
        val ctx = EzReceiptsApp.getInstance()
        // The phone format string has the correct field lengths
        val formatString = formatPhone(phone)
        if ((formatString.contains("-") // NON-NLS
                        || formatString.contains(") ")) // NON-NLS
                && phoneNo.length == formatString.length - 1) {
            // Cuts two characters when the formatted parts contain ") ", otherwise one.
            phoneNoLoc = phoneNo.substring(0, phoneNoLoc.length - if (!formatString.contains(") ")) 1 else 2) // NON-NLS
        }
        val res = ctx.resources
        val areaCodeLen = res.getInteger(R.integer.area_code_length)
        val prefixLen = res.getInteger(R.integer.prefix_length)
        val suffixLen = res.getInteger(R.integer.suffix_length)
        val areaEnd = areaCodeLen + prefixLen
        val suffixEnd = areaEnd + suffixLen
        val sb = StringBuilder(phoneNoLoc.replace(PHONE_PATTERN.toRegex(), ""))
        val count = sb.length
        if (count > suffixEnd) {
            sb.delete(suffixEnd, count)
        }
        phone.setAreaCode(sb.substring(0, min(count, areaCodeLen)))
        if (count > areaCodeLen) {
            phone.setPrefix(sb.substring(areaCodeLen, min(count, areaEnd)))
        } else {
            phone.setPrefix("")
        }
        if (count > areaEnd) {
            phone.setSuffix(sb.substring(areaEnd, min(count, suffixEnd)))
        } else {
            phone.setSuffix("")
        }
    }

    /**
     * True only when each part has exactly its configured length and the entry's id is not -1, so
     * an entry still holding -1 never passes.
     */
    fun isValidPhone(phone: PhoneEntry): Boolean {
        val ctx = EzReceiptsApp.getInstance()
        val res = ctx.resources
        val areaCodeLen = res.getInteger(R.integer.area_code_length)
        val prefixLen = res.getInteger(R.integer.prefix_length)
        val suffixLen = res.getInteger(R.integer.suffix_length)
        return phone.getAreaCode().isNotEmpty() && phone.getAreaCode().length == areaCodeLen
                &&
                phone.getPrefix().isNotEmpty() && phone.getPrefix().length == prefixLen
                &&
                phone.getSuffix().isNotEmpty() && phone.getSuffix().length == suffixLen
                &&
                phone.serverId != -1L
    }

    /**
     * Splits the digits of a number typed on the contact screen into area code, prefix and
     * suffix, each cut at its configured length; digits beyond the three parts are dropped.
     */
    @JvmStatic
    fun parse(phone: ContactDetails.PhoneEntry, phoneInput: String) {
        val res = EzReceiptsApp.getInstance().resources
        val areaEnd = res.getInteger(R.integer.area_code_length)
        val prefixEnd = areaEnd + res.getInteger(R.integer.prefix_length)
        val suffixEnd = prefixEnd + res.getInteger(R.integer.suffix_length)
        val digits = phoneInput.replace(Regex(PHONE_PATTERN), "")
        // Missing parts become empty strings rather than null, so format can render the entry
        // straight back.
        phone.areaCode = digits.substring(0, min(digits.length, areaEnd))
        phone.prefix = if (digits.length > areaEnd) digits.substring(areaEnd, min(digits.length, prefixEnd)) else ""
        phone.suffix = if (digits.length > prefixEnd) digits.substring(prefixEnd, min(digits.length, suffixEnd)) else ""
    }

    /**
     * The contact screen's number as formatPhone shows it, e.g. "(212) 555-0100".
     */
    @JvmStatic
    fun format(phone: ContactDetails.PhoneEntry): String {
        val parts = PhoneInfo()
        // Null parts become empty, and formatPhone skips empty parts, so with no area code a
        // full-length prefix and a suffix render as "555-0100".
        parts.setAreaCode(phone.areaCode ?: "")
        parts.setPrefix(phone.prefix ?: "")
        parts.setSuffix(phone.suffix ?: "")
        return formatPhone(parts)
    }
}

/** A removed saved phone stays in the list, disabled. */
private val PhoneEntry.deleted: Boolean get() = !enabled
/** The primary phone is the required one, which the member cannot remove. */
private val PhoneEntry.primary: Boolean get() = required
/** The number as shown: area code, prefix and suffix formatted. */
private val PhoneEntry.number: String get() = PhoneUtils.formatPhone(this)
/** The id the server gave the phone; a new phone keeps -1 until it is saved. */
private val PhoneEntry.serverId: Long get() = id
