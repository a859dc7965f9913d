package app.billing

import java.io.Serializable

/**
 * A calendar day. The month is zero-based, as in WWDate and Calendar.
 */
class CalendarDate(val year: Int, val month: Int, val day: Int) : Serializable
