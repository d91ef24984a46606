/*
 * Reads users, report reasons and history logs. loadUsers and loadReportReasons take a sparse
 * array keyed by id, query the matching rows with one IN list, and write each found row into the
 * array under its key; HistoryLogQuery calls both between its two passes. Values for ids with no
 * row stay as they were. The find methods build SQL and a loader object and return the Flow from
 * W9.k.k, together with the names of the tables involved.
 */
package app.content

import C4.RoomDatabase
import E4.Flow
import P4.SQLiteConnection
import P4.SQLiteStatement
import U.LongSparseArray
import Yb.Birthday
import Yb.parse
import app.compat.SwitchHolder
import app.entity.ReportReason
import app.entity.UserEntity
import app.userstate.UserStateRecordObject

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
public class RelationDao(
    database: RoomDatabase,
) {
    /**
     * The database is used only by the find methods; the load methods work on the connection
     * passed in.
     */
    private val __db: RoomDatabase

    public val cache: SwitchHolder

    init {
        this.__db = database
        this.cache = SwitchHolder(11, InsertAdapter(13), UpdateAdapter(13))
    }

    /**
     * Fills map with report reasons for its keys. An empty map returns at once, without preparing
     * a statement.
     */
    public fun loadReportReasons(connection: SQLiteConnection,
            map: LongSparseArray<ReportReason?>): Unit {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks
        if (map.size() > 999) {
            // More than 999 keys are handed to o5.b_2.K with a RelationLoadAction whose last
            // argument is 0 here and 1 in loadUsers. Exactly 999 keys are still queried directly.
            o5.b_2.K(map, false, RelationLoadAction(this, connection, 0))
            return
        }
        val _sb: StringBuilder = StringBuilder("SELECT `id`,`des`,`createTime`,`updateTime`,`state` FROM `report_reasons` WHERE `id` IN (")
        val _inputSize: Int = map.size()
        y5.b_2.d(_inputSize, _sb)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in keyAt order starting at placeholder 1, one value per key; for keys 7
        // and 12 the arguments are 7, then 12.
        for (i: Int in 0 until map.size()) {
            _stmt.bindLong(_argIndex, map.keyAt(i))
            _argIndex++
        }
        try {
            // When w5.a_2.m gives -1 for id, the method returns with the map unchanged, and the
            // finally block still closes the statement.
            val _stmtIndex: Int = w5.a_2.m(_stmt, "id")
            if (_stmtIndex == (-1)) {
                return
            }
            while (_stmt.step()) {
                val _key: Long = _stmt.getLong(_stmtIndex)
                // Rows whose id is not a key are ignored, and keys with no matching row keep their
                // null value.
                if (map.containsKey(_key)) {
                    val _item_1: ReportReason?
                    val _tmpId: Int
                    // Fields are read by position, matching the SELECT order id, des, createTime,
                    // updateTime, state, so reordering the SELECT means changing these indexes.
                    // The id becomes an Int while the map key stays a Long.
                    _tmpId = _stmt.getLong(0).toInt()
                    val _tmpDes: String
                    _tmpDes = _stmt.getText(1)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(2)
                    val _tmpUpdateTime: Long?
                    if (_stmt.isNull(3)) {
                        _tmpUpdateTime = null
                    } else {
                        _tmpUpdateTime = _stmt.getLong(3)
                    }
                    val _tmpState: Int?
                    if (_stmt.isNull(4)) {
                        _tmpState = null
                    } else {
                        _tmpState = _stmt.getLong(4).toInt()
                    }
                    _item_1 = ReportReason(_tmpId, _tmpDes, _tmpCreateTime, _tmpUpdateTime, _tmpState)
                    map.put(_key, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same flow as loadReportReasons, but for users: an empty map returns, more than 999 keys go
     * through o5.b_2.K with last argument 1, and otherwise one IN query fills the keys it finds.
     */
    public fun loadUsers(connection: SQLiteConnection, map: LongSparseArray<UserEntity?>) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks
        if (map.size() > 999) {
            o5.b_2.K(map, false, RelationLoadAction(this, connection, 1))
            return
        }
        val _sb: StringBuilder = StringBuilder("SELECT `id`,`openId`,`nickname`,`avatar`,`intro`,`voice`,`gender`,`birthday`,`deviceNum`,`following`,`followers`,`createTime`,`type`,`nicknameState`,`avatarState`,`introState`,`voiceState`,`commentPrivilegeState`,`publishPrivilegeState`,`rewardPrivilegeState`,`state`,`localSyncTime` FROM `users` WHERE `id` IN (")
        val _inputSize: Int = map.size()
        y5.b_2.d(_inputSize, _sb)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i: Int in 0 until map.size()) {
            _stmt.bindLong(_argIndex, map.keyAt(i))
            _argIndex++
        }
        try {
            val _stmtIndex: Int = w5.a_2.m(_stmt, "id")
            if (_stmtIndex == (-1)) {
                return
            }
            while (_stmt.step()) {
                val _key: Long = _stmt.getLong(_stmtIndex)
                if (map.containsKey(_key)) {
                    val _item_1: UserEntity?
                    val _tmpId: Long
                    // Positions follow this SELECT, where createTime is column 11 after followers.
                    // HistoryLogQuery's column list puts createTime second, so the two readers
                    // locate that column differently.
                    _tmpId = _stmt.getLong(0)
                    val _tmpOpenId: String?
                    if (_stmt.isNull(1)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(1)
                    }
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(2)
                    val _tmpAvatar: String?
                    if (_stmt.isNull(3)) {
                        _tmpAvatar = null
                    } else {
                        _tmpAvatar = _stmt.getText(3)
                    }
                    val _tmpIntro: String?
                    if (_stmt.isNull(4)) {
                        _tmpIntro = null
                    } else {
                        _tmpIntro = _stmt.getText(4)
                    }
                    val _tmpVoice: String?
                    if (_stmt.isNull(5)) {
                        _tmpVoice = null
                    } else {
                        _tmpVoice = _stmt.getText(5)
                    }
                    val _tmpGender: String?
                    if (_stmt.isNull(6)) {
                        _tmpGender = null
                    } else {
                        _tmpGender = _stmt.getText(6)
                    }
                    val _tmp: String?
                    if (_stmt.isNull(7)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(7)
                    }
                    val _tmpBirthday: Birthday?
                    if (_tmp != null) {
                        _tmpBirthday = Birthday.parse(_tmp)
                    } else {
                        _tmpBirthday = null
                    }
                    val _tmpDeviceNum: Int
                    _tmpDeviceNum = _stmt.getLong(8).toInt()
                    val _tmpFollowing: Short
                    _tmpFollowing = _stmt.getLong(9).toInt().toShort()
                    val _tmpFollowers: Long
                    _tmpFollowers = _stmt.getLong(10)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(11)
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(12).toInt()
                    val _tmpNicknameState: Byte
                    _tmpNicknameState = _stmt.getLong(13).toInt().toByte()
                    val _tmpAvatarState: Byte
                    _tmpAvatarState = _stmt.getLong(14).toInt().toByte()
                    val _tmpIntroState: Byte
                    _tmpIntroState = _stmt.getLong(15).toInt().toByte()
                    val _tmpVoiceState: Byte
                    _tmpVoiceState = _stmt.getLong(16).toInt().toByte()
                    val _tmpCommentPrivilegeState: Byte
                    _tmpCommentPrivilegeState = _stmt.getLong(17).toInt().toByte()
                    val _tmpPublishPrivilegeState: Byte
                    _tmpPublishPrivilegeState = _stmt.getLong(18).toInt().toByte()
                    val _tmpRewardPrivilegeState: Byte
                    _tmpRewardPrivilegeState = _stmt.getLong(19).toInt().toByte()
                    val _tmpState: Int
                    _tmpState = _stmt.getLong(20).toInt()
                    val _tmpLocalSyncTime: Long
                    _tmpLocalSyncTime = _stmt.getLong(21)
                    _item_1 = UserEntity(_tmpId, _tmpOpenId, _tmpNickname, _tmpAvatar, _tmpIntro, _tmpVoice, _tmpGender, _tmpBirthday, _tmpDeviceNum, _tmpFollowing, _tmpFollowers, _tmpCreateTime, _tmpType, _tmpNicknameState, _tmpAvatarState, _tmpIntroState, _tmpVoiceState, _tmpCommentPrivilegeState, _tmpPublishPrivilegeState, _tmpRewardPrivilegeState, _tmpState, _tmpLocalSyncTime)
                    // The found user replaces the null placeholder under the same key.
                    map.put(_key, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns, as a Flow, logs of the given entity type and field indexes that belong to each
     * user's nickname session. A log joins only when its sessionId equals that user's
     * nicknameSessionId and nicknameSessionIdState is not NULL, and it is also joined to the users
     * row whose id is the log's entityId.
     */
    public fun findNicknameSessionLogs(entityType: Short, fieldIndexes: List<Number>):
            Flow<MutableMap<UserStateRecordObject, UserEntity>> {
        val _sb: StringBuilder = StringBuilder("SELECT * FROM history_logs AS h INNER JOIN user_session_ids AS ids ON ids.nicknameSessionIdState IS NOT NULL AND h.sessionId = ids.nicknameSessionId AND h.entityId = ids.userId INNER JOIN users AS u ON h.entityId = u.id WHERE h.entityType = ? AND h.fieldIndex IN (")
        val _inputSize: Int = fieldIndexes.size
        y5.b_2.d(_inputSize, _sb)
        _sb.append(")")
        val _sql: String = _sb.toString()
        // The list includes report_reasons even though this SQL does not name it, alongside the
        // three joined tables.
        val _tables: Array<String> = arrayOf<String>("users", "report_reasons", "history_logs",
            "user_session_ids")
        // inTransaction is false for the three session queries and true for
        // findHistoryLogsWithUsers.
        val _inTransaction: Boolean = false
        // The last argument is 0 here, 2 in findIntroSessionLogs and 1 in findAvatarSessionLogs;
        // the numbering does not follow method order.
        val _loader: OperatorLogLoader = OperatorLogLoader(_sql, entityType, fieldIndexes, this, 0)
        return W9.k.k(__db, _inTransaction, _tables, _loader)
    }

    /**
     * Same as findNicknameSessionLogs, but matched against introSessionId and introSessionIdState.
     */
    public fun findIntroSessionLogs(entityType: Short, fieldIndexes: List<Number>):
            Flow<MutableMap<UserStateRecordObject, UserEntity>> {
        val _sb: StringBuilder = StringBuilder("SELECT * FROM history_logs AS h INNER JOIN user_session_ids AS ids ON ids.introSessionIdState IS NOT NULL AND h.sessionId = ids.introSessionId AND h.entityId = ids.userId INNER JOIN users AS u ON h.entityId = u.id WHERE h.entityType = ? AND h.fieldIndex IN (")
        val _inputSize: Int = fieldIndexes.size
        y5.b_2.d(_inputSize, _sb)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _tables: Array<String> = arrayOf<String>("users", "report_reasons", "history_logs",
            "user_session_ids")
        val _inTransaction: Boolean = false
        val _loader: OperatorLogLoader = OperatorLogLoader(_sql, entityType, fieldIndexes, this, 2)
        return W9.k.k(__db, _inTransaction, _tables, _loader)
    }

    /**
     * Same as findNicknameSessionLogs, but matched against avatarSessionId and
     * avatarSessionIdState.
     */
    public fun findAvatarSessionLogs(entityType: Short, fieldIndexes: List<Number>):
            Flow<MutableMap<UserStateRecordObject, UserEntity>> {
        val _sb: StringBuilder = StringBuilder("SELECT * FROM history_logs AS h INNER JOIN user_session_ids AS ids ON ids.avatarSessionIdState IS NOT NULL AND h.sessionId = ids.avatarSessionId AND h.entityId = ids.userId INNER JOIN users AS u ON h.entityId = u.id WHERE h.entityType = ? AND h.fieldIndex IN (")
        val _inputSize: Int = fieldIndexes.size
        y5.b_2.d(_inputSize, _sb)
        _sb.append(")")
        val _sql: String = _sb.toString()
        val _tables: Array<String> = arrayOf<String>("users", "report_reasons", "history_logs",
            "user_session_ids")
        val _inTransaction: Boolean = false
        val _loader: OperatorLogLoader = OperatorLogLoader(_sql, entityType, fieldIndexes, this, 1)
        return W9.k.k(__db, _inTransaction, _tables, _loader)
    }

    /**
     * Unlike the session queries, the SQL lives in HistoryLogQuery, which binds all four filters.
     * Only users, report_reasons and history_logs are listed because no session table is joined.
     */
    public fun findHistoryLogsWithUsers(
        entityType: Short,
        entityId: Long,
        fieldIndex: Short,
        sessionId: Int,
    ): Flow<Map<UserStateRecordObject, UserEntity>> {
        val _tables: Array<String> = arrayOf<String>("users", "report_reasons", "history_logs")
        val _inTransaction: Boolean = true
        val _perform: HistoryLogQuery = HistoryLogQuery(entityType, entityId, fieldIndex, sessionId,
            this)
        return W9.k.k(__db, _inTransaction, _tables, _perform)
    }
}
