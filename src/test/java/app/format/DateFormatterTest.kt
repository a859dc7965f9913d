package app.format

import org.junit.Assert.assertEquals
import org.junit.Test

/** Date reformatting (the claim detail screens' dates) and path joining (the resources folders) of DateFormatter. */
class DateFormatterTest {

    @Test
    fun reformatsBetweenPatternsAndKeepsUnparseableText() {
        assertEquals("5 Mar 2024", DateFormatter.reformat("03/05/2024", "MM/dd/yyyy", "d MMM yyyy"))
        assertEquals("not a date", DateFormatter.reformat("not a date", "MM/dd/yyyy", "d MMM yyyy"))
        assertEquals("", DateFormatter.reformat(null, "MM/dd/yyyy", "d MMM yyyy"))
    }

    @Test
    fun joinPathUsesOneSlash() {
        assertEquals("/files/resources", DateFormatter.joinPath("/files/", "/resources"))
    }
}
