/*
 * Turns a CalendarDate into a formatted string or an epoch-millisecond value by loading its year,
 * month and day into a cleared Calendar. formatDate and toMillis clear a Calendar, pass it to
 * setDate, then read the result. formatWwDate sets the same fields directly.
 */
package app.format

import app.billing.CalendarDate
import com.elrifen.ezreceipts.a_framework.util.WWDateInfoHelper.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateFormatting {
    lateinit var helper: DateHelper

    init {
        try {
            helper = DateHelper()

        } catch (oobe: IOException) {
        }
    }

    class DateHelper constructor() {
        fun setDate(
            date: CalendarDate,
            calendar: Calendar
        ) {
            try {
                // This is Calendar.set(year, month, day), so month is zero-based: 0 means January.
                calendar[date.year, date.month] = date.day
            } catch (oobe: IOException) {
            }
        }

        fun formatDate(
            date: CalendarDate,
            dateFormat: String
        ): String {
            val sdf = SimpleDateFormat(dateFormat, Locale.US)
            val cal = Calendar.getInstance()
            // Clearing zeroes the time fields, so the result is midnight of that day in the
            // default time zone.
            cal.clear()
            setDate(date, cal)
            return sdf.format(cal.time)
        }

        fun toMillis(
            date: CalendarDate,
            timeZone: TimeZone
        ): Long {
            val cal =
                Calendar.getInstance(
                    timeZone,
                    Locale.US
                )
            cal.clear()
            setDate(date, cal)
            return cal.timeInMillis
        }

        fun formatWwDate(
            wwDateInfo: CalendarDate,
            dateFormat: String
        ): String {
            val sdf = SimpleDateFormat(dateFormat, Locale.US)
            val cal = Calendar.getInstance()
            cal.clear()
            cal[wwDateInfo.year, wwDateInfo.month] = wwDateInfo.day
            return sdf.format(cal.time)
        }
    }
}
