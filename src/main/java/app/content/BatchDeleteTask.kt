/*
 * Performs a batch write on a given SQLite connection: mode 0 passes the entities to
 * dao.insertAdapter and returns its result, while any other mode uses updateAdapter and yields
 * Unit.
 */
package app.content

import androidx.sqlite.SQLiteConnection

class BatchDeleteTask(
    val dao: UserDaoImpl,
    val entities: Collection<*>,
    val mode: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        return when (mode) {
            0 -> dao.insertAdapter.Q(connection, entities)
            else -> {
                dao.updateAdapter.O(connection, entities)
                Unit
            }
        }
    }
}
