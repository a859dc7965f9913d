package app.util.date

import com.elrifen.d_entity.bean.WWDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateHelper {

    @JvmStatic
    @Suppress("unused")
    fun parseDate(date: String, dateFormat: String): WWDate {
        return parseDateFormatted(date, dateFormat)
    }

    private fun parseTime(dateString: String, format: String): Long {
        // The formatter is built on each call and uses the default time zone; parse throws
        // ParseException when the text does not match the format.
        val sdf = SimpleDateFormat(format, Locale.US)
        val date = sdf.parse(dateString)
        return date.time
    }

    private fun toCalendar(zone: TimeZone, millis: Long): Calendar {
        val cal = Calendar.getInstance(zone, Locale.US)
        cal.timeInMillis = millis
        return cal
    }

    private fun applyDate(date: WWDate, cal: Calendar) {
        cal.set(date.year, date.month, date.day)
    }

    private fun dateToMillis(date: WWDate, zone: TimeZone): Long {
        val cal = Calendar.getInstance(zone, Locale.US)
        // clear() unsets every field, including the time of day, so the result is midnight of the
        // date rather than the current time.
        cal.clear()
        DateHelper.applyDate(date, cal)
        return cal.timeInMillis
    }

    @JvmStatic
    fun dayBefore(date: WWDate): WWDate {
        // Uses the default time zone, and the result is read back with WWDate's local-time-zone
        // factory.
        val cal = Calendar.getInstance(Locale.US)
        cal.clear()
        DateHelper.applyDate(date, cal)
        // Calendar carries the change across month and year boundaries, e.g. day 1 of month 0
        // becomes day 31 of month 11 of the previous year.
        cal.add(Calendar.DATE, -1)
        return WWDate.fromMillisAssumingLocalTimeZone(cal.timeInMillis)
    }

    @Suppress("unused")
    fun dateFromMillis(millis: Long): WWDate {
        return dateFromMillisInZone(TimeZone.getDefault(), millis)
    }

    @Suppress("unused")
    fun dateOfMillis(millis: Long): WWDate {
        return dateFromMillisInZone(TimeZone.getDefault(), millis)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun parseDateFormatted(dateString: String, dateFormat: String): WWDate {
        val millis = DateHelper.parseTime(dateString, dateFormat)
        return WWDate.fromMillisAssumingLocalTimeZone(millis)
    }

    fun dateFromMillisInZone(timeZone: TimeZone, millis: Long): WWDate {
        val cal = toCalendar(timeZone, millis)
        // Calendar.DATE is the day of the month, matching the day field that applyDate sets.
        return WWDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE))
    }

    @Suppress("unused")
    fun daysInMonth(date: WWDate): Int {
        val cal = Calendar.getInstance()
        cal.clear()
        // Only year and month are set; getActualMaximum then returns that month's length, e.g. 29
        // for month 1 in a leap year.
        cal.set(Calendar.YEAR,  date.year)
        cal.set(Calendar.MONTH, date.month)
        return cal.getActualMaximum(Calendar.DATE)
    }

    @Suppress("unused")
    fun startOfDayMillis(date: WWDate): Long {
        val zone = TimeZone.getDefault()
        return DateHelper.dateToMillis(date, zone)
    }

}
