/*
 * Reads user rows for a batch of ids into a LongKeyMap owned by the caller, and exposes two
 * feedback flows. loadUsersKt follows the same pattern as the user loader in ContentDao. It stops
 * on an empty map, splits past 999 keys, binds each key, and matches rows back to their keys. The
 * two loadFeedbacks overloads differ in the tables they list and in the object that runs the
 * query.
 */
package app.content

import app.async.DispatchLambda
import app.compat.SwitchHolder
import app.entity.UserEntity
import app.notifications.LambdaDispatcher
import app.util3.RoomFlows
import app.util5.AppUtils
import collection.LongKeyMap
import cursor.CursorUtil
import database.AppDatabase
import date.Birthday
import date.parse
import flow.Flow
import relation.RelationUtil
import sqlite.SQLiteConnection
import sqlite.SQLiteStatement

/**
 * database is used only to build the flows. loadUsersKt works on the connection its caller passes
 * in.
 */
class UserFeedbackDao(
    private val database: AppDatabase
) {

    private val userCache = SwitchHolder(11, InsertAdapter(10), UpdateAdapter(10))

    /**
     * Swaps each requested id's null value for a UserEntity. Ids with no users row stay null, and
     * a map left empty returns at once without preparing a statement.
     */
    fun loadUsersKt(connection: SQLiteConnection, keys: LongKeyMap<UserEntity?>) {
        if (keys.isEmpty()) {
            return
        }
        // fetchInChunks calls this method again for each chunk, so no single statement binds more
        // than 999 ids.
        if (keys.size() > 999) {
            RelationUtil.fetchInChunks(keys, false) { loadUsersKt(connection, it) }
            return
        }
        val sql = buildString {
            append("SELECT `id`,`openId`,`nickname`,`avatar`,`intro`,`voice`,`gender`,`birthday`,`deviceNum`,`following`,`followers`,`createTime`,`type`,`nicknameState`,`avatarState`,`introState`,`voiceState`,`commentPrivilegeState`,`publishPrivilegeState`,`rewardPrivilegeState`,`state`,`localSyncTime` FROM `users` WHERE `id` IN (")
            AppUtils.appendPlaceholders(keys.size(), this)
            append(")")
        }
        val rootStatement: SQLiteStatement = connection.prepare(sql)
        run {
            // The keys bind to parameters 1 through keys.size(), in the order of keyAt, to match
            // the placeholders appended above.
            var indexInStatement = 1
            for (i in 0 until keys.size()) {
                rootStatement.bindLong(indexInStatement, keys.keyAt(i))
                indexInStatement++
            }
        }
        try {
            val itemKeyIndex = CursorUtil.getColumnIndex(rootStatement, "id")
            // If the id column is missing, no row is read and every value stays null.
            if (itemKeyIndex == -1) {
                return
            }
            while (rootStatement.step()) {
                val key = rootStatement.getLong(itemKeyIndex)
                // The check on the key skips any row whose id was not requested.
                if (keys.containsKey(key)) {
                    val _tmpId: Long
                    _tmpId = rootStatement.getLong(0)
                    val _tmpOpenId: String?
                    if (rootStatement.isNull(1)) {
                        _tmpOpenId = null
                    } else {
                        _tmpOpenId = rootStatement.getText(1)
                    }
                    val _tmpNickname: String
                    _tmpNickname = rootStatement.getText(2)
                    val _tmpAvatar: String?
                    if (rootStatement.isNull(3)) {
                        _tmpAvatar = null
                    } else {
                        _tmpAvatar = rootStatement.getText(3)
                    }
                    val _tmpIntro: String?
                    if (rootStatement.isNull(4)) {
                        _tmpIntro = null
                    } else {
                        _tmpIntro = rootStatement.getText(4)
                    }
                    val _tmpVoice: String?
                    if (rootStatement.isNull(5)) {
                        _tmpVoice = null
                    } else {
                        _tmpVoice = rootStatement.getText(5)
                    }
                    val _tmpGender: String?
                    if (rootStatement.isNull(6)) {
                        _tmpGender = null
                    } else {
                        _tmpGender = rootStatement.getText(6)
                    }
                    val _tmpBirthday: String?
                    if (rootStatement.isNull(7)) {
                        _tmpBirthday = null
                    } else {
                        _tmpBirthday = rootStatement.getText(7)
                    }
                    // The raw text is read first, and Birthday.parse only runs when it is
                    // non-null.
                    val _tmpBirthday1: Birthday? = _tmpBirthday?.let{
                        Birthday.parse(it)
                    }
                    val _tmpDeviceNum: Int
                    _tmpDeviceNum = rootStatement.getLong(8).toInt()
                    val _tmpFollowing: Short
                    // following is narrowed to Short, so a stored 70000 becomes 4464. The seven
                    // state fields below narrow to Byte, which turns 300 into 44.
                    _tmpFollowing = rootStatement.getLong(9).toInt().toShort()
                    val _tmpFollowers: Long
                    _tmpFollowers = rootStatement.getLong(10)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = rootStatement.getLong(11)
                    val _tmpType: Int
                    _tmpType = rootStatement.getLong(12).toInt()
                    val _tmpNicknameState: Byte
                    _tmpNicknameState = rootStatement.getLong(13).toInt().toByte()
                    val _tmpAvatarState: Byte
                    _tmpAvatarState = rootStatement.getLong(14).toInt().toByte()
                    val _tmpIntroState: Byte
                    _tmpIntroState = rootStatement.getLong(15).toInt().toByte()
                    val _tmpVoiceState: Byte
                    _tmpVoiceState = rootStatement.getLong(16).toInt().toByte()
                    val _tmpCommentPrivilegeState: Byte
                    _tmpCommentPrivilegeState = rootStatement.getLong(17).toInt().toByte()
                    val _tmpPublishPrivilegeState: Byte
                    _tmpPublishPrivilegeState = rootStatement.getLong(18).toInt().toByte()
                    val _tmpRewardPrivilegeState: Byte
                    _tmpRewardPrivilegeState = rootStatement.getLong(19).toInt().toByte()
                    val _tmpState: Int
                    _tmpState = rootStatement.getLong(20).toInt()
                    val _tmpLocalSyncTime: Long
                    _tmpLocalSyncTime = rootStatement.getLong(21)
                    val tmpItem = UserEntity(
                        id = _tmpId,
                        openId = _tmpOpenId,
                        nickname = _tmpNickname,
                        avatar = _tmpAvatar,
                        intro = _tmpIntro,
                        voice = _tmpVoice,
                        gender = _tmpGender,
                        birthday = _tmpBirthday1,
                        deviceNum = _tmpDeviceNum,
                        following = _tmpFollowing,
                        followers = _tmpFollowers,
                        createTime = _tmpCreateTime,
                        type = _tmpType,
                        nicknameState = _tmpNicknameState,
                        avatarState = _tmpAvatarState,
                        introState = _tmpIntroState,
                        voiceState = _tmpVoiceState,
                        commentPrivilegeState = _tmpCommentPrivilegeState,
                        publishPrivilegeState = _tmpPublishPrivilegeState,
                        rewardPrivilegeState = _tmpRewardPrivilegeState,
                        state = _tmpState,
                        localSyncTime = _tmpLocalSyncTime
                    )
                    // A put on a key that is already present overwrites its null placeholder in
                    // the caller's map.
                    keys.put(key, tmpItem)
                }
            }
        } finally {
            rootStatement.close()
        }
    }

    /**
     * Flow over all feedback. The tables users and feedbacks are passed, and DispatchLambda gets
     * this dao along with 25.
     */
    fun loadFeedbacks(): Flow<*> =
        RoomFlows.createFlow(database, true, arrayOf("users", "feedbacks"), DispatchLambda(25, this))

    /**
     * Flow for one contentId. Only the feedbacks table is passed, the boolean argument is false,
     * and LambdaDispatcher gets the id along with 28.
     */
    fun loadFeedbacks(contentId: Long): Flow<*> =
        RoomFlows.createFlow(database, false, arrayOf("feedbacks"), LambdaDispatcher(contentId, 28))

}
