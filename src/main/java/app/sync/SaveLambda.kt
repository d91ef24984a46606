/*
 * Stores the option's flag in the owner's record and sends that change. It returns early if the
 * stored flag's low bit already equals the option value. Otherwise it builds the updated record,
 * puts it into state before the API call, and on an ApiFailure may restore the old record and
 * posts a toast.
 */
package app.sync

import app.api.ApiProvider
import app.compare.RecordDiff
import app.events.Events
import app.events.ToastEvent
import app.model.SyncRecord
import app.option.FlagOption
import app.result.ApiFailure
import app.result.ApiResult

import kotlinx.coroutines.CoroutineScope

/** Stores the option's flag in the owner's record, sends it and reports a failed save. */
class SaveLambda(
    val sensor: FlagOption,
    val owner: ServiceHolder,
    val timeMillis: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = owner.state.value as SyncRecord?
        if (current != null) {
            val flags = current.flags
            if (flags != null) {
                // Only bit 0 is compared. For example, flags 3 gives 1 and flags 2 gives 0.
                val flag = (flags.toInt() and 1).toByte()
                if (sensor.value == flag) {
                    return
                }
            }
        }
        var record = owner.state.value as SyncRecord?
        if (record == null) {
            // With no stored record, a new one is built from timeMillis and the owner's ids, and
            // the diff is taken against it.
            record = SyncRecord(timeMillis, owner.recordType, owner.recordId)
        }
        val createdAt = record.createdAt
        val recordType = owner.recordType
        val recordId = owner.recordId
        val flag = sensor.value
        // A record without createdAt gets a creation time now and no updatedAt. An existing one
        // keeps createdAt and gets updatedAt now.
        val created = if (createdAt == null) Jb.g.a.g() else createdAt
        val updatedAt = if (createdAt == null) null else Jb.g.a.g()
        val updated = SyncRecord.copyOf(record, timeMillis, recordType, recordId, null, null, null, flag, created, updatedAt, 63729)
        val changes = RecordDiff.between(updated, record)
        // The state changes before the network call, so observers see the new flag at once.
        owner.state.l(null, updated)
        val result = ApiProvider.get().update(updated, changes) as ApiResult
        if (result is ApiFailure) {
            // Restore the previous record when the failure carries no data.
            if (result.data == null) {
                owner.state.k(record)
            }
            val message = result.message
            // A null message falls back to a fixed text.
            Events.messages.d(ToastEvent(message ?: "\u672a\u77e5\u9519\u8bef"))
        }
    }
}
