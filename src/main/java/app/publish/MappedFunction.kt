/*
 * Wraps one Int value and a kind selector into a single-argument function, applied to whatever
 * rawValue the kind expects. Kinds 0 and 1 compare value with a pair's first element, and kinds 2
 * and 3 run SQL on a connection keyed by value. Kinds 4 to 6 forward value and the request to
 * ImageRequests_androidKt, kind 7 subtracts, and the last branch tags a semantics receiver.
 */
package app.publish

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.entity.ReportReason
import coil3.request.ImageRequest
import coil3.request.ImageRequests_androidKt

/**
 * Any kind above 7 falls to the semantics branch; rawValue must match the type that the chosen
 * kind casts to.
 */
class MappedFunction(
    val value: Int,
    val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(rawValue: Any): Any? {
        when (kind) {
            0 -> {
                val otherId = (rawValue as Pair<*, *>).first as Int
                // Returns -1, 0 or 1; value 3 against a first element of 5 gives -1.
                return Integer.compare(value, otherId)
            }

            1 -> {
                val otherId = (rawValue as Pair<*, *>).first as Int
                return Integer.compare(value, otherId)
            }

            2 -> {
                val id = value
                val db = rawValue as SQLiteConnection
                // Sets state to NULL on every row whose hashId equals value.
                val sql = "UPDATE logs SET state = ? WHERE hashId = ?"
                val statement = db.prepare(sql)
                try {
                    statement.bindNull(1)
                    statement.bindLong(2, id.toLong())
                    statement.step()
                    return Unit
                } finally {
                    // Closing in finally releases the statement even when step throws.
                    statement.close()
                }
            }

            3 -> {
                val id = value
                val db = rawValue as SQLiteConnection
                val sql = "SELECT * FROM report_reasons WHERE id = ?"
                val statement = db.prepare(sql)
                try {
                    statement.bindLong(1, id.toLong())
                    // Column lookups happen before stepping and throw if the result has no such
                    // column.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val desIndex = getColumnIndexOrThrow(statement, "des")
                    val createTimeIndex = getColumnIndexOrThrow(statement, "createTime")
                    val updateTimeIndex = getColumnIndexOrThrow(statement, "updateTime")
                    val stateIndex = getColumnIndexOrThrow(statement, "state")
                    // No row yields null; step is called once, so only the first matching row is
                    // read.
                    val entity = if (statement.step()) {
                        // The id is read as a Long and narrowed with toInt; updateTime and state
                        // become null when their columns are NULL.
                        ReportReason(
                            id = statement.getLong(idIndex).toInt(),
                            des = statement.getText(desIndex),
                            createTime = statement.getLong(createTimeIndex),
                            updateTime = if (statement.isNull(updateTimeIndex)) {
                                null
                            } else {
                                statement.getLong(updateTimeIndex)
                            },
                            state = if (statement.isNull(stateIndex)) {
                                null
                            } else {
                                statement.getLong(stateIndex).toInt()
                            },
                        )
                    } else {
                        null
                    }
                    return entity
                } finally {
                    statement.close()
                }
            }

            4 -> {
                return ImageRequests_androidKt.b(value, rawValue as ImageRequest)
            }

            5 -> {
                return ImageRequests_androidKt.a(value, rawValue as ImageRequest)
            }

            6 -> {
                return ImageRequests_androidKt.c(value, rawValue as ImageRequest)
            }

            7 -> {
                val otherId = (rawValue as k0.o_2).a
                // For a = 10 and value = 4 this returns 6; a negative result means a is smaller
                // than value.
                return otherId - value
            }

            else -> {
                val color = value
                val builder = rawValue as SemanticsPropertyReceiver
                // The text is "bg:" followed by value, so 5 gives "bg:5".
                R1.y.g(builder, "bg:$color")
                return Unit
            }
        }
    }
}
