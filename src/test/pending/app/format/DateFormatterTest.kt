/*
 * Each test calls one static DateFormatter helper with fixed inputs and compares the result to an
 * expected string or count. The tests share no state.
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** Date reformatting, month counting and path joining of DateFormatter. */
class DateFormatterTest {

    @Test
    fun reformatsBetweenPatternsAndKeepsUnparseableText() {
        // 03/05/2024 is read month first as March 5, so the day-first output gives 5 Mar 2024.
        assertEquals("5 Mar 2024", DateFormatter.reformat("03/05/2024", "MM/dd/yyyy", "d MMM yyyy"))
        // The two-digit year is parsed and then dropped, because the output pattern has no year
        // field.
        assertEquals("3/5", DateFormatter.reformat("3/5/24", "M/d/yy", "M/d"))
        // Text that fails to parse comes back unchanged, and null comes back as an empty string.
        assertEquals("not a date", DateFormatter.reformat("not a date", "MM/dd/yyyy", "d MMM yyyy"))
        assertEquals("", DateFormatter.reformat(null, "MM/dd/yyyy", "d MMM yyyy"))
    }

    @Test
    fun monthsBetweenCountsCalendarMonths() {
        val from = Calendar.getInstance().apply { set(2023, Calendar.NOVEMBER, 30) }.timeInMillis
        val to = Calendar.getInstance().apply { set(2024, Calendar.AUGUST, 1) }.timeInMillis
        // The month fields differ by (2024·12+7) − (2023·12+10) = 9, although the span ends on the
        // 1st and so holds fewer than nine full months.
        assertEquals(9L, DateFormatter.monthsBetween(from, to))
        // Swapping the arguments gives the same count, negated.
        assertEquals(-9L, DateFormatter.monthsBetween(to, from))
    }

    @Test
    fun joinPathUsesOneSlash() {
        // The slashes on both sides of the join collapse into one.
        assertEquals("/files/resources", DateFormatter.joinPath("/files/", "/resources"))
        assertEquals("a/b", DateFormatter.joinPath("a", "b"))
    }

    @Test
    fun quoteWrapsInDoubleQuotes() {
        // Null is quoted as an empty pair of quotes.
        assertEquals("\"YES\"", DateFormatter.quote("YES"))
        assertEquals("\"\"", DateFormatter.quote(null))
    }
}
