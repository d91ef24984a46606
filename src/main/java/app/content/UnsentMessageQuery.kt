/*
 * Collects every message row whose id is 0 and whose sendState equals the given value into a list
 * of Message2. The statement is prepared on the caller's connection, bound, stepped to the end,
 * and closed in finally whether mapping succeeds or throws.
 */
package app.content

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.Message2

/**
 * sendState is the only field and each call prepares a fresh statement, so one instance can run
 * any number of times.
 */
class UnsentMessageQuery(
    val sendState: Byte,
) : Function1<SQLiteConnection, List<Message2>> {
    override fun invoke(connection: SQLiteConnection): List<Message2> {
        // The query has no ORDER BY, so the list comes back in whatever order SQLite yields the
        // rows.
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM messages WHERE id = 0 AND sendState = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, sendState.toLong())
            // Each lookup throws if the named column is missing, before any row is read.
            val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfFromUserId: Int = getColumnIndexOrThrow(_stmt, "fromUserId")
            val _columnIndexOfTargetType: Int = getColumnIndexOrThrow(_stmt, "targetType")
            val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
            val _columnIndexOfSyncNum: Int = getColumnIndexOrThrow(_stmt, "syncNum")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
            val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
            val _columnIndexOfSendState: Int = getColumnIndexOrThrow(_stmt, "sendState")
            val _columnIndexOfSendError: Int = getColumnIndexOrThrow(_stmt, "sendError")
            val _result: MutableList<Message2> = mutableListOf()
            // Each step maps one row; a result with no rows gives an empty list, never null.
            while (_stmt.step()) {
                val _item: Message2
                val _tmpUuid: String
                _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpFromUserId: Long
                _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId)
                val _tmpTargetType: Byte
                // Narrowing to Byte or Int keeps only the low bits of the stored Long.
                _tmpTargetType = _stmt.getLong(_columnIndexOfTargetType).toByte()
                val _tmpTargetId: Long
                _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId)
                val _tmpSyncNum: Int
                _tmpSyncNum = _stmt.getLong(_columnIndexOfSyncNum).toInt()
                val _tmpType: Byte?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getLong(_columnIndexOfType).toByte()
                }
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                val _tmpDuration: Int?
                if (_stmt.isNull(_columnIndexOfDuration)) {
                    _tmpDuration = null
                } else {
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                }
                val _tmpCreateTime: Long
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                val _tmpState: Byte
                _tmpState = _stmt.getLong(_columnIndexOfState).toByte()
                val _tmpSendState: Byte
                _tmpSendState = _stmt.getLong(_columnIndexOfSendState).toByte()
                val _tmpSendError: String?
                if (_stmt.isNull(_columnIndexOfSendError)) {
                    _tmpSendError = null
                } else {
                    _tmpSendError = _stmt.getText(_columnIndexOfSendError)
                }
                // The arguments are positional, so their order must follow the parameter order of
                // the Message2 constructor.
                _item = Message2(_tmpUuid,_tmpId,_tmpFromUserId,_tmpTargetType,_tmpTargetId,_tmpSyncNum,_tmpType,_tmpContent,_tmpDuration,_tmpCreateTime,_tmpState,_tmpSendState,_tmpSendError)
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing in finally releases the statement on the normal return and when a lookup or
            // mapping throws.
            _stmt.close()
        }
    }
}
