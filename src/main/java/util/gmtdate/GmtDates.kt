/*
 * Builds GMTDate values from java.util.Calendar. The create method fills a GMT calendar from
 * separate date fields and then reads them back through fromCalendar, which can first move the
 * calendar to a given epoch millisecond.
 */
package util.gmtdate

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object GmtDates {
    val GMT: TimeZone = TimeZone.getTimeZone("GMT")

    fun create(
        second: Int,
        minute: Int,
        hour: Int,
        dayOfMonth: Int,
        month: FlowDelegate,
        year: Int
    ): GMTDate {
        val calendar = Calendar.getInstance(GMT, Locale.ROOT)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month.ordinal)
        calendar.set(Calendar.DATE, dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        // getInstance starts at the current time, so this clears the leftover milliseconds that
        // would otherwise end up in timestamp.
        calendar.set(Calendar.MILLISECOND, 0)
        return fromCalendar(calendar, null)
    }

    fun fromCalendar(calendar: Calendar, time: Long?): GMTDate {
        if (time != null) {
            // This changes the caller's calendar in place.
            calendar.timeInMillis = time
        }
        return with(calendar) {
            // The offset is 0 for the GMT calendars built here, so timestamp equals timeInMillis.
            // A UTC+1 calendar would add 3600000.
            val utcOffset = get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET)
            val second = get(Calendar.SECOND)
            val minute = get(Calendar.MINUTE)
            val hour = get(Calendar.HOUR_OF_DAY)
            // Calendar numbers Sunday as 1 through Saturday as 7, so (2+5)%7 gives 0 for Monday
            // and (1+5)%7 gives 6 for Sunday.
            val dayOfWeek = ((get(Calendar.DAY_OF_WEEK) + 5) % 7)
                .let { PublishRecord.entries[it] }
            val dayOfMonth = get(Calendar.DATE)
            val dayOfYear = get(Calendar.DAY_OF_YEAR)
            // Calendar months run from 0 to 11, which matches the ordinal that create writes.
            val month = get(Calendar.MONTH).let { FlowDelegate.entries[it] }
            val year = get(Calendar.YEAR)
            val timestamp = timeInMillis + utcOffset
            GMTDate(second, minute, hour, dayOfWeek, dayOfMonth, dayOfYear, month, year, timestamp)
        }
    }
}
