package com.elrifen.d_entity.bean

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * WWDate is a utility class for converting between strings, milliseconds and dates, and for other
 * date-specific calculations.
 *
 * The month is zero-based, as in Calendar.
 */
open class WWDate(var year: Int, var month: Int, var day: Int) : Serializable, Comparable<WWDate> {

    companion object {

        /**
         * convert string representation of date to a WWDate
         * value must be in the format dateFormat
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun fromDateFormat(dateString: String, dateFormat: String): WWDate {
            // Parsing and the conversion back both use the default timezone, so the parsed
            // calendar date is kept.
            val millis = fromDateStringToMillis(dateString, dateFormat)
            return WWDate.fromMillisAssumingLocalTimeZone(millis)
        }

        /**
         * Helper that converts date values in formatted strings to milliseconds
         */
        @JvmStatic
        @Throws(ParseException::class)
        protected fun fromDateStringToMillis(dateString: String, dateFormat: String): Long {
            // throws ParseException if dateString value is invalid
            val date = SimpleDateFormat(dateFormat, Locale.US).parse(dateString)
            return date.time
        }

        /**
         * Factory method to convert milliseconds to a WWDate object, assuming that the Calendar
         * is governed by ETZ
         */
        @JvmStatic
        fun fromMillisAssumingETZ(millis: Long): WWDate {
            // The date is read as seen in Eastern time, so the same instant can give a different
            // date in the default timezone.
            return getCalendar(TimeZone.getTimeZone("US/Eastern"), millis).let {
                    WWDate(year = it.get(Calendar.YEAR), month = it.get(Calendar.MONTH), day = it.get(Calendar.DAY_OF_MONTH))
                }
        }

        /**
         * Factory method to convert milliseconds to a WWDate object, assuming that the Calendar
         * is governed by the default timezone.
         */
        @JvmStatic
        fun fromMillisAssumingLocalTimeZone(millis: Long): WWDate {
            return getCalendar(TimeZone.getDefault(), millis).let {
                WWDate(year = it.get(Calendar.YEAR), month = it.get(Calendar.MONTH), day = it.get(Calendar.DAY_OF_MONTH))
            }
        }

        /**
         * Helper method to get a calendar with a specific timezone governing it, initialized to the given millis
         */
        @JvmStatic
        protected fun getCalendar(tz: TimeZone, millis: Long) : Calendar {
            Calendar.getInstance(tz, Locale.US).let {
                it.timeInMillis = millis
                return it
            }
        }
    }


    /**
     * Answer the WWDay as what we hope will be the equivalent "formatted" date using the given dateFormat
     *
     * If dateFormat is invalid, you will get back an IllegalArgumentException
     */
    fun toFormattedDate(dateFormat: String) : String = SimpleDateFormat(dateFormat, Locale.US).format(Calendar.getInstance().let {
        // clear() zeroes the time fields, so the formatted value is midnight of this date in the
        // default timezone.
        it.clear()
        populateCalendar(it)
        it.time
    })


    /**
     * Helper method that populates a Calendar instance with properties of the WW Day
     */
    protected open fun populateCalendar(calendar: Calendar) {
        // month is zero-based, so 0 is January. Subclasses may set further fields.
        calendar.set(year,month,day)
    }

    /**
     * Compute the maximum day of the given month for this WWDate
     */
    val maxDaysOfMonth : Int
        get () = Calendar.getInstance().let {
            // Without clear() the current day of month would stay set, and month 1 with day 31
            // would roll into March. Example: year 2024, month 1 gives 29.
            it.clear()
            it.set(Calendar.YEAR, year)
            it.set(Calendar.MONTH, month)
            it.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

    /**
     * Comparison semantics -- EG: tree ordering, etc.
     */
    override fun compareTo(other: WWDate): Int {
        // Both sides use midnight in the same zone, so dates order by year, then month, then day.
        return Date(this.toMillisAssumingLocalTimeZone()).compareTo(Date(other.toMillisAssumingLocalTimeZone()))
    }

    /**
     * Equals semantics -- EG: Lists, indexOf, etc.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is WWDate) {
            return false
        }
        return this.day == other.day && this.month == other.month && this.year == other.year
    }

    /**
     * Answer hash code of composite
     */
    override fun hashCode(): Int {
        return ( "" + year + month+ day).hashCode()
    }

    /**
     * Answer the following day, rolled over in the default timezone
     */
    fun toNextDay(): WWDate {
        Calendar.getInstance(Locale.US).apply {
            clear()
            populateCalendar(this)
            // Adding a day rolls over month and year: year 2023, month 11, day 31 gives year 2024,
            // month 0, day 1.
            add(Calendar.DATE, +1)
        }.timeInMillis.let {
            // The calendar above uses the default timezone, so reading back in that zone returns
            // the intended date.
            return WWDate.fromMillisAssumingLocalTimeZone(it)
        }
    }

    /**
     * Convert WWDate into milliseconds, setting TZ to Pacific Timezone
     */
    fun toMillisAssumingPTZ(): Long {
        // Midnight Pacific is three hours after midnight Eastern, so for the same date this is
        // 10,800,000 larger than toMillisAssumingETZ.
        return toMillisAssuming(TimeZone.getTimeZone("US/Pacific"))
    }

    /**
     * Convert WWDate into milliseconds, setting TZ to the default timezone
     */
    fun toMillisAssumingLocalTimeZone(): Long {
        return toMillisAssuming(TimeZone.getDefault())
    }

    /**
     * Convert WWDate into milliseconds, setting TZ to East Coast Timezone
     */
    fun toMillisAssumingETZ(): Long {
        return toMillisAssuming(TimeZone.getTimeZone("US/Eastern"))
    }


    /**
     * Convert WWDate into milliseconds in the given timezone
     */
    private fun toMillisAssuming(tz : TimeZone): Long {
        val calendar = Calendar.getInstance(tz, Locale.US)
        // clear() zeroes hour, minute, second and millisecond, so the result is midnight of this
        // date in tz.
        calendar.clear()
        populateCalendar(calendar)
        return calendar.timeInMillis
    }


    /**
     * Answer myself as a string
     */
    override fun toString() : String {
        return "${super.toString()} year ${year}, month ${month}, day ${day}"
    }
}
