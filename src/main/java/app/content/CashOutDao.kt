/*
 * Reads cash-out records joined with their user and payout account, and also a single user, as
 * Room flows that re-run when their listed tables change. queryCashOuts builds one SQL join and
 * steps its result twice. The first pass gathers distinct user ids, fillUsers then loads full user
 * rows for those ids into a LongSparseArray, and the second pass builds each CashOut with its user
 * and account attached. fillUsers splits large id sets into batches before querying. Both flow
 * blocks run inside a transaction, so the two passes and the user lookup see the same data.
 */
package app.content

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import app.cache.UserRelCache
import app.date.Birthday
import app.date.parse
import app.entity.UserEntity
import app.state.CashOutStates
import kotlinx.coroutines.flow.Flow

/**
 * Holds the RoomDatabase that every flow here reads from. The companion query takes the DAO as an
 * argument so it can reach both the database and fillUsers.
 */
class CashOutDao(val database: RoomDatabase) {

    val cache = UserRelCache(11, CacheLoader(16), CacheReloader(16))

    companion object {

        // Returns a flow of cash outs whose state is in CashOutStates.states, each with its user
        // and account. The SQL, including its placeholder count, is built once from the state list
        // at call time, and each re-run of the flow binds that same list again.
        fun queryCashOuts(dao: CashOutDao): Flow<List<CashOut>> {
            val cashStates = CashOutStates.states
            val sql = buildString {
                appendLine()
                appendLine("    SELECT ")
                // user_cash_outs.* keeps the cash-out columns under their own names, while every
                // joined column below gets a user_ or account_ alias. Without the aliases, id,
                // userId, createTime and state would appear more than once, and
                // getColumnIndex(stmt, "id") could resolve to the wrong table.
                appendLine("        user_cash_outs.*,")

                /* ====== USER fields (prefixed) ====== */
                appendLine("        u.id           AS user_id,")
                appendLine("        u.openId       AS user_openId,")
                appendLine("        u.nickname     AS user_nickname,")
                appendLine("        u.avatar       AS user_avatar,")
                appendLine("        u.intro        AS user_intro,")
                appendLine("        u.voice        AS user_voice,")
                appendLine("        u.gender       AS user_gender,")
                appendLine("        u.birthday     AS user_birthday,")
                appendLine("        u.deviceNum    AS user_deviceNum,")
                appendLine("        u.following    AS user_following,")
                appendLine("        u.followers    AS user_followers,")
                appendLine("        u.createTime   AS user_createTime,")
                appendLine("        u.type         AS user_type,")
                appendLine("        u.nicknameState AS user_nicknameState,")
                appendLine("        u.avatarState  AS user_avatarState,")
                appendLine("        u.introState   AS user_introState,")
                appendLine("        u.voiceState   AS user_voiceState,")
                appendLine("        u.commentPrivilegeState AS user_commentPrivilegeState,")
                appendLine("        u.publishPrivilegeState AS user_publishPrivilegeState,")
                appendLine("        u.rewardPrivilegeState AS user_rewardPrivilegeState,")
                appendLine("        u.state        AS user_state,")
                appendLine("        u.localSyncTime AS user_localSyncTime,")

                /* ====== ACCOUNT fields (prefixed) ====== */
                appendLine("        a.id           AS account_id,")
                appendLine("        a.userId       AS account_userId,")
                appendLine("        a.type         AS account_type,")
                appendLine("        a.name         AS account_name,")
                appendLine("        a.account      AS account_account,")
                appendLine("        a.extra        AS account_extra,")
                appendLine("        a.createTime   AS account_createTime,")
                appendLine("        a.updateTime   AS account_updateTime,")
                appendLine("        a.state        AS account_state")

                appendLine("    FROM user_cash_outs ")
                // Inner joins drop any cash out whose user or account row is missing, so such
                // records never reach the result list.
                appendLine("    INNER JOIN users u ON user_cash_outs.userId = u.id ")
                appendLine("    INNER JOIN user_accounts a ON user_cash_outs.accountId = a.id ")

                // Writes one ? per state. For three states, appendPlaceholders writes ?,?,? to
                // give IN (?,?,?), and those placeholders are bound below at indexes 1 to 3.
                append("    WHERE user_cash_outs.state IN (")
                appendPlaceholders(this, cashStates.size)
                append(")")
                appendLine()
                appendLine()
            }
            // tableNames lists all three joined tables, so a write to any of them re-runs the
            // block and emits a new list. inTransaction keeps both passes and the user lookup in
            // one transaction.
            return createFlow(
                db = dao.database,
                inTransaction = true,
                tableNames = arrayOf("user_cash_outs", "users", "user_accounts")
            ) { conn ->

                val statement = conn.prepare(sql)

                // use closes the prepared statement when the block ends, including when
                // checkNotNull throws.
                statement.use { stmt ->

                    cashStates.forEachIndexed { index, state ->
                        stmt.bindLong(index + 1, state.toLong())
                    }

                    // Indexes are resolved by name once per run and refer to the unprefixed
                    // cash-out columns from user_cash_outs.*.
                    val colId = getColumnIndex(stmt, "id")
                    val colUserId = getColumnIndex(stmt, "userId")
                    val colPlatform = getColumnIndex(stmt, "platform")
                    val colCashAmount = getColumnIndex(stmt, "cashAmount")
                    val colCashIncome = getColumnIndex(stmt, "cashIncome")
                    val colAccountId = getColumnIndex(stmt, "accountId")
                    val colOrderNo = getColumnIndex(stmt, "orderNo")
                    val colCreateTime = getColumnIndex(stmt, "createTime")
                    val colPayTime = getColumnIndex(stmt, "payTime")
                    val colState = getColumnIndex(stmt, "state")

                    // Keys are user ids and values start as null until fillUsers fills them.
                    // Putting the same id twice keeps one key, so cash outs from users 5, 5 and 9
                    // yield keys 5 and 9 and a user query with two placeholders.
                    val users = LongSparseArray<UserEntity?>()

                    val colUserUserId = getColumnIndex(stmt, "user_id")

                    while (stmt.step()) {
                        users.put(stmt.getLong(colUserUserId), null)
                    }

                    // Rewinds the statement to before the first row so the second loop can step
                    // through the same rows. The bound state values stay in place, because
                    // SQLite's reset keeps bindings.
                    stmt.reset()

                    // Replaces each null value with the UserEntity loaded from users. Ids with no
                    // matching row stay null.
                    dao.fillUsers(conn, users)

                    val result = mutableListOf<CashOut>()

                    // Read from the aliased account id column and used as the UserAccount id
                    // below.
                    val colAccountUserId = getColumnIndex(stmt, "account_id")

                    // The second pass builds one result entry per row, in the order SQLite returns
                    // them, because the query has no ORDER BY.
                    while (stmt.step()) {

                        // Narrowing conversions keep only the low bits: platform and state keep 8
                        // bits and cashAmount keeps 32, so a stored 300 becomes the byte 44.
                        val cashOut = CashOut(
                            id = stmt.getLong(colId),
                            userId = stmt.getLong(colUserId),
                            platform = stmt.getLong(colPlatform).toByte(),
                            cashAmount = stmt.getLong(colCashAmount).toInt(),
                            cashIncome = stmt.getLong(colCashIncome),
                            accountId = stmt.getLong(colAccountId),
                            orderNo = if (stmt.isNull(colOrderNo)) null
                            else stmt.getText(colOrderNo),
                            createTime = stmt.getLong(colCreateTime),
                            payTime = if (stmt.isNull(colPayTime)) null
                            else stmt.getLong(colPayTime),
                            state = stmt.getLong(colState).toByte(),
                        )

                        // Looks up the user that fillUsers loaded for this row's user_id. The
                        // value is null if fillUsers found no row for that id.
                        val user = users.get(stmt.getLong(colUserUserId))


                        // userId is taken from the cash out rather than from the account_userId
                        // column. The remaining account columns are located by alias on every row.
                        val account = UserAccount(
                            id = stmt.getLong(colAccountUserId),
                            userId = cashOut.userId,
                            type = stmt.getText(getColumnIndex(stmt, "account_type")),
                            name = stmt.getText(getColumnIndex(stmt, "account_name")),
                            account = stmt.getText(getColumnIndex(stmt, "account_account")),
                            extra = stmt.getText(getColumnIndex(stmt, "account_extra")),
                            createTime = stmt.getLong(getColumnIndex(stmt, "account_createTime")),
                            updateTime = stmt.getLong(getColumnIndex(stmt, "account_updateTime")),
                            state = stmt.getLong(getColumnIndex(stmt, "account_state")).toByte()
                        )


                        // Throws IllegalStateException when the user lookup came back null, so
                        // this run fails instead of emitting a cash out without a user.
                        checkNotNull(user)

                        // Builds the emitted CashOut by copying every scalar field from the row
                        // object above and attaching the loaded user and account.
                        result += CashOut(
                            id = cashOut.id,
                            userId = cashOut.userId,
                            platform = cashOut.platform,
                            cashAmount = cashOut.cashAmount,
                            cashIncome = cashOut.cashIncome,
                            accountId = cashOut.accountId,
                            orderNo = cashOut.orderNo,
                            createTime = cashOut.createTime,
                            payTime = cashOut.payTime,
                            state = cashOut.state,
                            user = user,
                            account = account,
                        )

                    }

                    result
                }
            }
        }
    }


