/*
 * Loads the history log rows for one entity, field and session, each joined to the users row whose
 * id equals the log's entityId. It returns them as an insertion-ordered map from a record object
 * (log, operator user, optional report reason) to that joined user.
 * RelationDao.findHistoryLogsWithUsers builds it from its own arguments and the DAO, then hands it
 * to W9.k.k with inTransaction true. The statement is stepped twice. The first pass only gathers
 * operator ids and reason ids, the DAO fills those two sparse arrays in batch, and the second pass
 * builds each entry from the row plus the filled arrays.
 */
package app.content

import C4.AmbiguousColumnResolver
import P4.SQLiteConnection
import P4.SQLiteStatement
import U.LongSparseArray
import Yb.Birthday
import Yb.parse
import app.entity.HistoryLogSimple
import app.entity.ReportReason
import app.entity.UserEntity
import app.userstate.UserStateRecordObject

/**
 * Holds the four filter values bound to the query and the DAO used for related rows. Each invoke
 * call prepares, runs and closes its own statement, so the same instance can be invoked again.
 */
class HistoryLogQuery(
    private val entityType: Short,
    private val entityId: Long,
    private val fieldIndex: Short,
    private val sessionId: Int,
    private val dao: RelationDao,
) : Function1<SQLiteConnection, Map<UserStateRecordObject, UserEntity>> {
    override fun invoke(connection: SQLiteConnection): Map<UserStateRecordObject, UserEntity> {
        // Both tables have id and createTime columns, so SELECT * yields duplicate column names
        // and a column cannot be found by name alone; positions are worked out below instead.
        val _sql: String = "SELECT * FROM history_logs AS h INNER JOIN users AS u ON h.entityId = u.id WHERE h.entityType = ? AND h.entityId = ? AND h.fieldIndex = ? AND h.sessionId = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            // Placeholders are 1-based and filled in the order they appear in the WHERE clause:
            // entityType, entityId, fieldIndex, sessionId. The Short and Int values are widened to
            // Long for binding.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, entityType.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, entityId)
            _argIndex = 3
            _stmt.bindLong(_argIndex, fieldIndex.toLong())
            _argIndex = 4
            _stmt.bindLong(_argIndex, sessionId.toLong())
            // _cursorIndices[0][k] is used as the position of the k-th name in the first list
            // (history_logs) and _cursorIndices[1][k] as the position of the k-th name in the
            // second (users). Every read below indexes through it, so reordering either list
            // changes which column each field receives.
            val _cursorIndices: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(), arrayOf<Array<String>>(arrayOf<String>("id", "operatorId", "entityType", "entityId", "fieldIndex", "parentId", "sessionId", "oldValue", "newValue", "createTime", "reason", "msg"), arrayOf<String>("id", "createTime", "openId", "nickname", "avatar", "intro", "voice", "gender", "birthday", "deviceNum", "following", "followers", "type", "nicknameState", "avatarState", "introState", "voiceState", "commentPrivilegeState", "publishPrivilegeState", "rewardPrivilegeState", "state", "localSyncTime")))
            // Keys are gathered with null values first, and the DAO loaders replace the values for
            // ids they find. Repeated ids collapse into one key, so each user or reason is
            // requested once however many rows share it.
            val _collectionOperator: LongSparseArray<UserEntity?> = LongSparseArray<UserEntity?>()
            val _collectionReason: LongSparseArray<ReportReason?> = LongSparseArray<ReportReason?>()
            while (_stmt.step()) {
                val _item: Long = _stmt.getLong(_cursorIndices[0][1])
                _collectionOperator.put(_item, null)
                // A NULL reason column adds no key, so logs without a reason cause no
                // report_reasons lookup.
                val _tmpKey: Long? = if (_stmt.isNull(_cursorIndices[0][10])) null else _stmt.getLong(_cursorIndices[0][10])
                if (_tmpKey != null) {
                    _collectionReason.put(_tmpKey!!, null)
                }
            }
            // Rewinds the statement so the second loop steps through the same result rows. It has
            // to come after the key-gathering loop and before the building loop.
            _stmt.reset()
            // Both loads run on the same connection before any entry is built, because the second
            // pass takes operators and reasons only from these arrays.
            dao.loadUsers(connection, _collectionOperator)
            dao.loadReportReasons(connection, _collectionReason)
            // LinkedHashMap keeps entries in the order the rows were stepped.
            val _result: MutableMap<UserStateRecordObject, UserEntity> = LinkedHashMap<UserStateRecordObject, UserEntity>()
            while (_stmt.step()) {
                val _tmpId: Long
                _tmpId = _stmt.getLong(_cursorIndices[0][0])
                val _tmpOperatorId: Long
                _tmpOperatorId = _stmt.getLong(_cursorIndices[0][1])
                val _tmpEntityType: Short
                // Narrowing keeps only the low bits, so a stored 70000 would become the Short 4464
                // (70000 − 65536).
                _tmpEntityType = _stmt.getLong(_cursorIndices[0][2]).toInt().toShort()
                val _tmpEntityId: Long
                _tmpEntityId = _stmt.getLong(_cursorIndices[0][3])
                val _tmpFieldIndex: Short
                _tmpFieldIndex = _stmt.getLong(_cursorIndices[0][4]).toInt().toShort()
                val _tmpParentId: Long?
                if (_stmt.isNull(_cursorIndices[0][5])) {
                    _tmpParentId = null
                } else {
                    _tmpParentId = _stmt.getLong(_cursorIndices[0][5])
                }
                val _tmpSessionId: Int?
                if (_stmt.isNull(_cursorIndices[0][6])) {
                    _tmpSessionId = null
                } else {
                    _tmpSessionId = _stmt.getLong(_cursorIndices[0][6]).toInt()
                }
                val _tmpOldValue: String?
                if (_stmt.isNull(_cursorIndices[0][7])) {
                    _tmpOldValue = null
                } else {
                    _tmpOldValue = _stmt.getText(_cursorIndices[0][7])
                }
                val _tmpNewValue: String?
                if (_stmt.isNull(_cursorIndices[0][8])) {
                    _tmpNewValue = null
                } else {
                    _tmpNewValue = _stmt.getText(_cursorIndices[0][8])
                }
                val _tmpCreateTime: Long
                _tmpCreateTime = _stmt.getLong(_cursorIndices[0][9])
                val _tmpReason: Int?
                if (_stmt.isNull(_cursorIndices[0][10])) {
                    _tmpReason = null
                } else {
                    _tmpReason = _stmt.getLong(_cursorIndices[0][10]).toInt()
                }
                val _tmpMsg: String?
                if (_stmt.isNull(_cursorIndices[0][11])) {
                    _tmpMsg = null
                } else {
                    _tmpMsg = _stmt.getText(_cursorIndices[0][11])
                }
                val _tmpLeft: HistoryLogSimple
                // Constructor arguments follow the first column list in order, id through msg.
                _tmpLeft = HistoryLogSimple(_tmpId, _tmpOperatorId, _tmpEntityType, _tmpEntityId, _tmpFieldIndex, _tmpParentId, _tmpSessionId, _tmpOldValue, _tmpNewValue, _tmpCreateTime, _tmpReason, _tmpMsg)
                val _tmpRight: UserEntity?
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(_cursorIndices[0][1])
                // The operator is looked up by operatorId in the array filled by loadUsers; an id
                // with no users row is still null here.
                _tmpRight = _collectionOperator.get(_tmpKey_1)
                // A missing operator throws IllegalStateException from error(), which aborts the
                // whole query rather than skipping the row.
                if (_tmpRight == null) {
                    error("Relationship item 'operator' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'operatorId' and entityColumn named 'id'.")
                }
                var _tmpReason_1: ReportReason?
                val _tmpKey_2: Long?
                if (_stmt.isNull(_cursorIndices[0][10])) {
                    _tmpKey_2 = null
                } else {
                    _tmpKey_2 = _stmt.getLong(_cursorIndices[0][10])
                }
                // Unlike the operator, a missing reason is allowed: a NULL reason column and an id
                // absent from report_reasons both give a null reason.
                _tmpReason_1 = if (_tmpKey_2 != null) _collectionReason.get(_tmpKey_2!!) else null
                var _item_1: UserStateRecordObject?
                _item_1 = UserStateRecordObject(_tmpLeft, _tmpRight, _tmpReason_1)
                val _tmpRight_1: UserEntity
                // This fails only when all 22 user columns are NULL. If any one is non-null, the
                // row is read as a user, with the non-null typed fields read directly.
                if (_stmt.isNull(_cursorIndices[1][0]) && _stmt.isNull(_cursorIndices[1][1]) && _stmt.isNull(_cursorIndices[1][2]) && _stmt.isNull(_cursorIndices[1][3]) && _stmt.isNull(_cursorIndices[1][4]) && _stmt.isNull(_cursorIndices[1][5]) && _stmt.isNull(_cursorIndices[1][6]) && _stmt.isNull(_cursorIndices[1][7]) && _stmt.isNull(_cursorIndices[1][8]) && _stmt.isNull(_cursorIndices[1][9]) && _stmt.isNull(_cursorIndices[1][10]) && _stmt.isNull(_cursorIndices[1][11]) && _stmt.isNull(_cursorIndices[1][12]) && _stmt.isNull(_cursorIndices[1][13]) && _stmt.isNull(_cursorIndices[1][14]) && _stmt.isNull(_cursorIndices[1][15]) && _stmt.isNull(_cursorIndices[1][16]) && _stmt.isNull(_cursorIndices[1][17]) && _stmt.isNull(_cursorIndices[1][18]) && _stmt.isNull(_cursorIndices[1][19]) && _stmt.isNull(_cursorIndices[1][20]) && _stmt.isNull(_cursorIndices[1][21])) {
                    error("The column(s) of the map value object of type 'User' are NULL but the map's value type argument expect it to be NON-NULL")
                } else {
                    val _tmpId_1: Long
                    _tmpId_1 = _stmt.getLong(_cursorIndices[1][0])
                    val _tmpCreateTime_1: Long
                    // createTime comes from the second slot of the users list but is passed to
                    // UserEntity after followers, matching the constructor's order rather than the
                    // list's.
                    _tmpCreateTime_1 = _stmt.getLong(_cursorIndices[1][1])
                    val _tmpOpenId: String?
                    if (_stmt.isNull(_cursorIndices[1][2])) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = _stmt.getText(_cursorIndices[1][2])
                    }
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_cursorIndices[1][3])
                    val _tmpAvatar: String?
                    if (_stmt.isNull(_cursorIndices[1][4])) {
                        _tmpAvatar = null
                    } else {
                        _tmpAvatar = _stmt.getText(_cursorIndices[1][4])
                    }
                    val _tmpIntro: String?
                    if (_stmt.isNull(_cursorIndices[1][5])) {
                        _tmpIntro = null
                    } else {
                        _tmpIntro = _stmt.getText(_cursorIndices[1][5])
                    }
                    val _tmpVoice: String?
                    if (_stmt.isNull(_cursorIndices[1][6])) {
                        _tmpVoice = null
                    } else {
                        _tmpVoice = _stmt.getText(_cursorIndices[1][6])
                    }
                    val _tmpGender: String?
                    if (_stmt.isNull(_cursorIndices[1][7])) {
                        _tmpGender = null
                    } else {
                        _tmpGender = _stmt.getText(_cursorIndices[1][7])
                    }
                    val _tmp: String?
                    if (_stmt.isNull(_cursorIndices[1][8])) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_cursorIndices[1][8])
                    }
                    val _tmpBirthday: Birthday?
                    if (_tmp != null) {
                        // Birthday text is converted only when the column is non-null; a NULL
                        // birthday stays null without calling parse.
                        _tmpBirthday = Birthday.parse(_tmp)
                    } else {
                        _tmpBirthday = null
                    }
                    val _tmpDeviceNum: Int
                    _tmpDeviceNum = _stmt.getLong(_cursorIndices[1][9]).toInt()
                    val _tmpFollowing: Short
                    _tmpFollowing = _stmt.getLong(_cursorIndices[1][10]).toInt().toShort()
                    val _tmpFollowers: Long
                    _tmpFollowers = _stmt.getLong(_cursorIndices[1][11])
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(_cursorIndices[1][12]).toInt()
                    val _tmpNicknameState: Byte
                    // Byte fields keep the low 8 bits, so a stored 300 would read as 44.
                    _tmpNicknameState = _stmt.getLong(_cursorIndices[1][13]).toInt().toByte()
                    val _tmpAvatarState: Byte
                    _tmpAvatarState = _stmt.getLong(_cursorIndices[1][14]).toInt().toByte()
                    val _tmpIntroState: Byte
                    _tmpIntroState = _stmt.getLong(_cursorIndices[1][15]).toInt().toByte()
                    val _tmpVoiceState: Byte
                    _tmpVoiceState = _stmt.getLong(_cursorIndices[1][16]).toInt().toByte()
                    val _tmpCommentPrivilegeState: Byte
                    _tmpCommentPrivilegeState = _stmt.getLong(_cursorIndices[1][17]).toInt().toByte()
                    val _tmpPublishPrivilegeState: Byte
                    _tmpPublishPrivilegeState = _stmt.getLong(_cursorIndices[1][18]).toInt().toByte()
                    val _tmpRewardPrivilegeState: Byte
                    _tmpRewardPrivilegeState = _stmt.getLong(_cursorIndices[1][19]).toInt().toByte()
                    val _tmpState: Int
                    _tmpState = _stmt.getLong(_cursorIndices[1][20]).toInt()
                    val _tmpLocalSyncTime: Long
                    _tmpLocalSyncTime = _stmt.getLong(_cursorIndices[1][21])
                    _tmpRight_1 = UserEntity(_tmpId_1, _tmpOpenId, _tmpNickname, _tmpAvatar, _tmpIntro, _tmpVoice, _tmpGender, _tmpBirthday, _tmpDeviceNum, _tmpFollowing, _tmpFollowers, _tmpCreateTime_1, _tmpType, _tmpNicknameState, _tmpAvatarState, _tmpIntroState, _tmpVoiceState, _tmpCommentPrivilegeState, _tmpPublishPrivilegeState, _tmpRewardPrivilegeState, _tmpState, _tmpLocalSyncTime)
                }
                // When an equal key was already added, the first row's user is kept and later ones
                // are dropped.
                if (!_result.containsKey(_item_1)) {
                    _result.put(_item_1, _tmpRight_1)
                }
            }
            return _result
        } finally {
            // The statement is closed on every exit, including the error() failures above.
            _stmt.close()
        }
    }
}
