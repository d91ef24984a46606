/*
 * Runs one query that joins operator log rows with user rows, and returns a map whose keys are
 * UserStateRecordObject values (log entry, operator and optional reason) and whose values are
 * UserEntity objects. The code walks the row set twice. The first pass only gathers operatorId and
 * reason keys into two U.v_2 maps. Those maps then go to loader.loadUsers and
 * loader.loadReportReasons. The second pass builds the entities and reads the operator and reason
 * back out of the maps. The row set is closed in a finally block on every exit path.
 */
package app.content

import app.entity.HistoryLogEntity
import app.entity.ReportReason
import app.entity.UserEntity
import app.userstate.UserStateRecordObject

class OperatorLogLoader(
    val sql: String,
    val parentId: Short,
    val ids: List<Short>,
    val loader: RelationDao,
    // Every mode runs the same query mapping.
    val mode: Int,
) : (P4.a_2) -> Map<UserStateRecordObject, UserEntity> {
    /**
     * Parameter index 1 takes parentId and each id takes the next index, so the sql must hold
     * exactly 1 + ids.size placeholders in that order.
     */
    override fun invoke(_connection: P4.a_2): Map<UserStateRecordObject, UserEntity> {
        val rowSet = _connection.z0(sql)
        try {
            val parent = parentId
            rowSet.c(1, parent.toLong())

            // Post-increment numbers the ids from 2. For example, ids [7, 9] are bound at 2 and 3,
            // and niddle ends at 4.
            var niddle = 2
            for (i in ids) {
                rowSet.c(niddle++, i.toLong())
            }

            // Resolves the column indices of the log row and of the user row in one result set.
            val _stmtIndexMap = C4.g.b(
                rowSet.getColumnNames(), arrayOf(
                    arrayOf(
                        "id", "operatorId", "entityType", "entityId", "fieldIndex",
                        "parentId", "sessionId", "oldValue", "newValue", "createTime", "reason", "msg"
                    ),
                    arrayOf(
                        "id", "createTime", "openId", "nickname", "avatar", "intro", "voice",
                        "gender", "birthday", "deviceNum", "following", "followers", "type", "nicknameState",
                        "avatarState", "introState", "voiceState", "commentPrivilegeState",
                        "publishPrivilegeState", "rewardPrivilegeState", "state", "localSyncTime"
                    )
                )
            )

            // Both maps are keyed by Long. The first pass only inserts keys with null values;
            // loading them is left to the loader calls after the pass.
            val _items = U.v_2<UserEntity>(null)
            val _collectionReason = U.v_2<ReportReason>(null)

            // First pass collects the relation keys, second pass builds the result.
            while (rowSet.v0()) {
                (rowSet.getLong(_stmtIndexMap[0][1]).also { _items.g(it, null) })
                (rowSet.isNull(_stmtIndexMap[0][10]).let { if (it) null else rowSet.getLong(_stmtIndexMap[0][10]) }
                    .also { if (it != null) _collectionReason.g(it, null) })
            }
            // Both loops walk the same rowSet, with reset() between them. The relation loads
            // therefore run after every key has been gathered and before any row is built.
            rowSet.reset()
            _connection.let { loader.loadUsers(it, _items) }
            _connection.let { loader.loadReportReasons(it, _collectionReason) }
            val _collection: MutableMap<UserStateRecordObject, UserEntity> = mutableMapOf()
            while (rowSet.v0()) {
                // entityType and fieldIndex are narrowed Long to Int to Short, so 70000 becomes
                // 4464. Column 10 is read as Int here, but as a Long key for the reason lookup
                // below.
                var entity = HistoryLogEntity(
                    rowSet.getLong(_stmtIndexMap[0][0]),
                    rowSet.getLong(_stmtIndexMap[0][1]),
                    rowSet.getLong(_stmtIndexMap[0][2]).toInt().toShort(),
                    rowSet.getLong(_stmtIndexMap[0][3]),
                    rowSet.getLong(_stmtIndexMap[0][4]).toInt().toShort(),
                    rowSet.isNull(_stmtIndexMap[0][5]).let { if (it) null else rowSet.getLong(_stmtIndexMap[0][5]) },
                    rowSet.isNull(_stmtIndexMap[0][6]).let { if (it) null else rowSet.getLong(_stmtIndexMap[0][6]).toInt() },
                    rowSet.isNull(_stmtIndexMap[0][7]).let { if (it) null else rowSet.c0(_stmtIndexMap[0][7]) },
                    rowSet.isNull(_stmtIndexMap[0][8]).let { if (it) null else rowSet.c0(_stmtIndexMap[0][8]) },
                    rowSet.getLong(_stmtIndexMap[0][9]),
                    rowSet.isNull(_stmtIndexMap[0][10]).let { if (it) null else rowSet.getLong(_stmtIndexMap[0][10]).toInt() },
                    rowSet.isNull(_stmtIndexMap[0][11]).let { if (it) null else rowSet.c0(_stmtIndexMap[0][11]) }
                    )

                // The operator comes from the map filled by loadUsers, keyed by operatorId. If no
                // entry is found, error throws IllegalStateException and the whole call fails.
                val _tmpKey = (rowSet.getLong(_stmtIndexMap[0][1]).let { _items.c(it) }
                    ?: error("Relationship item 'operator' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'operatorId' and entityColumn named 'id'."))

                // A null reason column gives a null reason without touching _collectionReason.
                // Otherwise the value comes from whatever _collectionReason.c returns for that
                // key.
                val _reason =
                    (rowSet.isNull(_stmtIndexMap[0][10]).let { if (it) null else rowSet.getLong(_stmtIndexMap[0][10]) }
                        ?.let {
                            _collectionReason.c(it)
                        })
                val _tmpWriteKey = UserStateRecordObject(entity, _tmpKey, _reason)
                // The user side counts as missing only when all 22 user columns are null, and then
                // the call throws. If any one of them is set, the row is built, and columns read
                // without an isNull check (nickname, deviceNum and the rest) are taken as they
                // are.
                if (!(rowSet.isNull(_stmtIndexMap[1][0]) && rowSet.isNull(_stmtIndexMap[1][1]) && rowSet.isNull(
                        _stmtIndexMap[1][2]
                    ) && rowSet.isNull(_stmtIndexMap[1][3]) && rowSet.isNull(_stmtIndexMap[1][4]) && rowSet.isNull(
                        _stmtIndexMap[1][5]
                    ) && rowSet.isNull(_stmtIndexMap[1][6]) && rowSet.isNull(_stmtIndexMap[1][7]) && rowSet.isNull(
                        _stmtIndexMap[1][8]
                    ) && rowSet.isNull(_stmtIndexMap[1][9]) && rowSet.isNull(_stmtIndexMap[1][10]) && rowSet.isNull(
                        _stmtIndexMap[1][11]
                    ) && rowSet.isNull(_stmtIndexMap[1][12]) && rowSet.isNull(_stmtIndexMap[1][13]) && rowSet.isNull(
                        _stmtIndexMap[1][14]
                    ) && rowSet.isNull(_stmtIndexMap[1][15]) && rowSet.isNull(_stmtIndexMap[1][16]) && rowSet.isNull(
                        _stmtIndexMap[1][17]
                    ) && rowSet.isNull(_stmtIndexMap[1][18]) && rowSet.isNull(_stmtIndexMap[1][19]) && rowSet.isNull(
                        _stmtIndexMap[1][20]
                    ) && rowSet.isNull(_stmtIndexMap[1][21])
                )
                ) {
                    // The arguments do not follow the name list: createTime (index 1) is passed
                    // after followers (index 11). The state columns are narrowed to Byte, so 300
                    // becomes 44.
                    var entity = UserEntity(
                        rowSet.getLong(_stmtIndexMap[1][0]),
                        rowSet.isNull(_stmtIndexMap[1][2]).let { if (it) null else rowSet.c0(_stmtIndexMap[1][2]) },
                        rowSet.c0(_stmtIndexMap[1][3]),
                        rowSet.isNull(_stmtIndexMap[1][4]).let { if (it) null else rowSet.c0(_stmtIndexMap[1][4]) },
                        rowSet.isNull(_stmtIndexMap[1][5]).let { if (it) null else rowSet.c0(_stmtIndexMap[1][5]) },
                        rowSet.isNull(_stmtIndexMap[1][6]).let { if (it) null else rowSet.c0(_stmtIndexMap[1][6]) },
                        rowSet.isNull(_stmtIndexMap[1][7]).let { if (it) null else rowSet.c0(_stmtIndexMap[1][7]) },
                        rowSet.isNull(_stmtIndexMap[1][8]).let { if (it) null else rowSet.c0(_stmtIndexMap[1][8]) }.let {
                            // A non-null birthday string is passed to Yb.m_2.a together with
                            // Yb.o_2.Companion, and a null column stays null.
                            if (it != null) {
                                Yb.m_2.a(
                                    Yb.o_2.Companion, it
                                )
                            } else null
                        },
                        rowSet.getLong(_stmtIndexMap[1][9]).toInt(),
                        rowSet.getLong(_stmtIndexMap[1][10]).toInt().toShort(),
                        rowSet.getLong(_stmtIndexMap[1][11]),
                        rowSet.getLong(_stmtIndexMap[1][1]),
                        rowSet.getLong(_stmtIndexMap[1][12]).toInt(),
                        rowSet.getLong(_stmtIndexMap[1][13]).toInt().toByte(),
                        rowSet.getLong(_stmtIndexMap[1][14]).toInt().toByte(),
                        rowSet.getLong(_stmtIndexMap[1][15]).toInt().toByte(),
                        rowSet.getLong(_stmtIndexMap[1][16]).toInt().toByte(),
                        rowSet.getLong(_stmtIndexMap[1][17]).toInt().toByte(),
                        rowSet.getLong(_stmtIndexMap[1][18]).toInt().toByte(),
                        rowSet.getLong(_stmtIndexMap[1][19]).toInt().toByte(),
                        rowSet.getLong(_stmtIndexMap[1][20]).toInt(),
                        rowSet.getLong(_stmtIndexMap[1][21]),
                    )

                    val _tmpValue = entity

                    // The first row wins for a key. Later rows whose UserStateRecordObject is
                    // equal to an existing key are skipped, so their user values are dropped.
                    if (!_collection.containsKey(_tmpWriteKey))
                        _collection[_tmpWriteKey] = (_tmpValue)
                } else {
                    error("The column(s) of the map value object of type 'User' are NULL but the map's value type argument expect it to be NON-NULL")
                }
            }
            return _collection
        } finally {
            // Closing here runs after the return value is built and also when error() or a failed
            // load throws.
            rowSet.close()
        }
    }
}