    /**
     * Fills the values of users in place with rows from the users table whose id matches a key.
     * Keys without a row keep their null value, and rows for ids that are not in the map are
     * ignored. It runs on the caller's connection, so inside a flow block it joins that block's
     * transaction.
     */
    fun fillUsers(
        conn: SQLiteConnection,
        users: LongSparseArray<UserEntity?>
    ) {
        // Nothing to query. Returning here also avoids building an empty IN () list.
        if (users.isEmpty()) return

        // large key sets are fetched in chunks
        if (users.size() > 999) {
            // recursiveFetchLongSparseArray splits the keys into batches, calls fillUsers on each
            // batch and copies the filled values back into users, so each IN list stays within 999
            // bound parameters.
            recursiveFetchLongSparseArray(users, false) { fillUsers(conn, it) }
            return
        }


        // The explicit column list fixes the ordinals 0 to 21 used below, so adding or moving a
        // column here means updating those constants too.
        conn.prepare(buildString {

            append("SELECT ")
            append("`id`")
            append(",`openId`")
            append(",`nickname`")
            append(",`avatar`")
            append(",`intro`")
            append(",`voice`")
            append(",`gender`")
            append(",`birthday`")
            append(",`deviceNum`")
            append(",`following`")
            append(",`followers`")
            append(",`createTime`")
            append(",`type`")
            append(",`nicknameState`")
            append(",`avatarState`")
            append(",`introState`")
            append(",`voiceState`")
            append(",`commentPrivilegeState`")
            append(",`publishPrivilegeState`")
            append(",`rewardPrivilegeState`")
            append(",`state`")
            append(",`localSyncTime`")

            append(" FROM `users` WHERE `id` IN (")
            appendPlaceholders(this, users.size())
            append(")")
        }).use { statement ->

            for (i in 0 until users.size()) {
                // Placeholders are 1-based while keyAt is 0-based, so key i is bound at i + 1.
                statement.bindLong(i + 1, users.keyAt(i))
            }

            val colId = getColumnIndex(statement, "id")

            // Without an id column no row can be matched to a key, so the map is left with all its
            // values unchanged.
            if (colId == -1) return

            // Positional indexes that follow the SELECT list above; id is 0 because it is selected
            // first.
            val id = 0
            val openId = 1
            val nickname = 2
            val avatar = 3
            val intro = 4
            val voice = 5
            val gender = 6
            val birthday = 7
            val deviceNum = 8
            val following = 9
            val followers = 10
            val createTime = 11
            val type = 12
            val nicknameState = 13
            val avatarState = 14
            val introState = 15
            val voiceState = 16
            val commentPrivilegeState = 17
            val publishPrivilegeState = 18
            val rewardPrivilegeState = 19
            val state = 20
            val localSyncTime = 21

            while (statement.step()) {

                val key = statement.getLong(colId)

                // Only entries the caller asked for are replaced.
                if (users.containsKey(key)) {

                    val _id = statement.getLong(id)

                    val _openId = if (statement.isNull(openId)) {
                        null
                    } else {
                        statement.getText(openId)
                    }

                    // nickname is read as non-null text, while openId, avatar, intro, voice and
                    // gender map SQL NULL to null.
                    val _nickname = statement.getText(nickname)

                    val _avatar = if (statement.isNull(avatar)) {
                        null
                    } else {
                        statement.getText(avatar)
                    }

                    val _intro = if (statement.isNull(intro)) {
                        null
                    } else {
                        statement.getText(intro)
                    }

                    val _voice = if (statement.isNull(voice)) {
                        null
                    } else {
                        statement.getText(voice)
                    }

                    val _gender = if (statement.isNull(gender)) {
                        null
                    } else {
                        statement.getText(gender)
                    }

                    // A NULL birthday stays null; otherwise the stored text goes through
                    // Birthday.parse.
                    val _birthday = if (statement.isNull(birthday)) {
                        null
                    } else {
                        statement.getText(birthday)
                    }?.let { Birthday.parse(it) }

                    // Numeric columns are narrowed to the entity's types. deviceNum, type and
                    // state become Int, following becomes Short, and every *State flag becomes
                    // Byte, while followers, createTime and localSyncTime stay Long.
                    val _deviceNum = statement.getLong(deviceNum).toInt()

                    val _following = statement.getLong(following).toShort()

                    val _followers = statement.getLong(followers)

                    val _createTime = statement.getLong(createTime)

                    val _type = statement.getLong(type).toInt()

                    val _nicknameState = statement.getLong(nicknameState).toByte()

                    val _avatarState = statement.getLong(avatarState).toByte()

                    val _introState = statement.getLong(introState).toByte()

                    val _voiceState = statement.getLong(voiceState).toByte()

                    val _commentPrivilegeState = statement.getLong(commentPrivilegeState).toByte()

                    val _publishPrivilegeState = statement.getLong(publishPrivilegeState).toByte()

                    val _rewardPrivilegeState = statement.getLong(rewardPrivilegeState).toByte()

                    val _state = statement.getLong(state).toInt()

                    val _localSyncTime = statement.getLong(localSyncTime)

                    // Overwrites the null placeholder for this key with the loaded entity.
                    users.put(key, UserEntity(
                        id = _id,
                        openId = _openId,
                        nickname = _nickname,
                        avatar = _avatar,
                        intro = _intro,
                        voice = _voice,
                        gender = _gender,
                        birthday = _birthday,
                        deviceNum = _deviceNum,
                        following = _following,
                        followers = _followers,
                        createTime = _createTime,
                        type = _type,
                        nicknameState = _nicknameState,
                        avatarState = _avatarState,
                        introState = _introState,
                        voiceState = _voiceState,
                        commentPrivilegeState = _commentPrivilegeState,
                        publishPrivilegeState = _publishPrivilegeState,
                        rewardPrivilegeState = _rewardPrivilegeState,
                        state = _state,
                        localSyncTime = _localSyncTime,
                    ))
                }

            }

        }

    }

