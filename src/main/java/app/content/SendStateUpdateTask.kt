/*
 * Runs one UPDATE on a given connection, chosen by the public constructor used: one sets sendState
 * and sendError on the message with a given uuid, the other runs caller SQL with a state and a
 * list of ids. Both close the statement in finally, even when binding or stepping throws.
 */
package app.content

import androidx.sqlite.SQLiteConnection

class SendStateUpdateTask private constructor(
    val mode: Int,
    val state: Byte,
    val text: String?,
    val value: Any?,
) : (SQLiteConnection) -> Unit {

    constructor(sendState: Byte, sendError: String?, uuid: String) : this(0, sendState, sendError, uuid)

    // Runs the given statement, binding the state first and then each id in order.
    constructor(sql: String, state: Byte, ids: List<*>) : this(1, state, sql, ids)

    override fun invoke(connection: SQLiteConnection) {
        when (mode) {
            0 -> {
                val uuid = value as String
                val statement = connection.prepare("UPDATE messages SET sendState = ?, sendError = ? WHERE uuid = ?")
                try {
                    statement.bindLong(1, state.toLong())
                    // A null error is written as NULL, which clears any earlier sendError.
                    if (text == null) statement.bindNull(2) else statement.bindText(2, text)
                    statement.bindText(3, uuid)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> {
                val ids = value as List<*>
                val statement = connection.prepare(text!!)
                try {
                    statement.bindLong(1, state.toLong())
                    // Ids start at placeholder 2 because placeholder 1 holds the state; ids [7, 9]
                    // bind to 2 and 3, so the SQL needs one ? per id. A non-Number id throws
                    // ClassCastException.
                    var index = 2
                    for (id in ids) {
                        statement.bindLong(index, (id as Number).toLong())
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}
