/*
 * Runs one of several actions keyed by a target, chosen by kind, using a target id and a short
 * target type fixed at construction. Kinds 0 and 5 delete matching rows and return the changed-row
 * count, and kind 3 counts rows. Kinds 1, 2 and 4 only bind values onto a statement the caller
 * prepared. The remaining kinds append the id and type pair as ktor form parameters.
 */
package app.content

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import io.ktor.http.ParametersBuilder

class TargetStatementTask(
    val targetId: Long,
    val targetType: Short,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Takes the same values with the type first. The Short and Long parameter types keep the two
     * constructors distinct, and both store identical fields.
     */
    constructor(targetType: Short, targetId: Long, kind: Int) : this(
        targetId,
        targetType,
        kind
    )

    override fun invoke(statement: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = statement as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM comments WHERE targetType = ? AND targetId = ?")
                try {
                    // Placeholder 1 takes targetType and placeholder 2 takes targetId, the reverse
                    // of the binding order in kinds 1, 2 and 4.
                    stmt.bindLong(1, targetType.toLong())
                    stmt.bindLong(2, targetId)
                    stmt.step()

                    // Taken on the same connection after step() has run the DELETE.
                    val affected = getTotalChangedRows(connection)
                    return affected
                } finally {
                    // finally closes the statement even when binding or stepping throws.
                    stmt.close()
                }
            }
            1 -> {
                val st = statement as SQLiteStatement
                // Binds targetId at 1 and targetType at 2 on a statement the caller supplies. The
                // caller's SQL must order its placeholders to match, and executing the statement
                // is left to the caller.
                st.bindLong(1, targetId.toLong())
                st.bindLong(2, targetType.toLong())
                val result = Unit
                return result
            }
            2 -> {
                val st = statement as SQLiteStatement
                st.bindLong(1, targetId.toLong())
                st.bindLong(2, targetType.toLong())
                val result = Unit
                return result
            }
            3 -> {
                val connection = statement as SQLiteConnection
                val stmt = connection.prepare("SELECT COUNT(*) FROM contents c INNER JOIN content_statistics cs ON c.id = cs.targetId WHERE cs.userId = ? AND cs.targetType = ? AND cs.clickCount IS NOT NULL")
                try {
                    // The value stored as targetId fills the cs.userId placeholder here.
                    stmt.bindLong(1, targetId.toLong())
                    stmt.bindLong(2, targetType.toLong())

                    return if (stmt.step()) {
                        // The COUNT(*) value is read as a Long and narrowed to Int.
                        stmt.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    stmt.close()
                }
            }
            4 -> {
                val statement = statement as SQLiteStatement

                statement.bindLong(1, targetId.toLong())
                statement.bindLong(2, targetType.toLong())

                val result = Unit
                return result
            }
            5 -> {
                val connection = statement as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM interactions WHERE targetType = ? AND targetId = ?")
                try {
                    stmt.bindLong(1, targetType.toLong())
                    stmt.bindLong(2, targetId.toLong())
                    stmt.step()

                    val affected = getTotalChangedRows(connection)
                    return affected
                } finally {
                    stmt.close()
                }
            }
            6 -> {
                val builder = statement as ParametersBuilder
                val id = targetId
                val type = targetType.toInt()

                val key = "targetType"
                val value = type
                val encoded = value.toString()

                // Example: targetType 2 and targetId 15 append targetType=2 then targetId=15, and
                // a negative short such as -1 is sent as -1.
                builder.append(key, encoded)
                builder.append("targetId", id.toString())
                return Unit
            }
            else -> {
                val builder = statement as ParametersBuilder
                val id = targetId
                val type = targetType.toInt()
                // Same values as kind 6 but under snake_case keys, reached by any kind outside 0
                // to 6.
                builder.append("target_type", type.toString())
                builder.append("target_id", id.toString())
                return Unit
            }
        }
    }
}
