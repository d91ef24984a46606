/*
 * Runs a caller-given SQL statement once with the bindings 0, userId, entityType and then each id.
 * It returns the Int produced by v7.a_2.m(connection).
 */
package app.content

import P4.SQLiteConnection

class IdListUpdate(
    private val sql: String,
    private val userId: Long,
    private val entityType: Short,
    private val ids: List<Number>,
) : Function1<SQLiteConnection, Int> {
    override fun invoke(connection: SQLiteConnection): Int = connection.prepare(
        sql
    ).run {
        try {
            var argIndex = 1
            bindLong(argIndex++, 0L)
            bindLong(argIndex++, userId)
            bindLong(argIndex++, entityType.toLong())
            // Ids fill placeholders from 4 onward in list order, so the SQL needs 3 + ids.size
            // placeholders; for example, ids [5, 9] go to placeholders 4 and 5.
            ids.forEach { bindLong(argIndex++, it.toLong()) }
            step()
            v7.a_2.m(connection)
        } finally {
            close()
        }
    }
}
