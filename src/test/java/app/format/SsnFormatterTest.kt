/*
 * Feeds strings to SsnFormatter's format, formatTruncated and removeDashes and compares the exact
 * output, including the partial input seen while the user types.
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Test

/** The SSN mask typed into the patient SSN field: 3-2-4 digit groups joined by dashes. */
class SsnFormatterTest {

    @Test
    fun groupsNineDigitsAsThreeTwoFour() {
        assertEquals("123-45-6789", SsnFormatter.format("123456789"))
    }

    @Test
    fun aCompleteGroupGetsItsDashBeforeTheNextDigitIsTyped() {
        assertEquals("123-", SsnFormatter.format("123"))
        assertEquals("123-45-", SsnFormatter.format("12345"))
        // Two digits complete no group, so no dash is added.
        assertEquals("12", SsnFormatter.format("12"))
    }

    @Test
    fun oldDashesAreDroppedAndDigitsPastNineAreCut() {
        // The misplaced dash is stripped first, then the seven digits regroup as 3-2-2.
        assertEquals("123-45-67", SsnFormatter.format("1-2345-67"))
        assertEquals("123-45-6789", SsnFormatter.format("1234567890"))
    }

    @Test
    fun nullGivesAnEmptyString() {
        assertEquals("", SsnFormatter.format(null))
    }

    @Test
    fun aCutDropsTheCharacterAtThatOneBasedPosition() {
        // Position 4 is the digit 4 of 123456789. The eight digits left regroup as 3-2-3.
        assertEquals("123-56-789", SsnFormatter.formatTruncated("123456789", 4))
    }

    @Test
    fun removeDashesGivesTheBareDigits() {
        assertEquals("123456789", SsnFormatter.removeDashes("123-45-6789"))
    }
}
