/*
 * Reads and deletes rows of the permissions table. getByManagerIds returns a Room Flow that runs
 * its query when collected, and again after each change to the permissions table, mapping every
 * row to a Permission. deleteById hands the id to IdBoundQuery and runs it through
 * performSuspending as a write inside a transaction.
 */
package app.content

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.compat.SwitchHolder
import app.db.AppDatabase
import kotlinx.coroutines.flow.Flow

class PermissionDao(database: AppDatabase) {
    val __db: AppDatabase

    val __insertAdapterOfPermission: SwitchHolder<Permission>

    init {
        __db = database
        this.__insertAdapterOfPermission =
            SwitchHolder<Permission>(11, TableInsertAdapter(19), EntityUpdateAdapter(19))
    }

    suspend fun deleteById(id: Long) {
        // The statement and its binding come from IdBoundQuery, built with this id and the second
        // argument 2.
        performSuspending(__db, false, true, IdBoundQuery(id, 2))
    }

    /**
     * The SQL is built once per call, so every emission of the returned flow uses ids.size
     * placeholders; for example [1, 2] gives IN (?,?).
     */
    fun getByManagerIds(ids: List<Int>): Flow<List<Permission>> {
        val _sql: String
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM permissions WHERE managerId IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _sql = _stringBuilder.toString()
        // Listing "permissions" makes Room re-run this block and emit a fresh list after each
        // change to that table.
        return createFlow(__db, false, arrayOf("permissions")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Ids bind from index 1 in list order, one per placeholder built above.
                for (_item: Int in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                // Columns are resolved by name, so SELECT * maps correctly whatever the column
                // order, and a missing column throws.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfManagerId: Int = getColumnIndexOrThrow(_stmt, "managerId")
                val _cursorIndexOfResource: Int = getColumnIndexOrThrow(_stmt, "resource")
                val _cursorIndexOfActionType: Int = getColumnIndexOrThrow(_stmt,
                    "actionType")
                val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt,
                    "createTime")
                val _result: MutableList<Permission> = ArrayList<Permission>()
                while (_stmt.step()) {
                    val _item_1: Permission
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpManagerId: Int
                    // managerId, resource and actionType are stored as Long values and narrowed to
                    // Int.
                    _tmpManagerId = _stmt.getLong(_cursorIndexOfManagerId).toInt()
                    val _tmpResource: Int
                    _tmpResource = _stmt.getLong(_cursorIndexOfResource).toInt()
                    val _tmpActionType: Int
                    _tmpActionType = _stmt.getLong(_cursorIndexOfActionType).toInt()
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime)
                    _item_1 = Permission(_tmpId, _tmpManagerId, _tmpResource, _tmpActionType,
                        _tmpCreateTime)
                    _result.add(_item_1)
                }

                // The list is the block's value and becomes the flow's emission; no matching rows
                // emit an empty list.
                _result
            }
            finally {
                _stmt.close()
            }

        }
    }
}
