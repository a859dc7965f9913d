/*
 * Checks DateFormatting.helper on CalendarDate values: formatting with a pattern, and conversion
 * to epoch milliseconds for a time zone.
 */
package app.format

import app.billing.CalendarDate
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

/** CalendarDate (zero-based month) rendered with a pattern, and taken as midnight in a zone. */
class DateFormattingTest {

    @Test
    fun formatsTheDateWithZeroBasedMonth() {
        // Month 0 prints as 01 and month 11 as Dec.
        assertEquals("2024-01-15", DateFormatting.helper.formatDate(CalendarDate(2024, 0, 15), "yyyy-MM-dd"))
        assertEquals("Dec 31, 2023", DateFormatting.helper.formatWwDate(CalendarDate(2023, 11, 31), "MMM d, yyyy"))
    }

    @Test
    fun formattedTimeIsMidnight() {
        assertEquals("00:00", DateFormatting.helper.formatDate(CalendarDate(2024, 5, 1), "HH:mm"))
    }

    @Test
    fun toMillisIsMidnightInTheGivenZone() {
        // Midnight on 1970-01-02 UTC is one day, 86,400,000 ms. At GMT-05:00, midnight comes five
        // hours later on the UTC clock.
        assertEquals(86_400_000L, DateFormatting.helper.toMillis(CalendarDate(1970, 0, 2), TimeZone.getTimeZone("UTC")))
        assertEquals(86_400_000L + 5 * 3_600_000L,
            DateFormatting.helper.toMillis(CalendarDate(1970, 0, 2), TimeZone.getTimeZone("GMT-05:00")))
    }
}
