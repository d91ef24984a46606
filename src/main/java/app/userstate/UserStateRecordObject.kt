/*
 * Holds a history record, the operator user and an optional report reason, compared by value
 * across all three, and serialized through UserStateRecordObjectSerializer.
 */
package app.userstate

import app.entity.HistoryLogSimple
import app.entity.ReportReason
import app.entity.UserEntity
import kotlinx.serialization.Serializable

@Serializable(with = UserStateRecordObjectSerializer::class)
class UserStateRecordObject(
    val record: HistoryLogSimple,
    val operator: UserEntity,
    val reason: ReportReason?
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is UserStateRecordObject) {
            // A null reason equals only another null reason.
            if (this.record == other.record && this.operator == other.operator && this.reason == other.reason)
                return true
        }
        return false
    }

    override fun hashCode(): Int {
        // List hashing accepts the nullable reason and covers the same three fields as equals.
        return listOf(record, operator, reason).hashCode()
    }

    override fun toString(): String {
        return "UserStateRecordObject(record:$record,operator:$operator,"
            .plus(" reason: $reason)")
    }

    companion object {

    }
}
