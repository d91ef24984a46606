/*
 * Writes to the notifications table: inserts one Notification through the held insert adapter and
 * deletes a list of ids through a generated IN clause. Each operation runs through
 * performSuspending as a write inside a transaction.
 */
package app.content

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.compat.SwitchHolder
import app.db.AppDatabase
import app.entity.Notification

class NotificationDao(database: AppDatabase) {
    val __db: AppDatabase

    val __insertAdapterOfNotification: SwitchHolder<Notification>

    init {
        __db = database
        this.__insertAdapterOfNotification =
            SwitchHolder<Notification>(11, TableInsertAdapter(18), EntityUpdateAdapter(18))
    }

    /**
     * The block's connection is not used; the insert goes through the adapter while the write
     * transaction is open.
     */
    suspend fun insert(item: Notification): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfNotification.insert(item)
    }

    /**
     * Each list entry gets its own placeholder, duplicates included; for example [4, 4, 9] gives
     * IN (?,?,?) bound to 4, 4 and 9 from index 1.
     */
    suspend fun deleteByIds(ids: ArrayList<Int>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM notifications WHERE id IN (")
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
                // One step executes the DELETE; it produces no rows.
                _stmt.step()
            }
            finally {
                // Closed in finally so the statement is released even if a bind or the step
                // throws.
                _stmt.close()
            }
        }
    }
}
