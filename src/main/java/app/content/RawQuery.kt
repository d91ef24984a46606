/*
 * Function object that runs caller-supplied SQL with fixed bindings and maps each result row to a
 * MessageSummary.
 */
package app.content

import androidx.sqlite.SQLiteConnection

class RawQuery(
    val sql: String,
    val category: Byte,
    val userId: Long,
    val messageState: Byte,
    val receiverIds: List<Long>
) : Function1<SQLiteConnection, List<MessageSummary>> {
    override fun invoke(conn: SQLiteConnection): List<MessageSummary>{
        return conn.prepare(sql).use { statement ->

            statement.bindLong(1, category.toLong())
            statement.bindLong(2, userId)
            statement.bindLong(3, messageState.toLong())

            // Receiver ids take parameters 4 onward, after category, userId and messageState at 1
            // to 3. So sql must list its placeholders in that order, and its columns 0 to 2 must
            // be id, createTime and count.
            receiverIds.forEachIndexed { index, id ->
                statement.bindLong(index + 4, id)
            }

            val result = mutableListOf<MessageSummary>()

            while (statement.step()) {

                result += MessageSummary(
                    id = statement.getLong(0),
                    createTime = statement.getLong(1),
                    count = statement.getLong(2).toInt(),
                )

            }

            result
        }
    }
}
