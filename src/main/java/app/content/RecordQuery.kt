/*
 * Runs one SQL string against a SQLiteConnection, filling its placeholders in order from a list of
 * numbers, and turns the resulting rows into entity objects. An instance is itself a function of
 * the connection. Invoking it prepares a statement, binds every parameter as a Long, steps through
 * the rows and closes the statement before returning. The integer queryType selects the result: a
 * list of Group, CashOutWithUserAndAccount, PermissionEntity, RewardRecord or UserEntity, or Unit
 * for the two branches that only execute the statement. The declared result is Any, so the caller
 * must cast it to match the queryType it passed, and sql must select the column names that branch
 * expects.
 */
package app.content

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.date.Birthday
import app.date.parse
import app.entity.Group
import app.entity.PermissionEntity
import app.entity.RewardRecord
import app.entity.UserAccount
import app.entity.UserCashOut
import app.entity.UserEntity
import app.time.Timestamp
import app.time.TimestampParser

// Runs one prepared query; queryType picks how params are bound and how rows are mapped.
class RecordQuery(
    val sql: String, val params: List<Number>, val queryType: Int
) : (SQLiteConnection) -> Any {
    /**
     * Each branch prepares its own statement and closes it in a finally block, so the statement is
     * released whether mapping succeeds or throws. The results by queryType are: 0 gives
     * List<Group>, 1 gives List<CashOutWithUserAndAccount>, 2 and 4 give Unit, 3 gives
     * List<PermissionEntity>, and 5 gives List<RewardRecord>. Any other value, including a
     * negative one, gives List<UserEntity>. A query that matches no rows returns an empty list,
     * not null.
     */
    override operator fun invoke(connection: SQLiteConnection): Any {
        return when (queryType) {
            // Group rows use nine columns looked up by name. Only ownerId, members and note may be
            // NULL; the other six are read directly.
            0 -> {
                // prepare compiles sql on this connection. The statement belongs to this branch
                // alone, and the finally block below closes it.
                val statement = connection.prepare(sql)
                try {
                    // SQLite parameter positions start at 1, so the counter begins there and
                    // advances once per param. A list of three numbers fills the first three
                    // placeholders. Under SQLite's rules, any placeholder left without a param is
                    // NULL.
                    var index = 1
                    for (param in params) {
                        // Number.toLong drops any fraction, so a Double 2.9 binds as 2, while an
                        // Int 7 binds as 7.
                        statement.bindLong(index++, param.toLong())
                    }
                    // Each column position is resolved once, before any row is stepped, and every
                    // row then reads by index. getColumnIndexOrThrow throws when the result has no
                    // column of that name, so a sql that selects other columns fails here before
                    // any row is mapped.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfCreatorId = getColumnIndexOrThrow(statement, "creatorId")
                    val _columnIndexOfOwnerId = getColumnIndexOrThrow(statement, "ownerId")
                    val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
                    val _columnIndexOfMembers = getColumnIndexOrThrow(statement, "members")
                    val _columnIndexOfNote = getColumnIndexOrThrow(statement, "note")
                    val _columnIndexOfNum = getColumnIndexOrThrow(statement, "num")
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(statement, "createTime")
                    val _columnIndexOfState = getColumnIndexOrThrow(statement, "state")
                    // Rows are added in the order the statement yields them, so any ORDER BY in
                    // sql carries through to the list.
                    val _result = mutableListOf<Group>()
                    // step() moves to the next row and returns false when none remain, which ends
                    // the loop. Each true pass builds exactly one Group.
                    while (statement.step()) {
                        val _item: Group
                        val _tmpId: Long
                        _tmpId = statement.getLong(_columnIndexOfId)
                        val _tmpCreatorId: Long
                        _tmpCreatorId = statement.getLong(_columnIndexOfCreatorId)
                        // Nullable columns are tested with isNull before reading. Under SQLite's
                        // rules, getLong on a NULL column gives 0, and 0 would be
                        // indistinguishable from a real value.
                        val _tmpOwnerId: Long?
                        if (statement.isNull(_columnIndexOfOwnerId)) {
                            _tmpOwnerId = null
                        } else {
                            _tmpOwnerId = statement.getLong(_columnIndexOfOwnerId)
                        }
                        val _tmpName: String
                        // name is read without an isNull check, so the query must not yield NULL
                        // in this column for the row to map.
                        _tmpName = statement.getText(_columnIndexOfName)
                        val _tmpMembers: String?
                        if (statement.isNull(_columnIndexOfMembers)) {
                            _tmpMembers = null
                        } else {
                            _tmpMembers = statement.getText(_columnIndexOfMembers)
                        }
                        val _tmpNote: String?
                        if (statement.isNull(_columnIndexOfNote)) {
                            _tmpNote = null
                        } else {
                            _tmpNote = statement.getText(_columnIndexOfNote)
                        }
                        val _tmpNum: Int
                        // num comes back as a 64-bit value and toInt keeps only its low 32 bits,
                        // so a stored 3000000000 would become -1294967296.
                        _tmpNum = statement.getLong(_columnIndexOfNum).toInt()
                        val _tmpCreateTime: Long
                        _tmpCreateTime = statement.getLong(_columnIndexOfCreateTime)
                        val _tmpState: Int
                        _tmpState = statement.getLong(_columnIndexOfState).toInt()
                        _item =
                            Group(
                                _tmpId,
                                _tmpCreatorId,
                                _tmpOwnerId,
                                _tmpName,
                                _tmpMembers,
                                _tmpNote,
                                _tmpNum,
                                _tmpCreateTime,
                                _tmpState
                            )
                        _result += _item
                    }
                    // The list is the value of the try expression, so it is what branch 0 returns.
                    // The finally block runs after the list has been computed.
                    _result
                } finally {
                    statement.close()
                }
            }

            // Each row joins a cash-out with its user and its payout account. The cash-out columns
            // have plain names; the user and account columns carry user_ and account_ prefixes, so
            // one row holds all three entities.
            1 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (param in params) {
                        // Each param binds as its full Long value, as in types 0, 2, 4, 5 and the
                        // default.
                        statement.bindLong(index++, param.toLong())
                    }
                    // Every one of the forty-six names must be present in the result, or
                    // getColumnIndexOrThrow throws before the first row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfUserId = getColumnIndexOrThrow(statement, "userId")
                    val _columnIndexOfAmount = getColumnIndexOrThrow(statement, "amount")
                    val _columnIndexOfRefundAmount = getColumnIndexOrThrow(statement, "refundAmount")
                    val _columnIndexOfPayMethod = getColumnIndexOrThrow(statement, "payMethod")
                    val _columnIndexOfAccountId = getColumnIndexOrThrow(statement, "accountId")
                    val _columnIndexOfIdentity = getColumnIndexOrThrow(statement, "identity")
                    val _columnIndexOfIdentityType = getColumnIndexOrThrow(statement, "identityType")
                    val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
                    val _columnIndexOfOrderId = getColumnIndexOrThrow(statement, "orderId")
                    val _columnIndexOfDetail = getColumnIndexOrThrow(statement, "detail")
                    val _columnIndexOfReason = getColumnIndexOrThrow(statement, "reason")
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(statement, "createTime")
                    val _columnIndexOfUpdateTime = getColumnIndexOrThrow(statement, "updateTime")
                    val _columnIndexOfState = getColumnIndexOrThrow(statement, "state")
                    // The user_ prefix keeps these columns apart from the cash-out's own id, name,
                    // createTime and state. The _1 suffixes keep the Kotlin index variables apart
                    // in the same way.
                    val _columnIndexOfId_1 = getColumnIndexOrThrow(statement, "user_id")
                    val _columnIndexOfOpenId = getColumnIndexOrThrow(statement, "user_openId")
                    val _columnIndexOfNickname = getColumnIndexOrThrow(statement, "user_nickname")
                    val _columnIndexOfAvatar = getColumnIndexOrThrow(statement, "user_avatar")
                    val _columnIndexOfIntro = getColumnIndexOrThrow(statement, "user_intro")
                    val _columnIndexOfVoice = getColumnIndexOrThrow(statement, "user_voice")
                    val _columnIndexOfGender = getColumnIndexOrThrow(statement, "user_gender")
                    val _columnIndexOfBirthday = getColumnIndexOrThrow(statement, "user_birthday")
                    val _columnIndexOfDeviceNum = getColumnIndexOrThrow(statement, "user_deviceNum")
                    val _columnIndexOfFollowing = getColumnIndexOrThrow(statement, "user_following")
                    val _columnIndexOfFollowers = getColumnIndexOrThrow(statement, "user_followers")
                    val _columnIndexOfCreateTime_1 = getColumnIndexOrThrow(statement, "user_createTime")
                    val _columnIndexOfType = getColumnIndexOrThrow(statement, "user_type")
                    val _columnIndexOfNicknameState = getColumnIndexOrThrow(statement, "user_nicknameState")
                    val _columnIndexOfAvatarState = getColumnIndexOrThrow(statement, "user_avatarState")
                    val _columnIndexOfIntroState = getColumnIndexOrThrow(statement, "user_introState")
                    val _columnIndexOfVoiceState = getColumnIndexOrThrow(statement, "user_voiceState")
                    val _columnIndexOfCommentPrivilegeState = getColumnIndexOrThrow(statement, "user_commentPrivilegeState")
                    val _columnIndexOfPublishPrivilegeState = getColumnIndexOrThrow(statement, "user_publishPrivilegeState")
                    val _columnIndexOfRewardPrivilegeState = getColumnIndexOrThrow(statement, "user_rewardPrivilegeState")
                    val _columnIndexOfState_1 = getColumnIndexOrThrow(statement, "user_state")
                    val _columnIndexOfLocalSyncTime = getColumnIndexOrThrow(statement, "user_localSyncTime")
                    // account_ columns follow the same scheme. A _2 or _1 suffix appears wherever
                    // an earlier group has already used that variable name, for example
                    // _columnIndexOfId_2 and _columnIndexOfName_1.
                    val _columnIndexOfId_2 = getColumnIndexOrThrow(statement, "account_id")
                    val _columnIndexOfUserId_1 = getColumnIndexOrThrow(statement, "account_userId")
                    val _columnIndexOfType_1 = getColumnIndexOrThrow(statement, "account_type")
                    val _columnIndexOfName_1 = getColumnIndexOrThrow(statement, "account_name")
                    val _columnIndexOfAccount = getColumnIndexOrThrow(statement, "account_account")
                    val _columnIndexOfExtra = getColumnIndexOrThrow(statement, "account_extra")
                    val _columnIndexOfCreateTime_2 = getColumnIndexOrThrow(statement, "account_createTime")
                    val _columnIndexOfUpdateTime_1 = getColumnIndexOrThrow(statement, "account_updateTime")
                    val _columnIndexOfState_2 = getColumnIndexOrThrow(statement, "account_state")
                    val _result = mutableListOf<CashOutWithUserAndAccount>()
                    // Each row produces one CashOutWithUserAndAccount. The three entities are
                    // built one after another from the same row and are combined only at the end.
                    while (statement.step()) {
                        val _item: CashOutWithUserAndAccount
                        val _tmpCashOut: UserCashOut
                        val _tmpId: Long
                        _tmpId = statement.getLong(_columnIndexOfId)
                        val _tmpUserId: Long
                        _tmpUserId = statement.getLong(_columnIndexOfUserId)
                        val _tmpAmount: Int
                        // amount and refundAmount are narrowed from Long to Int, keeping the low
                        // 32 bits.
                        _tmpAmount = statement.getLong(_columnIndexOfAmount).toInt()
                        val _tmpRefundAmount: Int
                        _tmpRefundAmount = statement.getLong(_columnIndexOfRefundAmount).toInt()
                        val _tmpPayMethod: Byte
                        // payMethod is narrowed from Long to Int to Byte, keeping only the low
                        // eight bits. A stored 200 becomes -56, and a stored 256 becomes 0.
                        _tmpPayMethod = statement.getLong(_columnIndexOfPayMethod).toInt().toByte()
                        val _tmpAccountId: Long
                        _tmpAccountId = statement.getLong(_columnIndexOfAccountId)
                        val _tmpIdentity: String
                        _tmpIdentity = statement.getText(_columnIndexOfIdentity)
                        val _tmpIdentityType: String
                        _tmpIdentityType = statement.getText(_columnIndexOfIdentityType)
                        val _tmpName: String
                        _tmpName = statement.getText(_columnIndexOfName)
                        val _tmpOrderId: String
                        _tmpOrderId = statement.getText(_columnIndexOfOrderId)
                        // identity, identityType, name and orderId above are read without isNull
                        // checks. Only detail, reason and updateTime in this group may be NULL.
                        val _tmpDetail: String?
                        if (statement.isNull(_columnIndexOfDetail)) {
                            _tmpDetail = null
                        } else {
                            _tmpDetail = statement.getText(_columnIndexOfDetail)
                        }
                        val _tmpReason: String?
                        if (statement.isNull(_columnIndexOfReason)) {
                            _tmpReason = null
                        } else {
                            _tmpReason = statement.getText(_columnIndexOfReason)
                        }
                        val _tmpCreateTime: Long
                        _tmpCreateTime = statement.getLong(_columnIndexOfCreateTime)
                        // The cash-out's updateTime stays a nullable Long. The account's
                        // updateTime further down is read as text and parsed into a Timestamp
                        // instead.
                        val _tmpUpdateTime: Long?
                        if (statement.isNull(_columnIndexOfUpdateTime)) {
                            _tmpUpdateTime = null
                        } else {
                            _tmpUpdateTime = statement.getLong(_columnIndexOfUpdateTime)
                        }
                        val _tmpState: Int
                        _tmpState = statement.getLong(_columnIndexOfState).toInt()
                        _tmpCashOut =
                            UserCashOut(
                                _tmpId,
                                _tmpUserId,
                                _tmpAmount,
                                _tmpRefundAmount,
                                _tmpPayMethod,
                                _tmpAccountId,
                                _tmpIdentity,
                                _tmpIdentityType,
                                _tmpName,
                                _tmpOrderId,
                                _tmpDetail,
                                _tmpReason,
                                _tmpCreateTime,
                                _tmpUpdateTime,
                                _tmpState
                            )
                        // User fields are mapped the same way as in the default branch, but they
                        // come from the user_-prefixed columns.
                        val _tmpUser: UserEntity
                        val _tmpId_1: Long
                        _tmpId_1 = statement.getLong(_columnIndexOfId_1)
                        val _tmpOpenId: String?
                        if (statement.isNull(_columnIndexOfOpenId)) {
                            _tmpOpenId = null
                        } else {
                            _tmpOpenId = statement.getText(_columnIndexOfOpenId)
                        }
                        val _tmpNickname: String
                        _tmpNickname = statement.getText(_columnIndexOfNickname)
                        val _tmpAvatar: String?
                        if (statement.isNull(_columnIndexOfAvatar)) {
                            _tmpAvatar = null
                        } else {
                            _tmpAvatar = statement.getText(_columnIndexOfAvatar)
                        }
                        val _tmpIntro: String?
                        if (statement.isNull(_columnIndexOfIntro)) {
                            _tmpIntro = null
                        } else {
                            _tmpIntro = statement.getText(_columnIndexOfIntro)
                        }
                        val _tmpVoice: String?
                        if (statement.isNull(_columnIndexOfVoice)) {
                            _tmpVoice = null
                        } else {
                            _tmpVoice = statement.getText(_columnIndexOfVoice)
                        }
                        val _tmpGender: String?
                        if (statement.isNull(_columnIndexOfGender)) {
                            _tmpGender = null
                        } else {
                            _tmpGender = statement.getText(_columnIndexOfGender)
                        }
                        // The birthday text goes into a temporary first, so parsing happens only
                        // when the column has a value.
                        val _tmp: String?
                        if (statement.isNull(_columnIndexOfBirthday)) {
                            _tmp = null
                        } else {
                            _tmp = statement.getText(_columnIndexOfBirthday)
                        }
                        // Birthday.parse is called only on a non-null string. A NULL column
                        // therefore yields a null Birthday without any parsing.
                        val _tmpBirthday: Birthday?
                        _tmpBirthday = _tmp?.let { Birthday.parse(it) }
                        val _tmpDeviceNum: Int
                        _tmpDeviceNum = statement.getLong(_columnIndexOfDeviceNum).toInt()
                        val _tmpFollowing: Short
                        // following is narrowed to Short, keeping the low 16 bits, so a stored
                        // 40000 becomes -25536. followers, read next, stays a full Long.
                        _tmpFollowing = statement.getLong(_columnIndexOfFollowing).toInt().toShort()
                        val _tmpFollowers: Long
                        _tmpFollowers = statement.getLong(_columnIndexOfFollowers)
                        val _tmpCreateTime_1: Long
                        _tmpCreateTime_1 = statement.getLong(_columnIndexOfCreateTime_1)
                        val _tmpType: Int
                        _tmpType = statement.getLong(_columnIndexOfType).toInt()
                        val _tmpNicknameState: Byte
                        // Each of the seven state and privilege flags is narrowed from Long to Int
                        // to Byte, the same way as payMethod, so 200 reads as -56.
                        _tmpNicknameState = statement.getLong(_columnIndexOfNicknameState).toInt().toByte()
                        val _tmpAvatarState: Byte
                        _tmpAvatarState = statement.getLong(_columnIndexOfAvatarState).toInt().toByte()
                        val _tmpIntroState: Byte
                        _tmpIntroState = statement.getLong(_columnIndexOfIntroState).toInt().toByte()
                        val _tmpVoiceState: Byte
                        _tmpVoiceState = statement.getLong(_columnIndexOfVoiceState).toInt().toByte()
                        val _tmpCommentPrivilegeState: Byte
                        _tmpCommentPrivilegeState = statement.getLong(_columnIndexOfCommentPrivilegeState).toInt().toByte()
                        val _tmpPublishPrivilegeState: Byte
                        _tmpPublishPrivilegeState = statement.getLong(_columnIndexOfPublishPrivilegeState).toInt().toByte()
                        val _tmpRewardPrivilegeState: Byte
                        _tmpRewardPrivilegeState = statement.getLong(_columnIndexOfRewardPrivilegeState).toInt().toByte()
                        val _tmpState_1: Int
                        _tmpState_1 = statement.getLong(_columnIndexOfState_1).toInt()
                        val _tmpLocalSyncTime: Long
                        _tmpLocalSyncTime = statement.getLong(_columnIndexOfLocalSyncTime)
                        _tmpUser =
                            UserEntity(
                                _tmpId_1,
                                _tmpOpenId,
                                _tmpNickname,
                                _tmpAvatar,
                                _tmpIntro,
                                _tmpVoice,
                                _tmpGender,
                                _tmpBirthday,
                                _tmpDeviceNum,
                                _tmpFollowing,
                                _tmpFollowers,
                                _tmpCreateTime_1,
                                _tmpType,
                                _tmpNicknameState,
                                _tmpAvatarState,
                                _tmpIntroState,
                                _tmpVoiceState,
                                _tmpCommentPrivilegeState,
                                _tmpPublishPrivilegeState,
                                _tmpRewardPrivilegeState,
                                _tmpState_1,
                                _tmpLocalSyncTime
                            )
                        // The account is built last, from the account_ columns.
                        val _tmpAccount: UserAccount
                        val _tmpId_2: Long
                        _tmpId_2 = statement.getLong(_columnIndexOfId_2)
                        val _tmpUserId_1: Long
                        _tmpUserId_1 = statement.getLong(_columnIndexOfUserId_1)
                        val _tmpType_1: Byte
                        // The account type is narrowed to Byte, like the other flag-sized columns.
                        _tmpType_1 = statement.getLong(_columnIndexOfType_1).toInt().toByte()
                        val _tmpName_1: String
                        _tmpName_1 = statement.getText(_columnIndexOfName_1)
                        val _tmpAccount_1: String
                        _tmpAccount_1 = statement.getText(_columnIndexOfAccount)
                        val _tmpExtra: String?
                        if (statement.isNull(_columnIndexOfExtra)) {
                            _tmpExtra = null
                        } else {
                            _tmpExtra = statement.getText(_columnIndexOfExtra)
                        }
                        val _tmpCreateTime_2: Long
                        _tmpCreateTime_2 = statement.getLong(_columnIndexOfCreateTime_2)
                        // This is the only time column in the branch that is read as text. It is
                        // handed to TimestampParser.parse, and only when the column is not NULL.
                        val _tmpUpdateTime_1: Timestamp?
                        val _tmp_1: String?
                        if (statement.isNull(_columnIndexOfUpdateTime_1)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = statement.getText(_columnIndexOfUpdateTime_1)
                        }
                        _tmpUpdateTime_1 = _tmp_1?.let { TimestampParser.parse(it) }
                        val _tmpState_2: Int
                        _tmpState_2 = statement.getLong(_columnIndexOfState_2).toInt()
                        _tmpAccount =
                            UserAccount(
                                _tmpId_2,
                                _tmpUserId_1,
                                _tmpType_1,
                                _tmpAccount_1,
                                _tmpName_1,
                                _tmpExtra,
                                _tmpCreateTime_2,
                                _tmpUpdateTime_1,
                                _tmpState_2
                            )
                        // The wrapper takes the user first, then the cash-out, then the account,
                        // which is a different order from the one the row was read in.
                        _item =
                            CashOutWithUserAndAccount(
                                _tmpUser,
                                _tmpCashOut,
                                _tmpAccount
                            )
                        _result += _item
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            // Branch 2 runs the statement for its effect and reads no columns. It discards the
            // boolean that step returns and yields Unit.
            2 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (param in params) {
                        statement.bindLong(index++, param.toLong())
                    }
                    // A single step executes a statement that returns no rows. No value is read
                    // from the cursor either way.
                    statement.step()
                } finally {
                    statement.close()
                }
                // Unit is produced after the finally block has closed the statement. The try
                // expression's value is never used as the branch result.
                Unit
            }

            // Permission rows allow managerId, note and updateTime to be NULL; id, userId,
            // feature, createTime and state are read directly.
            3 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (param in params) {
                        // This uses the same full-Long binding as type 1.
                        statement.bindLong(index++, param.toLong())
                    }
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfManagerId = getColumnIndexOrThrow(statement, "managerId")
                    val _columnIndexOfUserId = getColumnIndexOrThrow(statement, "userId")
                    val _columnIndexOfFeature = getColumnIndexOrThrow(statement, "feature")
                    val _columnIndexOfNote = getColumnIndexOrThrow(statement, "note")
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(statement, "createTime")
                    val _columnIndexOfUpdateTime = getColumnIndexOrThrow(statement, "updateTime")
                    val _columnIndexOfState = getColumnIndexOrThrow(statement, "state")
                    val _result = mutableListOf<PermissionEntity>()
                    while (statement.step()) {
                        val _item: PermissionEntity
                        val _tmpId: Long
                        _tmpId = statement.getLong(_columnIndexOfId)
                        // managerId is the one nullable Int in this branch. It is checked for NULL
                        // first and only then narrowed from Long with toInt.
                        val _tmpManagerId: Int?
                        if (statement.isNull(_columnIndexOfManagerId)) {
                            _tmpManagerId = null
                        } else {
                            _tmpManagerId = statement.getLong(_columnIndexOfManagerId).toInt()
                        }
                        val _tmpUserId: Long
                        _tmpUserId = statement.getLong(_columnIndexOfUserId)
                        val _tmpFeature: Int
                        _tmpFeature = statement.getLong(_columnIndexOfFeature).toInt()
                        val _tmpNote: String?
                        if (statement.isNull(_columnIndexOfNote)) {
                            _tmpNote = null
                        } else {
                            _tmpNote = statement.getText(_columnIndexOfNote)
                        }
                        val _tmpCreateTime: Long
                        _tmpCreateTime = statement.getLong(_columnIndexOfCreateTime)
                        // updateTime stays a nullable Long, so a NULL column maps to null rather
                        // than to 0.
                        val _tmpUpdateTime: Long?
                        if (statement.isNull(_columnIndexOfUpdateTime)) {
                            _tmpUpdateTime = null
                        } else {
                            _tmpUpdateTime = statement.getLong(_columnIndexOfUpdateTime)
                        }
                        val _tmpState: Int
                        _tmpState = statement.getLong(_columnIndexOfState).toInt()
                        _item =
                            PermissionEntity(
                                _tmpId,
                                _tmpManagerId,
                                _tmpUserId,
                                _tmpFeature,
                                _tmpNote,
                                _tmpCreateTime,
                                _tmpUpdateTime,
                                _tmpState
                            )
                        _result += _item
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            // Branch 4 runs the same way as branch 2: bind, step once, close, then yield Unit.
            4 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (param in params) {
                        statement.bindLong(index++, param.toLong())
                    }
                    // Any row the statement might return is neither read nor counted here.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Branch 5 delegates to queryPayRecords, which uses the same sql and params and
            // returns List<RewardRecord>.
            5 -> {
                queryPayRecords(connection)
            }

            else -> {
                // The default branch covers every queryType not matched above. It maps each row to
                // a UserEntity using unprefixed column names.
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (param in params) {
                        statement.bindLong(index++, param.toLong())
                    }
                    // These are the same twenty-two columns that branch 1 reads under the user_
                    // prefix. All twenty-two must exist in the result.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfOpenId = getColumnIndexOrThrow(statement, "openId")
                    val _columnIndexOfNickname = getColumnIndexOrThrow(statement, "nickname")
                    val _columnIndexOfAvatar = getColumnIndexOrThrow(statement, "avatar")
                    val _columnIndexOfIntro = getColumnIndexOrThrow(statement, "intro")
                    val _columnIndexOfVoice = getColumnIndexOrThrow(statement, "voice")
                    val _columnIndexOfGender = getColumnIndexOrThrow(statement, "gender")
                    val _columnIndexOfBirthday = getColumnIndexOrThrow(statement, "birthday")
                    val _columnIndexOfDeviceNum = getColumnIndexOrThrow(statement, "deviceNum")
                    val _columnIndexOfFollowing = getColumnIndexOrThrow(statement, "following")
                    val _columnIndexOfFollowers = getColumnIndexOrThrow(statement, "followers")
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(statement, "createTime")
                    val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
                    val _columnIndexOfNicknameState = getColumnIndexOrThrow(statement, "nicknameState")
                    val _columnIndexOfAvatarState = getColumnIndexOrThrow(statement, "avatarState")
                    val _columnIndexOfIntroState = getColumnIndexOrThrow(statement, "introState")
                    val _columnIndexOfVoiceState = getColumnIndexOrThrow(statement, "voiceState")
                    val _columnIndexOfCommentPrivilegeState = getColumnIndexOrThrow(statement, "commentPrivilegeState")
                    val _columnIndexOfPublishPrivilegeState = getColumnIndexOrThrow(statement, "publishPrivilegeState")
                    val _columnIndexOfRewardPrivilegeState = getColumnIndexOrThrow(statement, "rewardPrivilegeState")
                    val _columnIndexOfState = getColumnIndexOrThrow(statement, "state")
                    val _columnIndexOfLocalSyncTime = getColumnIndexOrThrow(statement, "localSyncTime")
                    // The list comes out empty when the query matches nothing.
                    val _result = mutableListOf<UserEntity>()
                    while (statement.step()) {
                        val _item: UserEntity
                        val _tmpId: Long
                        _tmpId = statement.getLong(_columnIndexOfId)
                        val _tmpOpenId: String?
                        if (statement.isNull(_columnIndexOfOpenId)) {
                            _tmpOpenId = null
                        } else {
                            _tmpOpenId = statement.getText(_columnIndexOfOpenId)
                        }
                        val _tmpNickname: String
                        // nickname has no NULL check, so the query must return text in this column
                        // for every row.
                        _tmpNickname = statement.getText(_columnIndexOfNickname)
                        val _tmpAvatar: String?
                        if (statement.isNull(_columnIndexOfAvatar)) {
                            _tmpAvatar = null
                        } else {
                            _tmpAvatar = statement.getText(_columnIndexOfAvatar)
                        }
                        val _tmpIntro: String?
                        if (statement.isNull(_columnIndexOfIntro)) {
                            _tmpIntro = null
                        } else {
                            _tmpIntro = statement.getText(_columnIndexOfIntro)
                        }
                        val _tmpVoice: String?
                        if (statement.isNull(_columnIndexOfVoice)) {
                            _tmpVoice = null
                        } else {
                            _tmpVoice = statement.getText(_columnIndexOfVoice)
                        }
                        val _tmpGender: String?
                        if (statement.isNull(_columnIndexOfGender)) {
                            _tmpGender = null
                        } else {
                            _tmpGender = statement.getText(_columnIndexOfGender)
                        }
                        val _tmp: String?
                        if (statement.isNull(_columnIndexOfBirthday)) {
                            _tmp = null
                        } else {
                            _tmp = statement.getText(_columnIndexOfBirthday)
                        }
                        // As in branch 1, a NULL birthday skips Birthday.parse and yields null.
                        val _tmpBirthday: Birthday?
                        _tmpBirthday = _tmp?.let { Birthday.parse(it) }
                        val _tmpDeviceNum: Int
                        _tmpDeviceNum = statement.getLong(_columnIndexOfDeviceNum).toInt()
                        val _tmpFollowing: Short
                        // following keeps only its low 16 bits as a Short, while followers is kept
                        // at full Long width.
                        _tmpFollowing = statement.getLong(_columnIndexOfFollowing).toInt().toShort()
                        val _tmpFollowers: Long
                        _tmpFollowers = statement.getLong(_columnIndexOfFollowers)
                        val _tmpCreateTime: Long
                        _tmpCreateTime = statement.getLong(_columnIndexOfCreateTime)
                        val _tmpType: Int
                        _tmpType = statement.getLong(_columnIndexOfType).toInt()
                        val _tmpNicknameState: Byte
                        // The seven flag columns from nicknameState through rewardPrivilegeState
                        // keep only their low eight bits.
                        _tmpNicknameState = statement.getLong(_columnIndexOfNicknameState).toInt().toByte()
                        val _tmpAvatarState: Byte
                        _tmpAvatarState = statement.getLong(_columnIndexOfAvatarState).toInt().toByte()
                        val _tmpIntroState: Byte
                        _tmpIntroState = statement.getLong(_columnIndexOfIntroState).toInt().toByte()
                        val _tmpVoiceState: Byte
                        _tmpVoiceState = statement.getLong(_columnIndexOfVoiceState).toInt().toByte()
                        val _tmpCommentPrivilegeState: Byte
                        _tmpCommentPrivilegeState = statement.getLong(_columnIndexOfCommentPrivilegeState).toInt().toByte()
                        val _tmpPublishPrivilegeState: Byte
                        _tmpPublishPrivilegeState = statement.getLong(_columnIndexOfPublishPrivilegeState).toInt().toByte()
                        val _tmpRewardPrivilegeState: Byte
                        _tmpRewardPrivilegeState = statement.getLong(_columnIndexOfRewardPrivilegeState).toInt().toByte()
                        val _tmpState: Int
                        _tmpState = statement.getLong(_columnIndexOfState).toInt()
                        val _tmpLocalSyncTime: Long
                        _tmpLocalSyncTime = statement.getLong(_columnIndexOfLocalSyncTime)
                        _item =
                            UserEntity(
                                _tmpId,
                                _tmpOpenId,
                                _tmpNickname,
                                _tmpAvatar,
                                _tmpIntro,
                                _tmpVoice,
                                _tmpGender,
                                _tmpBirthday,
                                _tmpDeviceNum,
                                _tmpFollowing,
                                _tmpFollowers,
                                _tmpCreateTime,
                                _tmpType,
                                _tmpNicknameState,
                                _tmpAvatarState,
                                _tmpIntroState,
                                _tmpVoiceState,
                                _tmpCommentPrivilegeState,
                                _tmpPublishPrivilegeState,
                                _tmpRewardPrivilegeState,
                                _tmpState,
                                _tmpLocalSyncTime
                            )
                        _result += _item
                    }
                    // The populated list becomes the branch result once every row has been
                    // stepped.
                    _result
                } finally {
                    statement.close()
                }
            }
        }
    }

    /**
     * Maps rows to RewardRecord using the class's own sql and params. In the code shown, only
     * branch 5 of invoke calls it.
     */
    private fun queryPayRecords(connection: SQLiteConnection): List<RewardRecord> {
        // The statement is prepared and closed here in the same way as in the invoke branches.
        val _stmt = connection.prepare(sql)
        try {
            // The index is incremented as a separate step here, but the positions filled are the
            // same as in invoke: 1, 2 and so on, each value converted with toLong.
            var _argIndex = 1
            for (_item in params) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            // Fourteen columns are resolved before stepping. Of these, only storeFront and detail
            // are allowed to be NULL.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfTargetType = getColumnIndexOrThrow(_stmt, "targetType")
            val _columnIndexOfTargetId = getColumnIndexOrThrow(_stmt, "targetId")
            val _columnIndexOfPayMethod = getColumnIndexOrThrow(_stmt, "payMethod")
            val _columnIndexOfTransactionId = getColumnIndexOrThrow(_stmt, "transactionId")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfAmount = getColumnIndexOrThrow(_stmt, "amount")
            val _columnIndexOfTotalAmount = getColumnIndexOrThrow(_stmt, "totalAmount")
            val _columnIndexOfCurrency = getColumnIndexOrThrow(_stmt, "currency")
            val _columnIndexOfStoreFront = getColumnIndexOrThrow(_stmt, "storeFront")
            val _columnIndexOfDetail = getColumnIndexOrThrow(_stmt, "detail")
            val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
            val _columnIndexOfState = getColumnIndexOrThrow(_stmt, "state")
            val _result = mutableListOf<RewardRecord>()
            // Each stepped row becomes one RewardRecord, appended in result order.
            while (_stmt.step()) {
                val _item_1: RewardRecord
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpUserId: Long
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                val _tmpTargetType: Short
                // targetType is narrowed to Short, so a stored 40000 becomes -25536.
                _tmpTargetType = _stmt.getLong(_columnIndexOfTargetType).toInt().toShort()
                val _tmpTargetId: Long
                _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId)
                val _tmpPayMethod: Byte
                // payMethod here, and type two reads later, are narrowed to Byte. Each keeps its
                // low eight bits, so 200 becomes -56.
                _tmpPayMethod = _stmt.getLong(_columnIndexOfPayMethod).toInt().toByte()
                val _tmpTransactionId: String
                // transactionId and currency are read without isNull checks, so the query must
                // supply text in both columns.
                _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
                val _tmpType: Byte
                _tmpType = _stmt.getLong(_columnIndexOfType).toInt().toByte()
                val _tmpAmount: Int
                // amount and totalAmount are narrowed from Long to Int, keeping the low 32 bits.
                _tmpAmount = _stmt.getLong(_columnIndexOfAmount).toInt()
                val _tmpTotalAmount: Int
                _tmpTotalAmount = _stmt.getLong(_columnIndexOfTotalAmount).toInt()
                val _tmpCurrency: String
                _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                // storeFront and detail are checked with isNull first, so a missing value stays
                // null instead of being read as text.
                val _tmpStoreFront: String?
                if (_stmt.isNull(_columnIndexOfStoreFront)) {
                    _tmpStoreFront = null
                } else {
                    _tmpStoreFront = _stmt.getText(_columnIndexOfStoreFront)
                }
                val _tmpDetail: String?
                if (_stmt.isNull(_columnIndexOfDetail)) {
                    _tmpDetail = null
                } else {
                    _tmpDetail = _stmt.getText(_columnIndexOfDetail)
                }
                val _tmpCreateTime: Long
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                val _tmpState: Int
                _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
                _item_1 =
                    RewardRecord(
                        _tmpId,
                        _tmpUserId,
                        _tmpTargetType,
                        _tmpTargetId,
                        _tmpPayMethod,
                        _tmpTransactionId,
                        _tmpType,
                        _tmpAmount,
                        _tmpTotalAmount,
                        _tmpCurrency,
                        _tmpStoreFront,
                        _tmpDetail,
                        _tmpCreateTime,
                        _tmpState
                    )
                _result += _item_1
            }
            // Although the return is inside try, the finally block still closes the statement
            // before the caller receives the list.
            return _result
        } finally {
            // Closing here covers both a normal return and an exception thrown while binding,
            // resolving columns or mapping a row.
            _stmt.close()
        }
    }
}
