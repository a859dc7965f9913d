/*
 * Exercises DateHelper's parsing, day arithmetic and millisecond conversion, comparing each result
 * as a year, month, day triple with zero-based month.
 */
package app.util.date

import com.elrifen.d_entity.bean.WWDate
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

/** Server date strings parsed into WWDate (zero-based month), and the day arithmetic on it. */
class DateHelperTest {

    /**
     * Reduces a date to [year, month, day] so assertions compare plain lists.
     */
    private fun ymd(date: WWDate) = listOf(date.year, date.month, date.day)

    @Test
    fun parsesAServerDateTime() {
        // March parses as month 2.
        assertEquals(listOf(2024, 2, 5), ymd(DateHelper.parseDate("2024-03-05T10:30:00", "yyyy-MM-dd'T'HH:mm:ss")))
    }

    @Test(expected = java.text.ParseException::class)
    fun textThatDoesNotFitThePatternThrows() {
        // Slashes do not fit the dashed pattern, so parsing fails with ParseException instead of
        // yielding a date.
        DateHelper.parseDate("05/03/2024", "yyyy-MM-dd")
    }

    @Test
    fun dayBeforeRollsOverMonthAndYear() {
        assertEquals(listOf(2023, 11, 31), ymd(DateHelper.dayBefore(WWDate(2024, 0, 1))))
        // 2024 is a leap year, so the day before 1 March is 29 February.
        assertEquals(listOf(2024, 1, 29), ymd(DateHelper.dayBefore(WWDate(2024, 2, 1))))
    }

    @Test
    fun daysInMonthKnowsLeapYears() {
        assertEquals(29, DateHelper.daysInMonth(WWDate(2024, 1, 10)))
        assertEquals(28, DateHelper.daysInMonth(WWDate(2023, 1, 10)))
    }

    @Test
    fun millisReadBackInTheGivenZone() {
        val utc = TimeZone.getTimeZone("UTC")
        assertEquals(listOf(1970, 0, 2), ymd(DateHelper.dateFromMillisInZone(utc, 86_400_000L)))
        // 86,400,000 ms is 00:00 on 2 January UTC, which is still 19:00 on 1 January at GMT-05:00.
        assertEquals(listOf(1970, 0, 1), ymd(DateHelper.dateFromMillisInZone(TimeZone.getTimeZone("GMT-05:00"), 86_400_000L)))
    }
}
