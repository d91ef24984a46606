/*
 * Deletes drafts by id, building an IN list with one placeholder per id and running it through
 * performSuspending as a write inside a transaction. The database and an insert adapter are both
 * set once in init.
 */
package app.content

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.compat.SwitchHolder
import app.db.AppDatabase

class DraftDao(database: AppDatabase) {
    val __db: AppDatabase

    val __insertAdapterOfDraft: SwitchHolder<Draft>

    init {
        __db = database
        this.__insertAdapterOfDraft =
            SwitchHolder<Draft>(11, TableInsertAdapter(8), EntityUpdateAdapter(8))
    }

    /**
     * For three ids the SQL becomes DELETE FROM drafts WHERE id IN (?,?,?) and the ids bind to
     * parameters 1 to 3 in set order. An empty set yields an empty IN list, which SQLite accepts
     * and which matches no row.
     */
    suspend fun deleteByIds(ids: Set<Int>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM drafts WHERE id IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: Int in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                // A single step runs the DELETE; it yields no rows to read.
                _stmt.step()
            }
            finally {
                _stmt.close()
            }
        }
    }
}
