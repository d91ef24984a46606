/*
 * Loads reports of one target type whose state is not null, joins each to the reported row, and
 * returns a LinkedHashMap keyed by the report paired with the user who filed it. Every loader
 * walks the same prepared statement several times. Early passes gather foreign ids into sparse
 * maps, the DAO batch-loads those maps, and a last pass builds the entities and looks the related
 * rows up. Between passes the statement is reset, so stepping restarts from the first row with the
 * bound target type kept. A missing required relation or an all-null joined row aborts the load
 * with an error, and the statement is closed either way.
 */
package app.content

import androidx.collection.LongSparseArray
import androidx.room.AmbiguousColumnResolver
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import date.Birthday
import date.BirthdayFactory
import app.entity.Comment
import app.entity.Content
import app.entity.ReportSimple
import entity.UserEntity
import app.cache.relation.CommentWithUser
import app.cache.relation.ContentWithAuthors
import app.cache.relation.ReportWithUser

// Maps each report of one target type (with the user who filed it) to its reported target:
// arity 0 joins contents, 1 joins comments, anything else joins users.
class ReportRelationQuery(
    val targetType: Short,
    val dao: ContentDao,
    val arity: Int,
) : Function1<Any, Any> {
    /**
     * Takes the connection as an untyped argument, and a value that is not a SQLiteConnection
     * fails the cast with a ClassCastException before any SQL runs. The result is one of three
     * differently typed maps returned as Any, so the caller must cast it according to the arity it
     * chose.
     */
    override fun invoke(p: Any): Any {
        // Only 0 and 1 have their own branches; every other value, negative ones included, takes
        // the user-target path in the else branch.
        return when (arity) {
            // Contents path, whose map values are a content together with its authors and
            // relations lists.
            0 -> loadContentRelations(p)
            // Comments path, whose map values are a comment together with the user who wrote it.
            1 -> loadCommentRelations(p)
            else -> {
                // The user-target path follows the same steps as the two helpers: collect filer
                // ids, batch-load them, then map every row.
                val _connection = p as SQLiteConnection
                // Reports and users both have id, createTime and state columns, so SELECT * yields
                // duplicate names, and only the resolver below tells the report's id apart from
                // the target user's id. The state filter keeps every report whose state is set,
                // whatever its value.
                val _sql: String =
                    "SELECT * FROM reports AS r INNER JOIN users AS u ON r.targetId = u.id WHERE r.targetType = ? AND r.state IS NOT NULL"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The try/finally ties the statement's lifetime to this call, so it is closed
                // whether mapping succeeds or error() throws midway.
                try {
                    // SQLite parameters are numbered from 1, so index 1 is the single placeholder
                    // in the WHERE clause.
                    var _argIndex: Int = 1
                    // The Short target type is widened to Long because the statement binds 64-bit
                    // integers; widening keeps sign and value, so 3 binds as 3L.
                    _stmt.bindLong(_argIndex, targetType.toLong())
                    // AmbiguousColumnResolver matches the result's column names against two
                    // ordered name lists and returns one index array per list. After that,
                    // _stmtIndexes[0][k] is the k-th report column and _stmtIndexes[1][k] the k-th
                    // user column, even where both sides are called id or state.
                    val _stmtIndexes: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(), arrayOf(
                            arrayOf(
                                    "id",
                                    "userId",
                                    "targetType",
                                    "targetId",
                                    "reason",
                                    "content",
                                    "images",
                                    "createTime",
                                    "updateTime",
                                    "state",
                                    ),
                            arrayOf(
                                    "id",
                                    "createTime",
                                    "state",
                                    "openId",
                                    "nickname",
                                    "avatar",
                                    "intro",
                                    "voice",
                                    "gender",
                                    "birthday",
                                    "deviceNum",
                                    "following",
                                    "followers",
                                    "type",
                                    "nicknameState",
                                    "avatarState",
                                    "introState",
                                    "voiceState",
                                    "commentPrivilegeState",
                                    "publishPrivilegeState",
                                    "rewardPrivilegeState",
                                    "localSyncTime",
                                    ),
                            ))
                    // Keyed by the filer's userId with null placeholders, which the batch load is
                    // expected to replace with users; an id still null in the last pass stops
                    // mapping with an error.
                    val _map: LongSparseArray<UserEntity?> = LongSparseArray<UserEntity?>()
                    // The first pass only gathers keys, and putting the same userId twice just
                    // overwrites the placeholder, so each filer appears once in the batch however
                    // many reports they filed.
                    while (_stmt.step()) {
                        val _tmpKey: Long = _stmt.getLong(_stmtIndexes[0][1])
                        _map.put(_tmpKey, null)
                    }
                    // Resetting rewinds the cursor so the next pass sees every row again; SQLite's
                    // reset keeps parameter bindings, so the targetType bound above still applies.
                    _stmt.reset()
                    // Runs before the mapping loop because each row's key needs its filer already
                    // present in _map.
                    dao.loadUsers(_connection, _map)
                    // LinkedHashMap keeps the entries in the order the query returned the rows.
                    val _result: MutableMap<ReportWithUser, UserEntity> =
                            LinkedHashMap<ReportWithUser, UserEntity>()
                    // The final pass turns each row into a report-with-filer key and the joined
                    // target user as the value.
                    while (_stmt.step()) {
                        val _key: ReportWithUser
                        // Report fields come only from the first resolved index set, so the
                        // report's own id is never confused with the user id that shares the
                        // column name.
                        val _tmpId: Long = _stmt.getLong(_stmtIndexes[0][0])
                        val _tmpUserId: Long = _stmt.getLong(_stmtIndexes[0][1])
                        // Narrowing conversions truncate without any check: a stored targetType of
                        // 70000 would come back as 70000 - 65536 = 4464.
                        val _tmpTargetType: Short = _stmt.getLong(_stmtIndexes[0][2]).toShort()
                        val _tmpTargetId: Long = _stmt.getLong(_stmtIndexes[0][3])
                        val _tmpReason: Int = _stmt.getLong(_stmtIndexes[0][4]).toInt()
                        // Nullable report columns are checked with isNull first, so SQL NULL maps
                        // to Kotlin null rather than to whatever value a typed getter would give.
                        val _tmpContent: String?
                        if (_stmt.isNull(_stmtIndexes[0][5])) {
                            _tmpContent = null
                        } else {
                            _tmpContent = _stmt.getText(_stmtIndexes[0][5])
                        }
                        val _tmpImages: String?
                        if (_stmt.isNull(_stmtIndexes[0][6])) {
                            _tmpImages = null
                        } else {
                            _tmpImages = _stmt.getText(_stmtIndexes[0][6])
                        }
                        val _tmpCreateTime: Long = _stmt.getLong(_stmtIndexes[0][7])
                        val _tmpUpdateTime: Long?
                        if (_stmt.isNull(_stmtIndexes[0][8])) {
                            _tmpUpdateTime = null
                        } else {
                            _tmpUpdateTime = _stmt.getLong(_stmtIndexes[0][8])
                        }
                        val _tmpState: Int?
                        if (_stmt.isNull(_stmtIndexes[0][9])) {
                            _tmpState = null
                        } else {
                            _tmpState = _stmt.getLong(_stmtIndexes[0][9]).toInt()
                        }
                        // The report is built before the lookup because the key pairs it with the
                        // filer found through the same row's userId.
                        val _tmpReportSimple: ReportSimple =
                                ReportSimple(
                                        id = _tmpId,
                                        userId = _tmpUserId,
                                        targetType = _tmpTargetType,
                                        targetId = _tmpTargetId,
                                        reason = _tmpReason,
                                        content = _tmpContent,
                                        images = _tmpImages,
                                        createTime = _tmpCreateTime,
                                        updateTime = _tmpUpdateTime,
                                        state = _tmpState,
                                        )
                        // The filer id is read again from the same column as _tmpUserId and serves
                        // as the lookup key into the batch-loaded map.
                        val _tmpKey_1: Long = _stmt.getLong(_stmtIndexes[0][1])
                        val _tmp_1: UserEntity? = _map.get(_tmpKey_1)
                        // This branch is reached only when the batch load did not supply the
                        // filer. The error aborts the whole call, and rows mapped so far are
                        // discarded because nothing is returned.
                        if (_tmp_1 == null) {
                            error("Relationship item 'operator' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")
                        }
                        // The key holds both the report and the filer, so its equality decides
                        // whether two rows collapse into one map entry.
                        _key = ReportWithUser(
                                report = _tmpReportSimple,
                                operator = _tmp_1,
                                )
                        val _value: UserEntity
                        // The value counts as absent only when all 22 mapped user columns are NULL
                        // at once; one non-null column, such as the id, sends the row to the else
                        // branch.
                        if (_stmt.isNull(_stmtIndexes[1][0]) && _stmt.isNull(_stmtIndexes[1][1]) && _stmt.isNull(_stmtIndexes[1][2]) && _stmt.isNull(_stmtIndexes[1][3]) && _stmt.isNull(_stmtIndexes[1][4]) && _stmt.isNull(_stmtIndexes[1][5]) && _stmt.isNull(_stmtIndexes[1][6]) && _stmt.isNull(_stmtIndexes[1][7]) && _stmt.isNull(_stmtIndexes[1][8]) && _stmt.isNull(_stmtIndexes[1][9]) && _stmt.isNull(_stmtIndexes[1][10]) && _stmt.isNull(_stmtIndexes[1][11]) && _stmt.isNull(_stmtIndexes[1][12]) && _stmt.isNull(_stmtIndexes[1][13]) && _stmt.isNull(_stmtIndexes[1][14]) && _stmt.isNull(_stmtIndexes[1][15]) && _stmt.isNull(_stmtIndexes[1][16]) && _stmt.isNull(_stmtIndexes[1][17]) && _stmt.isNull(_stmtIndexes[1][18]) && _stmt.isNull(_stmtIndexes[1][19]) && _stmt.isNull(_stmtIndexes[1][20]) && _stmt.isNull(_stmtIndexes[1][21])) {
                            // An error is raised rather than a null stored, because the map's
                            // value type is a non-null UserEntity.
                            error("The column(s) of the map value object of type 'User' are NULL but the map's value type argument expect it to be NON-NULL")
                        } else {
                            // Here the second resolved index set gives the users table's id, not
                            // the report id of the same name.
                            val _tmpId_1: Long = _stmt.getLong(_stmtIndexes[1][0])
                            val _tmpCreateTime_1: Long = _stmt.getLong(_stmtIndexes[1][1])
                            // The user's state is read as a non-null Int, unlike the report's
                            // nullable state read earlier from the other column set.
                            val _tmpState_1: Int = _stmt.getLong(_stmtIndexes[1][2]).toInt()
                            val _tmpOpenId: String?
                            if (_stmt.isNull(_stmtIndexes[1][3])) {
                                _tmpOpenId = null
                            } else {
                                _tmpOpenId = _stmt.getText(_stmtIndexes[1][3])
                            }
                            // The nickname is read without an isNull check, so this mapping treats
                            // it as a required text column.
                            val _tmpNickname: String = _stmt.getText(_stmtIndexes[1][4])
                            val _tmpAvatar: String?
                            if (_stmt.isNull(_stmtIndexes[1][5])) {
                                _tmpAvatar = null
                            } else {
                                _tmpAvatar = _stmt.getText(_stmtIndexes[1][5])
                            }
                            val _tmpIntro: String?
                            if (_stmt.isNull(_stmtIndexes[1][6])) {
                                _tmpIntro = null
                            } else {
                                _tmpIntro = _stmt.getText(_stmtIndexes[1][6])
                            }
                            val _tmpVoice: String?
                            if (_stmt.isNull(_stmtIndexes[1][7])) {
                                _tmpVoice = null
                            } else {
                                _tmpVoice = _stmt.getText(_stmtIndexes[1][7])
                            }
                            val _tmpGender: String?
                            if (_stmt.isNull(_stmtIndexes[1][8])) {
                                _tmpGender = null
                            } else {
                                _tmpGender = _stmt.getText(_stmtIndexes[1][8])
                            }
                            val _tmp_2: String?
                            if (_stmt.isNull(_stmtIndexes[1][9])) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getText(_stmtIndexes[1][9])
                            }
                            // The birthday text is converted only when present, so a NULL column
                            // leaves the birthday null instead of reaching the parser.
                            val _tmpBirthday: Birthday?
                            if (_tmp_2 != null) {
                                _tmpBirthday = BirthdayFactory.parse(Birthday, _tmp_2)
                            } else {
                                _tmpBirthday = null
                            }
                            val _tmpDeviceNum: Int = _stmt.getLong(_stmtIndexes[1][10]).toInt()
                            // following is narrowed to Short and the state columns below to Byte;
                            // for example, a stored 300 in a Byte field becomes 300 - 256 = 44.
                            val _tmpFollowing: Short = _stmt.getLong(_stmtIndexes[1][11]).toShort()
                            val _tmpFollowers: Long = _stmt.getLong(_stmtIndexes[1][12])
                            val _tmpType: Int = _stmt.getLong(_stmtIndexes[1][13]).toInt()
                            val _tmpNicknameState: Byte = _stmt.getLong(_stmtIndexes[1][14]).toByte()
                            val _tmpAvatarState: Byte = _stmt.getLong(_stmtIndexes[1][15]).toByte()
                            val _tmpIntroState: Byte = _stmt.getLong(_stmtIndexes[1][16]).toByte()
                            val _tmpVoiceState: Byte = _stmt.getLong(_stmtIndexes[1][17]).toByte()
                            val _tmpCommentPrivilegeState: Byte = _stmt.getLong(_stmtIndexes[1][18]).toByte()
                            val _tmpPublishPrivilegeState: Byte = _stmt.getLong(_stmtIndexes[1][19]).toByte()
                            val _tmpRewardPrivilegeState: Byte = _stmt.getLong(_stmtIndexes[1][20]).toByte()
                            val _tmpLocalSyncTime: Long = _stmt.getLong(_stmtIndexes[1][21])
                            // Constructor arguments are passed by name, so their order can differ
                            // from the resolver's column order without fields getting mixed up.
                            _value =
                                    UserEntity(
                                            id = _tmpId_1,
                                            openId = _tmpOpenId,
                                            nickname = _tmpNickname,
                                            avatar = _tmpAvatar,
                                            intro = _tmpIntro,
                                            voice = _tmpVoice,
                                            gender = _tmpGender,
                                            birthday = _tmpBirthday,
                                            deviceNum = _tmpDeviceNum,
                                            following = _tmpFollowing,
                                            followers = _tmpFollowers,
                                            createTime = _tmpCreateTime_1,
                                            type = _tmpType,
                                            nicknameState = _tmpNicknameState,
                                            avatarState = _tmpAvatarState,
                                            introState = _tmpIntroState,
                                            voiceState = _tmpVoiceState,
                                            commentPrivilegeState = _tmpCommentPrivilegeState,
                                            publishPrivilegeState = _tmpPublishPrivilegeState,
                                            rewardPrivilegeState = _tmpRewardPrivilegeState,
                                            state = _tmpState_1,
                                            localSyncTime = _tmpLocalSyncTime,
                                            )
                        }
                        // When two rows yield equal keys, the first row's value is kept and later
                        // ones are dropped; what counts as equal is up to ReportWithUser.
                        if (!_result.containsKey(_key)) {
                            _result.put(_key, _value)
                        }
                    }
                    // The map is the value of the try expression and therefore of this when
                    // branch, and finally still closes the statement before invoke returns.
                    _result
                } finally {
                    // Each invocation prepares and closes its own statement, so nothing carries
                    // over between calls.
                    _stmt.close()
                }
            }
        }
    }

    /**
     * Handles reports on contents. Each value needs the content row plus two lists keyed by
     * content id, filled by two separate DAO batch loads, so this path walks the rows three times:
     * filers, content ids, then mapping.
     */
    private fun loadContentRelations(p: Any): Any {
        val _connection = p as SQLiteConnection
        // The contents table also has content, createTime, updateTime and state columns like
        // reports, so reading the right columns again depends on the two resolver name lists.
        val _sql: String =
            "SELECT * FROM reports AS r INNER JOIN contents AS c ON r.targetId = c.id WHERE r.targetType = ? AND r.state IS NOT NULL"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, targetType.toLong())
            // The second list has 31 names, and the all-null check and the reads below index it
            // from 0 to 30, so adding or removing a name means renumbering every later index.
            val _stmtIndexes: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(), arrayOf(
                    arrayOf(
                            "id",
                            "userId",
                            "targetType",
                            "targetId",
                            "reason",
                            "content",
                            "images",
                            "createTime",
                            "updateTime",
                            "state",
                            ),
                    arrayOf(
                            "id",
                            "content",
                            "createTime",
                            "updateTime",
                            "state",
                            "type",
                            "title",
                            "subtitle",
                            "img",
                            "normalizedName",
                            "parentId",
                            "score",
                            "pvs",
                            "likes",
                            "dislikes",
                            "favorites",
                            "rewards",
                            "rewardTotal",
                            "comments",
                            "subComments",
                            "shares",
                            "danmus",
                            "relatedContents",
                            "followers",
                            "users",
                            "rewardState",
                            "creatorId",
                            "config",
                            "location",
                            "extra",
                            "localSyncTime",
                            ),
                    ))
            // Same filer map as on the user path: userId keys seeded with null for loadUsers to
            // fill.
            val _map: LongSparseArray<UserEntity?> = LongSparseArray<UserEntity?>()
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_stmtIndexes[0][1])
                _map.put(_tmpKey, null)
            }
            _stmt.reset()
            dao.loadUsers(_connection, _map)
            // Both maps are keyed by content id and seeded with empty ArrayLists before the DAO
            // loads run, which is what lets a content with no matching rows still map to an empty
            // list.
            val _map_1: LongSparseArray<MutableList<UserEntity>> = LongSparseArray<MutableList<UserEntity>>()
            val _map_2: LongSparseArray<MutableList<Content>> = LongSparseArray<MutableList<Content>>()
            // The second pass collects target content ids. The containsKey guard keeps an existing
            // list when several reports point at the same content, so three reports on content 7
            // leave one list for 7.
            while (_stmt.step()) {
                val _tmpKey_1: Long = _stmt.getLong(_stmtIndexes[1][0])
                if (!_map_1.containsKey(_tmpKey_1)) {
                    _map_1.put(_tmpKey_1, ArrayList<UserEntity>())
                }
                // The content id is read a second time from the same column, so both maps get
                // exactly the same key set.
                val _tmpKey_2: Long = _stmt.getLong(_stmtIndexes[1][0])
                if (!_map_2.containsKey(_tmpKey_2)) {
                    _map_2.put(_tmpKey_2, ArrayList<Content>())
                }
            }
            // Reset again before the final pass, with the targetType binding kept.
            _stmt.reset()
            // Both batch loads finish before mapping starts, because every row's value needs its
            // authors and relations lists already filled.
            dao.loadContributors(_connection, _map_1)
            dao.loadContentRelations(_connection, _map_2)
            val _result: MutableMap<ReportWithUser, ContentWithAuthors> =
                    LinkedHashMap<ReportWithUser, ContentWithAuthors>()
            // The final pass rebuilds the report and its filer as the key, then the content with
            // its two lists as the value.
            while (_stmt.step()) {
                val _key: ReportWithUser
                val _tmpId: Long = _stmt.getLong(_stmtIndexes[0][0])
                val _tmpUserId: Long = _stmt.getLong(_stmtIndexes[0][1])
                val _tmpTargetType: Short = _stmt.getLong(_stmtIndexes[0][2]).toShort()
                val _tmpTargetId: Long = _stmt.getLong(_stmtIndexes[0][3])
                val _tmpReason: Int = _stmt.getLong(_stmtIndexes[0][4]).toInt()
                val _tmpContent: String?
                if (_stmt.isNull(_stmtIndexes[0][5])) {
                    _tmpContent = null
                } else {
                    _tmpContent = _stmt.getText(_stmtIndexes[0][5])
                }
                val _tmpImages: String?
                if (_stmt.isNull(_stmtIndexes[0][6])) {
                    _tmpImages = null
                } else {
                    _tmpImages = _stmt.getText(_stmtIndexes[0][6])
                }
                val _tmpCreateTime: Long = _stmt.getLong(_stmtIndexes[0][7])
                val _tmpUpdateTime: Long?
                if (_stmt.isNull(_stmtIndexes[0][8])) {
                    _tmpUpdateTime = null
                } else {
                    _tmpUpdateTime = _stmt.getLong(_stmtIndexes[0][8])
                }
                val _tmpState: Int?
                if (_stmt.isNull(_stmtIndexes[0][9])) {
                    _tmpState = null
                } else {
                    _tmpState = _stmt.getLong(_stmtIndexes[0][9]).toInt()
                }
                val _tmpReportSimple: ReportSimple =
                        ReportSimple(
                                id = _tmpId,
                                userId = _tmpUserId,
                                targetType = _tmpTargetType,
                                targetId = _tmpTargetId,
                                reason = _tmpReason,
                                content = _tmpContent,
                                images = _tmpImages,
                                createTime = _tmpCreateTime,
                                updateTime = _tmpUpdateTime,
                                state = _tmpState,
                                )
                // Looks up the filer fetched after the first pass; null means the batch load did
                // not supply that userId.
                val _tmpKey_3: Long = _stmt.getLong(_stmtIndexes[0][1])
                val _tmp_1: UserEntity? = _map.get(_tmpKey_3)
                if (_tmp_1 == null) {
                    error("Relationship item 'operator' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")
                }
                _key = ReportWithUser(
                        report = _tmpReportSimple,
                        operator = _tmp_1,
                        )
                val _value: ContentWithAuthors
                // Raised only when all 31 content columns are NULL together.
                if (_stmt.isNull(_stmtIndexes[1][0]) && _stmt.isNull(_stmtIndexes[1][1]) && _stmt.isNull(_stmtIndexes[1][2]) && _stmt.isNull(_stmtIndexes[1][3]) && _stmt.isNull(_stmtIndexes[1][4]) && _stmt.isNull(_stmtIndexes[1][5]) && _stmt.isNull(_stmtIndexes[1][6]) && _stmt.isNull(_stmtIndexes[1][7]) && _stmt.isNull(_stmtIndexes[1][8]) && _stmt.isNull(_stmtIndexes[1][9]) && _stmt.isNull(_stmtIndexes[1][10]) && _stmt.isNull(_stmtIndexes[1][11]) && _stmt.isNull(_stmtIndexes[1][12]) && _stmt.isNull(_stmtIndexes[1][13]) && _stmt.isNull(_stmtIndexes[1][14]) && _stmt.isNull(_stmtIndexes[1][15]) && _stmt.isNull(_stmtIndexes[1][16]) && _stmt.isNull(_stmtIndexes[1][17]) && _stmt.isNull(_stmtIndexes[1][18]) && _stmt.isNull(_stmtIndexes[1][19]) && _stmt.isNull(_stmtIndexes[1][20]) && _stmt.isNull(_stmtIndexes[1][21]) && _stmt.isNull(_stmtIndexes[1][22]) && _stmt.isNull(_stmtIndexes[1][23]) && _stmt.isNull(_stmtIndexes[1][24]) && _stmt.isNull(_stmtIndexes[1][25]) && _stmt.isNull(_stmtIndexes[1][26]) && _stmt.isNull(_stmtIndexes[1][27]) && _stmt.isNull(_stmtIndexes[1][28]) && _stmt.isNull(_stmtIndexes[1][29]) && _stmt.isNull(_stmtIndexes[1][30])) {
                    error("The column(s) of the map value object of type 'ContentWithAuthors' are NULL but the map's value type argument expect it to be NON-NULL")
                } else {
                    val _tmpId_1: Long = _stmt.getLong(_stmtIndexes[1][0])
                    // content and title are read without an isNull check, so this mapping treats
                    // them as required text columns.
                    val _tmpContent_1: String = _stmt.getText(_stmtIndexes[1][1])
                    val _tmpCreateTime_1: Long = _stmt.getLong(_stmtIndexes[1][2])
                    val _tmpUpdateTime_1: Long?
                    if (_stmt.isNull(_stmtIndexes[1][3])) {
                        _tmpUpdateTime_1 = null
                    } else {
                        _tmpUpdateTime_1 = _stmt.getLong(_stmtIndexes[1][3])
                    }
                    val _tmpState_1: Int = _stmt.getLong(_stmtIndexes[1][4]).toInt()
                    val _tmpType: Int = _stmt.getLong(_stmtIndexes[1][5]).toInt()
                    val _tmpTitle: String = _stmt.getText(_stmtIndexes[1][6])
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(_stmtIndexes[1][7])) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(_stmtIndexes[1][7])
                    }
                    val _tmpImg: String?
                    if (_stmt.isNull(_stmtIndexes[1][8])) {
                        _tmpImg = null
                    } else {
                        _tmpImg = _stmt.getText(_stmtIndexes[1][8])
                    }
                    val _tmpNormalizedName: String?
                    if (_stmt.isNull(_stmtIndexes[1][9])) {
                        _tmpNormalizedName = null
                    } else {
                        _tmpNormalizedName = _stmt.getText(_stmtIndexes[1][9])
                    }
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_stmtIndexes[1][10])) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_stmtIndexes[1][10])
                    }
                    // score is narrowed from Double to Float, which keeps about seven significant
                    // digits, so 0.123456789 reads back as roughly 0.12345679.
                    val _tmpScore: Float = _stmt.getDouble(_stmtIndexes[1][11]).toFloat()
                    val _tmpPvs: Long = _stmt.getLong(_stmtIndexes[1][12])
                    val _tmpLikes: Int = _stmt.getLong(_stmtIndexes[1][13]).toInt()
                    val _tmpDislikes: Int = _stmt.getLong(_stmtIndexes[1][14]).toInt()
                    val _tmpFavorites: Int = _stmt.getLong(_stmtIndexes[1][15]).toInt()
                    val _tmpRewards: Long = _stmt.getLong(_stmtIndexes[1][16])
                    val _tmpRewardTotal: Long = _stmt.getLong(_stmtIndexes[1][17])
                    val _tmpComments: Int = _stmt.getLong(_stmtIndexes[1][18]).toInt()
                    val _tmpSubComments: Int = _stmt.getLong(_stmtIndexes[1][19]).toInt()
                    val _tmpShares: Int = _stmt.getLong(_stmtIndexes[1][20]).toInt()
                    val _tmpDanmus: Int = _stmt.getLong(_stmtIndexes[1][21]).toInt()
                    val _tmpRelatedContents: Int = _stmt.getLong(_stmtIndexes[1][22]).toInt()
                    val _tmpFollowers: Long = _stmt.getLong(_stmtIndexes[1][23])
                    val _tmpUsers: Long = _stmt.getLong(_stmtIndexes[1][24])
                    val _tmpRewardState: Byte = _stmt.getLong(_stmtIndexes[1][25]).toByte()
                    val _tmpCreatorId: Long?
                    if (_stmt.isNull(_stmtIndexes[1][26])) {
                        _tmpCreatorId = null
                    } else {
                        _tmpCreatorId = _stmt.getLong(_stmtIndexes[1][26])
                    }
                    val _tmpConfig: String?
                    if (_stmt.isNull(_stmtIndexes[1][27])) {
                        _tmpConfig = null
                    } else {
                        _tmpConfig = _stmt.getText(_stmtIndexes[1][27])
                    }
                    val _tmpLocation: String?
                    if (_stmt.isNull(_stmtIndexes[1][28])) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = _stmt.getText(_stmtIndexes[1][28])
                    }
                    val _tmp_2: String?
                    if (_stmt.isNull(_stmtIndexes[1][29])) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_stmtIndexes[1][29])
                    }
                    val _tmpLocalSyncTime: Long = _stmt.getLong(_stmtIndexes[1][30])
                    // The named arguments follow the entity's parameters, not the resolver list,
                    // which starts with id, content and createTime.
                    val _tmpContent_2: Content = Content(
                            id = _tmpId_1,
                            type = _tmpType,
                            title = _tmpTitle,
                            subtitle = _tmpSubtitle,
                            content = _tmpContent_1,
                            img = _tmpImg,
                            normalizedName = _tmpNormalizedName,
                            parentId = _tmpParentId,
                            score = _tmpScore,
                            pvs = _tmpPvs,
                            likes = _tmpLikes,
                            dislikes = _tmpDislikes,
                            favorites = _tmpFavorites,
                            rewards = _tmpRewards,
                            rewardTotal = _tmpRewardTotal,
                            comments = _tmpComments,
                            subComments = _tmpSubComments,
                            shares = _tmpShares,
                            danmus = _tmpDanmus,
                            relatedContents = _tmpRelatedContents,
                            followers = _tmpFollowers,
                            users = _tmpUsers,
                            createTime = _tmpCreateTime_1,
                            updateTime = _tmpUpdateTime_1,
                            rewardState = _tmpRewardState,
                            state = _tmpState_1,
                            creatorId = _tmpCreatorId,
                            config = _tmpConfig,
                            location = _tmpLocation,
                            extra = _tmp_2,
                            localSyncTime = _tmpLocalSyncTime,
                            )
                    // This is the same content id that seeded _map_1 and _map_2 in the second
                    // pass, so both lookups find a seeded entry.
                    val _tmpKey_4: Long = _stmt.getLong(_stmtIndexes[1][0])
                    val _tmp_3: List<UserEntity>? = _map_1.get(_tmpKey_4)
                    // Null here would mean the id is absent from the seeded map, and the error
                    // then aborts the load like the other missing-relation checks.
                    if (_tmp_3 == null) {
                        error("Required value was null.")
                    }
                    val _tmpAuthors: List<UserEntity> = _tmp_3
                    val _tmpKey_5: Long = _stmt.getLong(_stmtIndexes[1][0])
                    val _tmp_4: List<Content>? = _map_2.get(_tmpKey_5)
                    if (_tmp_4 == null) {
                        error("Required value was null.")
                    }
                    val _tmpRelations: List<Content> = _tmp_4
                    // authors and relations are the list objects held in the sparse maps, so rows
                    // reporting the same content share one list instance.
                    _value = ContentWithAuthors(
                            content = _tmpContent_2,
                            authors = _tmpAuthors,
                            relations = _tmpRelations,
                            )
                }
                // Equal keys keep the first content value seen.
                if (!_result.containsKey(_key)) {
                    _result.put(_key, _value)
                }
            }
            // Returned from inside try, so finally closes the statement before the caller gets the
            // map.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Handles reports on comments. Each row involves two users, the one who filed the report and
     * the one who wrote the comment, and each is resolved through its own map and loadUsers call.
     */
    private fun loadCommentRelations(p: Any): Any {
        val _connection = p as SQLiteConnection
        val _sql: String =
            "SELECT * FROM reports AS r INNER JOIN comments AS c ON r.targetId = c.id WHERE r.targetType = ? AND r.state IS NOT NULL"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, targetType.toLong())
            val _stmtIndexes: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(), arrayOf(
                    arrayOf(
                            "id",
                            "userId",
                            "targetType",
                            "targetId",
                            "reason",
                            "content",
                            "images",
                            "createTime",
                            "updateTime",
                            "state",
                            ),
                    arrayOf(
                            "id",
                            "userId",
                            "targetType",
                            "targetId",
                            "content",
                            "createTime",
                            "state",
                            "parentId",
                            "position",
                            "depth",
                            "image",
                            "audio",
                            "audioDuration",
                            "likes",
                            "dislikes",
                            "subComments",
                            ),
                    ))
            // Map of report filers, keyed by the report's userId.
            val _map: LongSparseArray<UserEntity?> = LongSparseArray<UserEntity?>()
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_stmtIndexes[0][1])
                _map.put(_tmpKey, null)
            }
            _stmt.reset()
            dao.loadUsers(_connection, _map)
            // Map of comment authors, keyed by the comment's userId from the second index set. It
            // is kept apart from the filer map, so someone who is both filer and author appears in
            // both batches.
            val _map_1: LongSparseArray<UserEntity?> = LongSparseArray<UserEntity?>()
            while (_stmt.step()) {
                val _tmpKey_1: Long = _stmt.getLong(_stmtIndexes[1][1])
                _map_1.put(_tmpKey_1, null)
            }
            // Third reset, so the mapping pass below is the third walk over the same rows.
            _stmt.reset()
            dao.loadUsers(_connection, _map_1)
            val _result: MutableMap<ReportWithUser, CommentWithUser> =
                    LinkedHashMap<ReportWithUser, CommentWithUser>()
            // The final pass builds the key from report columns and filer, and the value from
            // comment columns and author.
            while (_stmt.step()) {
                val _key: ReportWithUser
                val _tmpId: Long = _stmt.getLong(_stmtIndexes[0][0])
                val _tmpUserId: Long = _stmt.getLong(_stmtIndexes[0][1])
                val _tmpTargetType: Short = _stmt.getLong(_stmtIndexes[0][2]).toShort()
                val _tmpTargetId: Long = _stmt.getLong(_stmtIndexes[0][3])
                val _tmpReason: Int = _stmt.getLong(_stmtIndexes[0][4]).toInt()
                val _tmpContent: String?
                if (_stmt.isNull(_stmtIndexes[0][5])) {
                    _tmpContent = null
                } else {
                    _tmpContent = _stmt.getText(_stmtIndexes[0][5])
                }
                val _tmpImages: String?
                if (_stmt.isNull(_stmtIndexes[0][6])) {
                    _tmpImages = null
                } else {
                    _tmpImages = _stmt.getText(_stmtIndexes[0][6])
                }
                val _tmpCreateTime: Long = _stmt.getLong(_stmtIndexes[0][7])
                val _tmpUpdateTime: Long?
                if (_stmt.isNull(_stmtIndexes[0][8])) {
                    _tmpUpdateTime = null
                } else {
                    _tmpUpdateTime = _stmt.getLong(_stmtIndexes[0][8])
                }
                val _tmpState: Int?
                if (_stmt.isNull(_stmtIndexes[0][9])) {
                    _tmpState = null
                } else {
                    _tmpState = _stmt.getLong(_stmtIndexes[0][9]).toInt()
                }
                val _tmpReportSimple: ReportSimple =
                        ReportSimple(
                                id = _tmpId,
                                userId = _tmpUserId,
                                targetType = _tmpTargetType,
                                targetId = _tmpTargetId,
                                reason = _tmpReason,
                                content = _tmpContent,
                                images = _tmpImages,
                                createTime = _tmpCreateTime,
                                updateTime = _tmpUpdateTime,
                                state = _tmpState,
                                )
                val _tmpKey_2: Long = _stmt.getLong(_stmtIndexes[0][1])
                val _tmp_1: UserEntity? = _map.get(_tmpKey_2)
                if (_tmp_1 == null) {
                    error("Relationship item 'operator' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")
                }
                _key = ReportWithUser(
                        report = _tmpReportSimple,
                        operator = _tmp_1,
                        )
                val _value: CommentWithUser
                // Checks all 16 comment columns, and only a row where every one is NULL raises.
                if (_stmt.isNull(_stmtIndexes[1][0]) && _stmt.isNull(_stmtIndexes[1][1]) && _stmt.isNull(_stmtIndexes[1][2]) && _stmt.isNull(_stmtIndexes[1][3]) && _stmt.isNull(_stmtIndexes[1][4]) && _stmt.isNull(_stmtIndexes[1][5]) && _stmt.isNull(_stmtIndexes[1][6]) && _stmt.isNull(_stmtIndexes[1][7]) && _stmt.isNull(_stmtIndexes[1][8]) && _stmt.isNull(_stmtIndexes[1][9]) && _stmt.isNull(_stmtIndexes[1][10]) && _stmt.isNull(_stmtIndexes[1][11]) && _stmt.isNull(_stmtIndexes[1][12]) && _stmt.isNull(_stmtIndexes[1][13]) && _stmt.isNull(_stmtIndexes[1][14]) && _stmt.isNull(_stmtIndexes[1][15])) {
                    error("The column(s) of the map value object of type 'CommentWithUser' are NULL but the map's value type argument expect it to be NON-NULL")
                } else {
                    val _tmpId_1: Long = _stmt.getLong(_stmtIndexes[1][0])
                    val _tmpUserId_1: Long = _stmt.getLong(_stmtIndexes[1][1])
                    val _tmpTargetType_1: Short = _stmt.getLong(_stmtIndexes[1][2]).toShort()
                    val _tmpTargetId_1: Long = _stmt.getLong(_stmtIndexes[1][3])
                    val _tmpContent_1: String = _stmt.getText(_stmtIndexes[1][4])
                    val _tmpCreateTime_1: Long = _stmt.getLong(_stmtIndexes[1][5])
                    // Unlike the user and content state columns, the comment state is nullable and
                    // narrowed to Byte.
                    val _tmpState_1: Byte?
                    if (_stmt.isNull(_stmtIndexes[1][6])) {
                        _tmpState_1 = null
                    } else {
                        _tmpState_1 = _stmt.getLong(_stmtIndexes[1][6]).toByte()
                    }
                    val _tmpParentId: Long?
                    if (_stmt.isNull(_stmtIndexes[1][7])) {
                        _tmpParentId = null
                    } else {
                        _tmpParentId = _stmt.getLong(_stmtIndexes[1][7])
                    }
                    val _tmpPosition: Long = _stmt.getLong(_stmtIndexes[1][8])
                    val _tmpDepth: Int = _stmt.getLong(_stmtIndexes[1][9]).toInt()
                    val _tmpImage: String?
                    if (_stmt.isNull(_stmtIndexes[1][10])) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(_stmtIndexes[1][10])
                    }
                    val _tmpAudio: String?
                    if (_stmt.isNull(_stmtIndexes[1][11])) {
                        _tmpAudio = null
                    } else {
                        _tmpAudio = _stmt.getText(_stmtIndexes[1][11])
                    }
                    // audioDuration is a nullable Int, so NULL stays null rather than becoming 0.
                    val _tmp_2: Int?
                    if (_stmt.isNull(_stmtIndexes[1][12])) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_stmtIndexes[1][12]).toInt()
                    }
                    val _tmpLikes: Int = _stmt.getLong(_stmtIndexes[1][13]).toInt()
                    val _tmpDislikes: Int = _stmt.getLong(_stmtIndexes[1][14]).toInt()
                    val _tmpSubComments: Int = _stmt.getLong(_stmtIndexes[1][15]).toInt()
                    val _tmpComment: Comment = Comment(
                            id = _tmpId_1,
                            userId = _tmpUserId_1,
                            targetType = _tmpTargetType_1,
                            targetId = _tmpTargetId_1,
                            parentId = _tmpParentId,
                            position = _tmpPosition,
                            depth = _tmpDepth,
                            content = _tmpContent_1,
                            image = _tmpImage,
                            audio = _tmpAudio,
                            audioDuration = _tmp_2,
                            likes = _tmpLikes,
                            dislikes = _tmpDislikes,
                            subComments = _tmpSubComments,
                            createTime = _tmpCreateTime_1,
                            state = _tmpState_1,
                            )
                    // The author is looked up in _map_1, not _map, so an author missing from the
                    // second batch fails even if the same id was loaded as a filer.
                    val _tmpKey_3: Long = _stmt.getLong(_stmtIndexes[1][1])
                    val _tmp_3: UserEntity? = _map_1.get(_tmpKey_3)
                    if (_tmp_3 == null) {
                        error("Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")
                    }
                    _value = CommentWithUser(
                            comment = _tmpComment,
                            user = _tmp_3,
                            )
                }
                // Duplicate keys keep the first comment value, as on the other two paths.
                if (!_result.containsKey(_key)) {
                    _result.put(_key, _value)
                }
            }
            return _result
        } finally {
            // Closes the statement on a normal return and when an error is thrown.
            _stmt.close()
        }
    }
}