    /**
     * Emits the user with the given id wrapped in UserWithManagers, or null when no such user
     * exists, and re-runs when users or managers change.
     */
    fun observeUserWithManagers(userId: Long) = createFlow(
        db = database,
        inTransaction = true,
        tableNames = arrayOf("users", "managers"),
        block = object : (SQLiteConnection) -> UserWithManagers? {

            override fun invoke(conn: SQLiteConnection): UserWithManagers? {

                val result: UserWithManagers?

                conn.prepare(buildString {
                    // SELECT * with fixed ordinals 0 to 21 depends on the users table's own column
                    // order matching the order that fillUsers selects explicitly.
                    append("SELECT * FROM users WHERE id = ? LIMIT 1")
                }).use { statement ->
                    statement.bindLong(1, userId)
                    // step returns false when there is no row, and that makes the result null.
                    result = if (statement.step()) {
                        UserEntity(
                            id = statement.getLong(0),
                            openId = if (statement.isNull(1)) null else statement.getText(1),
                            nickname = statement.getText(2),
                            avatar = if (statement.isNull(3)) null else statement.getText(3),
                            intro = if (statement.isNull(4)) null else statement.getText(4),
                            voice = if (statement.isNull(5)) null else statement.getText(5),
                            gender = if (statement.isNull(6)) null else statement.getText(6),
                            birthday = if (statement.isNull(7)) null else Birthday.parse(statement.getText(7)),
                            deviceNum = statement.getLong(8).toInt(),
                            following = statement.getLong(9).toShort(),
                            followers = statement.getLong(10),
                            createTime = statement.getLong(11),
                            type = statement.getLong(12).toInt(),
                            nicknameState = statement.getLong(13).toByte(),
                            avatarState = statement.getLong(14).toByte(),
                            introState = statement.getLong(15).toByte(),
                            voiceState = statement.getLong(16).toByte(),
                            commentPrivilegeState = statement.getLong(17).toByte(),
                            publishPrivilegeState = statement.getLong(18).toByte(),
                            rewardPrivilegeState = statement.getLong(19).toByte(),
                            state = statement.getLong(20).toInt(),
                            localSyncTime = statement.getLong(21),
                        ).run {
                            UserWithManagers(
                                user = this,
                            )
                        }

                    } else null
                }

                // result is a val that is assigned inside use. Kotlin accepts this because use
                // calls its block exactly once.
                return result
            }

        }
    )

}
