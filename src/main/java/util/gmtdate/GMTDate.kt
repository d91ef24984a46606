/*
 * A serializable, field-by-field date whose ordering depends only on timestamp. EPOCH is built
 * from a GMT calendar set to millisecond 0.
 */
package util.gmtdate

import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: PublishRecord,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: FlowDelegate,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {
    /**
     * Two dates with the same timestamp compare as equal here even when their other fields differ.
     */
    override fun compareTo(other: GMTDate): Int = timestamp.compareTo(other.timestamp)

    companion object {
        val EPOCH: GMTDate = GmtDates.fromCalendar(Calendar.getInstance(GmtDates.GMT, Locale.ROOT), 0L)
    }
}
