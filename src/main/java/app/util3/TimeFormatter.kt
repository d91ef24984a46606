/*
 * Shared kotlinx-datetime formats and clock helpers, built from small pieces. The date-time
 * formats reuse DATE, TIME and TIME_OFFSET, and the year-prefixed ones wrap those. Both relative
 * formatters take epoch seconds and convert them in the system default time zone. They then choose
 * a shorter format when the moment falls in the current day or year.
 */
package app.util3

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
object TimeFormatter {

    // 时:分
    val TIME: DateTimeFormat<LocalTime> = LocalTime.Format {
        // Hour is unpadded and minute is two digits, e.g. 9:05 prints as "9:05".
        hour(Padding.NONE)
        char(':')
        minute()
    }

    // 时:分:秒
    val TIME_OFFSET: DateTimeFormat<LocalTime> = LocalTime.Format {
        // Unlike TIME, the hour here is zero-padded, so 9:05:07 prints as "09:05:07".
        hour()
        char(':')
        minute()
        char(':')
        second()
    }

    // MM-dd
    val DATE: DateTimeFormat<LocalDate> = LocalDate.Format {
        // Month and day use default two-digit padding, separated by a dash.
        monthNumber()
        char('-')
        day()
    }

    // MM-dd 时:分
    val DATE_TIME: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        date(DATE)
        char(' ')
        time(TIME)
    }

    // MM-dd 时:分:秒
    val DATE_TIME_OFFSET: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        date(DATE)
        char(' ')
        time(TIME_OFFSET)
    }

    // yyyy-MM-dd 时:分
    val DATE_SHORT: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        year()
        char('-')
        // Year, a dash, then DATE_TIME, giving "2024-03-07 9:05" style output.
        dateTime(DATE_TIME)
    }

    // yyyy-MM-dd 时:分:秒
    val FULL: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        year()
        char('-')
        dateTime(DATE_TIME_OFFSET)
    }

    /**
     * Wraps the library ISO LocalDateTime format so it sits alongside the others here.
     */
    val ISO: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        dateTime(LocalDateTime.Formats.ISO)
    }

    fun systemZone(): TimeZone {
        return TimeZone.currentSystemDefault()
    }

    fun today(): LocalDate {
        return Clock.System.now().toLocalDateTime(systemZone()).date
    }

    /**
     * Milliseconds since the Unix epoch, read fresh from the system clock on each access.
     */
    val currentEpochMillis: Long get() = Clock.System.now().toEpochMilliseconds()

    fun formatRelativeTime(epochSecond: Long): String {
        val epochInstant = Instant.fromEpochSeconds(epochSecond, 0L)
        val now = Clock.System.now().toLocalDateTime(systemZone())
        val date = epochInstant.toLocalDateTime(systemZone())

        // Time only for the current local day, month and day added within the current year, and
        // the full year otherwise.
        val format = if (date.date == now.date) {
            TIME_OFFSET.format(date.time)
        } else if (date.year == now.year) {
            DATE_TIME_OFFSET.format(date)
        } else {
            FULL.format(date)
        }

        return format
    }

    fun formatRelativeMinutes(timestamp: Long): String {
        val epochInstant = Instant.fromEpochSeconds(timestamp, 0L)
        val now = Clock.System.now()

        // A timestamp in the future gives a negative diff, so it falls into the first branch.
        val diff = now.epochSeconds - epochInstant.epochSeconds

        if (diff <= 60L)
            return "刚刚"

        if (diff <= 3600L) {
            // Minutes round up, so a diff of 61 or 120 gives 2 and 3600 gives 60.
            val minutes = ((diff - 1) / 60) + 1
            return "${minutes}分钟前"
        }

        val date = epochInstant.toLocalDateTime(systemZone())
        val nowDate = now.toLocalDateTime(systemZone())

        // Beyond an hour, the same checks apply as in formatRelativeTime, but with the
        // unpadded-hour formats and without seconds.
        return if (date.year == nowDate.year) {
            if (date.date == nowDate.date) {
                TIME.format(date.time)
            } else {
                DATE_TIME.format(date)
            }
        } else {
            DATE_SHORT.format(date)
        }
    }

}
