/*
 * Loads Notification rows for one key and a set of ids. The key is passed at index 1, the ids at
 * indices 2 onward and the constant 1000 at the index after them. Column positions are looked up
 * by name once before the loop, and each row becomes a Notification whose targetId and state stay
 * null when their columns are null.
 */
package app.content

import app.entity.Notification

class SelectRecordsByIdsQuery(
    private val sql: String,
    private val key: Long,
    private val ids: Set<Int>,
    private val idSetCount: Int,
    // Selects the call site; every variant runs the same query.
    private val variant: Int
) : Function1<P4.a_2, ArrayList<Notification>> {
    override fun invoke(connection: P4.a_2): ArrayList<Notification> {
        return connection.z0(sql).use { statement ->
            var binderIndex = 1
            statement.c(binderIndex, key)

            binderIndex = 2

            for (id in ids) {
                statement.c(binderIndex, id.toLong())
                binderIndex++
            }

            // This index falls right after the last id only if idSetCount equals ids.size. For
            // example, with 3 ids they take indices 2 to 4 and 1000 goes to 5.
            statement.c(idSetCount + 2, 1000)

            // The names are looked up once after the parameters are set, so the same Columns
            // indices serve every row in the loop.
            val columnIndices = initialize(statement)

            ArrayList<Notification>().apply {
                while (statement.v0()) {
                    add(
                        Notification(
                            id = statement.getLong(columnIndices.id),
                            type = statement.getLong(columnIndices.type).toInt(),
                            fromId = statement.getLong(columnIndices.fromId),
                            targetId = when {
                                statement.isNull(columnIndices.targetId) -> null
                                else -> statement.getLong(columnIndices.targetId)
                            },
                            toUserId = statement.getLong(columnIndices.toUserId),
                            createTime = statement.getLong(columnIndices.createTime),
                            state = when {
                                statement.isNull(columnIndices.state) -> null
                                else -> statement.getLong(columnIndices.state).toInt().toByte()
                            }
                        )
                    )
                }
            }
        }
    }

    private data class Columns(
        val id: Int,
        val type: Int,
        val fromId: Int,
        val targetId: Int,
        val toUserId: Int,
        val createTime: Int,
        val state: Int
    )

    companion object {
        private fun initialize(stmt: P4.c_2): Columns = Columns(
            id = w5.a_2.n(stmt, "id"),
            type = w5.a_2.n(stmt, "type"),
            fromId = w5.a_2.n(stmt, "fromId"),
            targetId = w5.a_2.n(stmt, "targetId"),
            toUserId = w5.a_2.n(stmt, "toUserId"),
            createTime = w5.a_2.n(stmt, "createTime"),
            state = w5.a_2.n(stmt, "state")
        )
    }
}
