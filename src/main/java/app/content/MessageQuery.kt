/*
 * Runs one of three read queries on the messages table, with mode choosing the query and the two
 * fields reused as filter values. Each branch prepares a statement on the given connection, binds
 * sendState and userId to its placeholders, maps the rows and closes the statement in finally.
 * Mode 0 and the default branch return a single Message2 from the first row, or null. Mode 1
 * returns a list of PrivateChatOverview built from aggregate columns read by position. The return
 * type is Any?, so callers cast according to the mode they built.
 */
package app.content

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.Message2

/**
 * mode 0: first message of [userId] whose send state differs from [sendState].
 * mode 1: private chat list of [userId], counting unread messages in state [sendState].
 * other: latest message of a target, [sendState] being the target type and [userId] the target id.
 */
class MessageQuery(
    val sendState: Byte,
    val userId: Long,
    val mode: Int,
) : Function1<SQLiteConnection, Any?> {

    /**
     * The Long-first parameter order selects mode 1. The primary constructor is public, so mode 0
     * and the default branch are built by passing mode explicitly.
     */
    constructor(userId: Long, sendState: Byte) : this(sendState, userId, 1)

    override fun invoke(connection: SQLiteConnection): Any? {
        when (mode) {
            0 -> {
                // Picks the oldest matching message: createTime ascending, with uuid breaking ties
                // so equal timestamps still give a stable choice.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM messages WHERE sendState != ? AND fromUserId = ? ORDER BY createTime ASC, uuid ASC LIMIT 1")
                try {
                    var _argIndex: Int = 1
                    // sendState is bound as an exclusion, so rows whose sendState equals it are
                    // skipped.
                    _stmt.bindLong(_argIndex, sendState.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, userId)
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
                    val _result: Message2?
                    if (_stmt.step()) {
                        val _tmpUuid: String
                        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpFromUserId: Long
                        _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId)
                        val _tmpTargetType: Byte
                        _tmpTargetType = _stmt.getLong(_columnIndexOfTargetType).toByte()
                        val _tmpTargetId: Long
                        _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId)
                        val _tmpSyncNum: Int
                        // syncNum and duration are narrowed to Int and the byte-typed columns to
                        // Byte, so each keeps only the low bits of the stored value.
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
                        _result = Message2(_tmpUuid,_tmpId,_tmpFromUserId,_tmpTargetType,_tmpTargetId,_tmpSyncNum,_tmpType,_tmpContent,_tmpDuration,_tmpCreateTime,_tmpState,_tmpSendState,_tmpSendError)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // Groups every message of userId by the other party: when userId sent it, the
                // other party is targetId, otherwise fromUserId. For each group it returns the
                // newest createTime and counts the rows whose state equals sendState and that
                // userId did not send. Example: a row from user 7 to 9 at time 10, plus rows from
                // 9 to 7 at times 20 and 30 with matching state, queried for 7, give one group for
                // 9 with latest time 30 and count 2.
                val _stmt: SQLiteStatement = connection.prepare("\n        SELECT\n            CASE\n                WHEN fromUserId = ? THEN targetId -- \u6211\u53d1\u7684,\u9009\u62e9toUserId\n                ELSE fromUserId  -- \u53d1\u7ed9\u6211\u7684,\u9009fromUserId\n            END AS otherUserId,  -- otherUserId\u76f8\u5f53\u4e8e\u6211\u7684\u6bcf\u4e2a\u79c1\u804a\u5bf9\u8c61\u7684id\n            MAX(createTime) AS latestCreateTime,\n            COUNT(CASE WHEN state = ? AND fromUserId != ? THEN 1 ELSE NULL END) AS messageCount /* \u7edf\u8ba1\u672a\u8bfb\u6570 */\n        FROM messages\n        WHERE targetType = ? AND ? IN (fromUserId, targetId)\n        GROUP BY otherUserId\n        ORDER BY latestCreateTime DESC\n\n    ")
                try {
                    var _argIndex: Int = 1
                    // The five placeholders are bound in SQL order: userId for the CASE, sendState
                    // and userId for the count, the literal 0 for targetType, and userId for the
                    // IN filter.
                    _stmt.bindLong(_argIndex, userId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, sendState.toLong())
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, userId)
                    _argIndex = 4
                    // Because of this literal, the branch only considers messages whose targetType
                    // is 0.
                    _stmt.bindLong(_argIndex, 0)
                    _argIndex = 5
                    _stmt.bindLong(_argIndex, userId)
                    val _result: MutableList<PrivateChatOverview> = mutableListOf()
                    // Rows arrive with the most recent conversation first, because of the ORDER BY
                    // on latestCreateTime.
                    while (_stmt.step()) {
                        val _tmpOtherUserId: Long
                        // The aggregate columns are read by positions 0, 1 and 2 in SELECT order,
                        // so reordering the select list shifts these reads.
                        _tmpOtherUserId = _stmt.getLong(0)
                        val _tmpLatestCreateTime: Long
                        _tmpLatestCreateTime = _stmt.getLong(1)
                        val _tmpMessageCount: Int
                        _tmpMessageCount = _stmt.getLong(2).toInt()
                        // PrivateChatOverview takes the unread count before the latest time, which
                        // is the reverse of the select order.
                        _result.add(PrivateChatOverview(_tmpOtherUserId, _tmpMessageCount, _tmpLatestCreateTime))
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // ORDER BY (id = 0) DESC puts rows with id 0 ahead of all others. Those rows are
                // ranked by createTime, the rest by id, both descending, with uuid as the last
                // tie-break. Example: rows with id 0 at createTime 500, id 7 and id 9 give the id
                // 0 row; with no id 0 row present, id 9 wins.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM messages WHERE targetType = ? AND targetId = ? ORDER BY (id = 0) DESC, CASE WHEN id = 0 THEN createTime ELSE id END DESC, uuid DESC LIMIT 1")
                try {
                    var _argIndex: Int = 1
                    // In this branch sendState carries the target type and userId the target id,
                    // filling the targetType and targetId placeholders.
                    _stmt.bindLong(_argIndex, sendState.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, userId)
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
                    val _result: Message2?
                    if (_stmt.step()) {
                        val _tmpUuid: String
                        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpFromUserId: Long
                        _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId)
                        val _tmpTargetType: Byte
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
                        _result = Message2(_tmpUuid,_tmpId,_tmpFromUserId,_tmpTargetType,_tmpTargetId,_tmpSyncNum,_tmpType,_tmpContent,_tmpDuration,_tmpCreateTime,_tmpState,_tmpSendState,_tmpSendError)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // finally closes the statement whether a row was mapped, none was found, or
                    // mapping threw.
                    _stmt.close()
                }
            }
        }
    }
}
