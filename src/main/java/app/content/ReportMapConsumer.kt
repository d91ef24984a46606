package app.content

import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection

// Hands a batch of relation keys to the DAO fetch selected by [arity].
class ReportMapConsumer(
    val dao: ContentDao,
    val connection: SQLiteConnection,
    val arity: Int,
) : Function1<Any, Unit> {
    /**
     * The cast to LongSparseArray is unchecked. Each DAO call must accept whatever value type the
     * caller stored in the map.
     */
    override fun invoke(p: Any) {
        val tmpMap = p as LongSparseArray<Any?>
        when (arity) {
            0 -> dao.loadContentRelations(connection, tmpMap)
            1 -> dao.loadUsers(connection, tmpMap)
            2 -> dao.loadContributors(connection, tmpMap)
            else -> dao.loadContents(connection, tmpMap)
        }
    }
}
