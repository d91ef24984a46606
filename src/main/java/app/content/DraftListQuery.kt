/*
 * Maps the rows of a caller-supplied query to Notification objects, binding a key, a collection of
 * ids and the fixed value 1000 as parameters. Column positions are looked up by name once, before
 * the row loop, so the query must return id, type, fromId, targetId, toUserId, createTime and
 * state, or the lookup throws. targetId and state may be null; the other columns are read as
 * non-null numbers. The statement is prepared and closed within each call.
 */
package app.content

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.Notification

// Runs [sql] with [key], [ids] and 1000 bound, and maps each row to a [Notification].
class DraftListQuery(
    val sql: String,
    val key: Long,
    val ids: Collection<Int>,
    val idCount: Int,
    val variant: Int
): Function1<SQLiteConnection, Any?> {
    public override operator fun invoke(connection: SQLiteConnection): Any? {
        var _stmt: SQLiteStatement
        // Variant 0 and every other value run the same binding and mapping steps.
        when (variant) {
            0 -> {
                _stmt = connection.prepare(sql)
                try {
                    // Key goes to index 1 and the ids follow from index 2 in the collection's
                    // iteration order.
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, key)
                    var _argIndex_1: Int = 2
                    for (_item: Int in ids) {
                        _stmt.bindLong(_argIndex_1, _item.toLong())
                        _argIndex_1++
                    }
                    // The index of the trailing parameter comes from idCount, not from the loop
                    // counter, so idCount must equal the number of ids. With 3 ids and idCount 3,
                    // the ids fill indexes 2 to 4 and 1000 lands at index 5.
                    _argIndex = 2 + idCount
                    _stmt.bindLong(_argIndex, 1000.toLong())
                    // Resolving indexes by name makes the mapping independent of the column order
                    // in the query.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfFromId: Int = getColumnIndexOrThrow(_stmt, "fromId")
                    val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
                    val _columnIndexOfToUserId: Int = getColumnIndexOrThrow(_stmt, "toUserId")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt,
                        "createTime")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _result: MutableList<Notification> = ArrayList<Notification>()
                    // Each step advances one row; the loop ends when no rows remain.
                    while (_stmt.step()) {
                        val _item_1: Notification
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpType: Int
                        // type is stored as a Long in SQLite and narrowed to Int here.
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmpFromId: Long
                        _tmpFromId = _stmt.getLong(_columnIndexOfFromId)
                        // Checking isNull first keeps a SQL NULL as null instead of the 0 that
                        // getLong would return.
                        val _tmpTargetId: Long?
                        if (_stmt.isNull(_columnIndexOfTargetId)) {
                            _tmpTargetId = null
                        } else {
                            _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId)
                        }
                        val _tmpToUserId: Long
                        _tmpToUserId = _stmt.getLong(_columnIndexOfToUserId)
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpState: Byte?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmpState = null
                        } else {
                            // state is narrowed from Long to Int and then to Byte, keeping only
                            // the low 8 bits: 300 becomes 44 and 200 becomes -56.
                            _tmpState = _stmt.getLong(_columnIndexOfState).toInt().toByte()
                        }
                        _item_1 = Notification(_tmpId, _tmpType, _tmpFromId, _tmpTargetId,
                            _tmpToUserId, _tmpCreateTime, _tmpState)
                        _result.add(_item_1)
                    }

                    // The list keeps row order and is empty when the query returns no rows.
                    return (_result)
                }
                finally {
                    // Runs after the return value is computed or after an exception, so the
                    // statement never outlives the call.
                    _stmt.close()
                }

            }


            else -> {
                // Same steps as variant 0: key at 1, ids from 2, then 1000 at 2 + idCount.
                _stmt = connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, key)
                    var _argIndex_1: Int = 2
                    for (_item: Int in ids) {
                        _stmt.bindLong(_argIndex_1, _item.toLong())
                        _argIndex_1++
                    }
                    // As in variant 0, idCount has to match the number of ids for 1000 to follow
                    // the last id.
                    _argIndex = 2 + idCount
                    _stmt.bindLong(_argIndex, 1000.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfFromId: Int = getColumnIndexOrThrow(_stmt, "fromId")
                    val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
                    val _columnIndexOfToUserId: Int = getColumnIndexOrThrow(_stmt, "toUserId")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt,
                        "createTime")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _result: MutableList<Notification> = ArrayList<Notification>()
                    while (_stmt.step()) {
                        val _item_1: Notification
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpType: Int
                        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmpFromId: Long
                        _tmpFromId = _stmt.getLong(_columnIndexOfFromId)
                        val _tmpTargetId: Long?
                        if (_stmt.isNull(_columnIndexOfTargetId)) {
                            _tmpTargetId = null
                        } else {
                            _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId)
                        }
                        val _tmpToUserId: Long
                        _tmpToUserId = _stmt.getLong(_columnIndexOfToUserId)
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpState: Byte?
                        if (_stmt.isNull(_columnIndexOfState)) {
                            _tmpState = null
                        } else {
                            // Keeps only the low 8 bits of state, as in variant 0.
                            _tmpState = _stmt.getLong(_columnIndexOfState).toInt().toByte()
                        }
                        _item_1 = Notification(_tmpId, _tmpType, _tmpFromId, _tmpTargetId,
                            _tmpToUserId, _tmpCreateTime, _tmpState)
                        _result.add(_item_1)
                    }

                    // Returns the mapped rows; the list is empty when no row matched.
                    return (_result)
                }
                finally {
                    _stmt.close()
                }

            }

        }

    }
}
