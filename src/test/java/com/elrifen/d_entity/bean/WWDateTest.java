package com.elrifen.d_entity.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import org.junit.Test;

/** The claim dates: parsing the server's date strings, formatting, day arithmetic and ordering. */
public class WWDateTest {

    @Test
    public void parsesFormatsAndRollsOverDays() throws ParseException {
        WWDate date = WWDate.fromDateFormat("12/31/2023", "MM/dd/yyyy");
        assertEquals(new WWDate(2023, 11, 31), date);
        assertEquals("2023-12-31", date.toFormattedDate("yyyy-MM-dd"));
        assertEquals(new WWDate(2024, 0, 1), date.toNextDay());
        assertEquals(29, new WWDate(2024, 1, 10).getMaxDaysOfMonth());
        assertEquals(28, new WWDate(2023, 1, 10).getMaxDaysOfMonth());
        assertTrue(date.compareTo(new WWDate(2024, 0, 1)) < 0);
        // midnight in Pacific time comes three hours after midnight in Eastern time
        assertEquals(3 * 3600 * 1000L, date.toMillisAssumingPTZ() - date.toMillisAssumingETZ());
    }

    @Test(expected = ParseException.class)
    public void rejectsADateStringInAnotherFormat() throws ParseException {
        WWDate.fromDateFormat("2023-12-31", "MM/dd/yyyy");
    }

    @Test
    public void calendarDateTimeKeepsEasternWallClock() {
        // 2024-03-01T17:30:05Z is 12:30:05 in Eastern standard time
        CalendarDateTime inEastern = CalendarDateTime.fromMillisEastern(1709314205000L);
        assertEquals(new WWDate(2024, 2, 1), inEastern);
        assertTrue(inEastern.toString().endsWith("hour 12, minute 30, second 5"));
    }
}
