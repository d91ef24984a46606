/*
 * Performs a batch write on a given SQLite connection through a ContentLoader: mode 0 sends the
 * entities to itemCache and returns its result, while any other mode sends them to itemUpdater and
 * yields Unit.
 */
package app.content

import androidx.sqlite.SQLiteConnection

class BatchInsertTask(
    val dao: ContentLoader,
    val entities: Collection<*>,
    val mode: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        return when (mode) {
            0 -> dao.itemCache.Q(connection, entities)
            else -> {
                dao.itemUpdater.O(connection, entities)
                Unit
            }
        }
    }
}
