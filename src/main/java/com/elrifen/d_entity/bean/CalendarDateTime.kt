/*
 * Extends a date with hour, minute and second, and builds instances from text or epoch
 * milliseconds. Every factory ends in createFromMillis, which reads a Calendar's fields in a
 * chosen zone: US/Eastern for fromMillisEastern and the device default for the others.
 */
package com.elrifen.d_entity.bean

import java.text.ParseException
import java.util.Calendar
import java.util.TimeZone

class CalendarDateTime(
    year: Int, month: Int, dayOfMonth: Int,
    private var hour: Int, private var minute: Int, private var second: Int
) : WWDate(year, month, dayOfMonth) {
    /**
     * When built by the factories, month holds the zero-based Calendar.MONTH value, which
     * calendar.set expects.
     */
    protected override fun populateCalendar(calendar: Calendar) {
        calendar.set(year, month, day, hour, minute, second)
    }

    override fun toString(): String {
        return super.toString() + ", hour " + hour + ", minute " + minute + ", second " + second
    }

    companion object {
        // Parsed values are interpreted in the device's default time zone
        @JvmStatic
        @Throws(ParseException::class)
        fun parse(value: String?, format: String?): CalendarDateTime {
            // Both arguments are asserted non-null with !!, so a null value or format throws
            // NullPointerException rather than ParseException.
            return fromMillisLocal(WWDate.Companion.fromDateStringToMillis(value!!, format!!))
        }

        @JvmStatic
        fun fromMillisEastern(timeMillis: Long): CalendarDateTime {
            return createFromMillis(TimeZone.getTimeZone("US/Eastern"), timeMillis)
        }

        fun fromMillisLocal(timeMillis: Long): CalendarDateTime {
            return createFromMillis(TimeZone.getDefault(), timeMillis)
        }

        private fun createFromMillis(timeZone: TimeZone, timeMillis: Long): CalendarDateTime {
            val calendar = WWDate.getCalendar(timeZone, timeMillis)
            // HOUR_OF_DAY yields 0–23, so 3 PM is stored as hour 15.
            return CalendarDateTime(
                calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DATE], calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE], calendar[Calendar.SECOND]
            )
        }
    }
}
