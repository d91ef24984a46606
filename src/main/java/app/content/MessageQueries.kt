/*
 * Reads chat messages between one pair of users and builds objects from the same pair, with mode
 * choosing the action: 0 fetches the newest message between fromId and targetId, 1 the highest
 * positive id that fromId sent to targetId, 2 the whole conversation, 3 writes both ids into a
 * parameter object, 4 builds a ChatViewModel and any other value a PaymentViewModel. Every query
 * binds targetType 0 and reads inside use, so the statement is closed even when reading throws.
 * invoke casts its input to what the mode expects, so a wrong input type throws
 * ClassCastException.
 */
package app.content

import androidx.sqlite.SQLiteConnection
import app.chat.ui.ChatViewModel
import app.entity.Message2
import app.reward.PaymentViewModel

class MessageQueries(
    val fromId: Long,
    val mode: Int,
    val targetId: Long,
) : (Any?) -> Any? {

    // Selects mode 4.
    constructor(fromId: Long, marker: Short, targetId: Long) : this(fromId, 4, targetId)

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> queryLatestMessage(input as SQLiteConnection)
            1 -> queryLatestMessageId(input as SQLiteConnection)
            2 -> loadMessages(input as SQLiteConnection)
            3 -> {
                val parameters = input as Qa.N_2
                // fromId is stored under user_id and targetId under from_id; the keys do not
                // follow the property names.
                parameters.e("user_id", fromId.toString())
                parameters.e("from_id", targetId.toString())
                Unit
            }
            4 -> {
                // The input is cast only so that a wrong type fails here; the view model is built
                // from the two ids alone.
                input as a3.c_2
                ChatViewModel(fromId, targetId)
            }
            else -> {
                input as a3.c_2
                PaymentViewModel(fromId, targetId)
            }
        }
    }

    private fun queryLatestMessage(connection: SQLiteConnection): Message2? {
        // Rows with id 0 sort ahead of all others, newest createTime first; the rest sort by id
        // descending, with uuid breaking ties. Example: rows (id 0, createTime 500), (id 12) and
        // (id 9) come out in that order, so LIMIT 1 returns the id 0 row even though 12 is larger.
        return connection.prepare(
            "SELECT * FROM messages WHERE targetType = ? AND ? IN (fromUserId, targetId) AND ((fromUserId = ? AND targetId = ?) OR (fromUserId = ? AND targetId = ?)) ORDER BY (id = 0) DESC, CASE WHEN id = 0 THEN createTime ELSE id END DESC, uuid DESC LIMIT 1"
        ).use { statement ->
            statement.bindLong(1, 0L)
            // Placeholder 2 is fromId; 3–4 match messages that fromId sent to targetId, and 5–6
            // match the reverse direction.
            statement.bindLong(2, fromId)
            statement.bindLong(3, fromId)
            statement.bindLong(4, targetId)
            statement.bindLong(5, targetId)
            statement.bindLong(6, fromId)
            val uuid = w5.a_2.n(statement, "uuid")
            val id = w5.a_2.n(statement, "id")
            val fromUserId = w5.a_2.n(statement, "fromUserId")
            val targetTypeCol = w5.a_2.n(statement, "targetType")
            val targetIdCol = w5.a_2.n(statement, "targetId")
            val syncNum = w5.a_2.n(statement, "syncNum")
            val type = w5.a_2.n(statement, "type")
            val content = w5.a_2.n(statement, "content")
            val duration = w5.a_2.n(statement, "duration")
            val createTime = w5.a_2.n(statement, "createTime")
            val state = w5.a_2.n(statement, "state")
            val sendState = w5.a_2.n(statement, "sendState")
            val sendError = w5.a_2.n(statement, "sendError")
            // With no match, step returns false and the result is null. toInt().toByte() wraps
            // values outside -128..127, so a stored 200 becomes -56.
            if (statement.step()) {
                Message2(
                    statement.getText(uuid),
                    statement.getLong(id),
                    statement.getLong(fromUserId),
                    statement.getLong(targetTypeCol).toInt().toByte(),
                    statement.getLong(targetIdCol),
                    statement.getLong(syncNum).toInt(),
                    if (statement.isNull(type)) null else statement.getLong(type).toInt().toByte(),
                    statement.getText(content),
                    if (statement.isNull(duration)) null else statement.getLong(duration).toInt(),
                    statement.getLong(createTime),
                    statement.getLong(state).toInt().toByte(),
                    statement.getLong(sendState).toInt().toByte(),
                    if (statement.isNull(sendError)) null else statement.getText(sendError)
                )
            } else null
        }
    }

    private fun queryLatestMessageId(connection: SQLiteConnection): Long? {
        // Only messages sent by fromId to targetId with targetType 0 and a positive id count, so
        // rows with id 0 are ignored.
        return connection.prepare("SELECT MAX(id) FROM messages WHERE fromUserId = ? AND targetType = ? AND targetId = ? AND id > 0").use { statement ->
            statement.bindLong(1, fromId)
            statement.bindLong(2, 0L)
            statement.bindLong(3, targetId)
            // MAX over no rows still returns one row holding NULL, so the isNull check turns an
            // empty match into null.
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
        }
    }

    private fun loadMessages(connection: SQLiteConnection): List<Message2> {
        // Uses the same order as the single-message query but has no LIMIT, so every message in
        // both directions is returned.
        return connection.prepare(
            "SELECT * FROM messages WHERE (fromUserId = ? AND targetType = ? AND targetId = ?) OR (fromUserId = ? AND targetType = ? AND targetId = ?) ORDER BY (id = 0) DESC, CASE WHEN id = 0 THEN createTime ELSE id END DESC, uuid DESC"
        ).use { statement ->
            statement.bindLong(1, fromId)
            statement.bindLong(2, 0L)
            statement.bindLong(3, targetId)
            statement.bindLong(4, targetId)
            statement.bindLong(5, 0L)
            statement.bindLong(6, fromId)
            val uuid = w5.a_2.n(statement, "uuid")
            val id = w5.a_2.n(statement, "id")
            val fromUserId = w5.a_2.n(statement, "fromUserId")
            val targetTypeCol = w5.a_2.n(statement, "targetType")
            val targetIdCol = w5.a_2.n(statement, "targetId")
            val syncNum = w5.a_2.n(statement, "syncNum")
            val type = w5.a_2.n(statement, "type")
            val content = w5.a_2.n(statement, "content")
            val duration = w5.a_2.n(statement, "duration")
            val createTime = w5.a_2.n(statement, "createTime")
            val state = w5.a_2.n(statement, "state")
            val sendState = w5.a_2.n(statement, "sendState")
            val sendError = w5.a_2.n(statement, "sendError")
            val result = mutableListOf<Message2>()
            // Each step appends one message in sort order; if no rows match, the list stays empty.
            while (statement.step()) {
                result.add(Message2(
                    statement.getText(uuid),
                    statement.getLong(id),
                    statement.getLong(fromUserId),
                    statement.getLong(targetTypeCol).toInt().toByte(),
                    statement.getLong(targetIdCol),
                    statement.getLong(syncNum).toInt(),
                    if (statement.isNull(type)) null else statement.getLong(type).toInt().toByte(),
                    statement.getText(content),
                    if (statement.isNull(duration)) null else statement.getLong(duration).toInt(),
                    statement.getLong(createTime),
                    statement.getLong(state).toInt().toByte(),
                    statement.getLong(sendState).toInt().toByte(),
                    if (statement.isNull(sendError)) null else statement.getText(sendError)
                ))
            }
            result
        }
    }
}
