/*
 * Loads comments together with their authors as Room flows that re-run when the users or comments
 * tables change. Each query steps its comment rows twice. The first pass collects distinct author
 * ids into a LongSparseArray, fillUsers loads those users into it, and the second pass pairs each
 * Comment with its UserEntity. The two target-based flows hand their SQL work to
 * CommentWithUserQuery, passing this DAO so the query can call fillUsers, while
 * observeCommentsByIds does the same steps inline for a given list of ids.
 */
package app.content

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import app.cache.UserRelCache
import app.cache.relation.CommentWithUser
import app.date.Birthday
import app.date.parse
import app.entity.Comment
import app.entity.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * Owns the database used by every flow here and the fillUsers helper that CommentWithUserQuery
 * calls back into.
 */
class CommentDao(val database: RoomDatabase) {

    val cache = UserRelCache(11, CacheLoader(1), CacheReloader(1))

    /**
     * Writes each matching users row into the map under its id. Keys with no row keep their null
     * value, and sets of more than 999 keys are split into batches and handled by recursive calls.
     */
    fun fillUsers(
        conn: SQLiteConnection,
        users: LongSparseArray<UserEntity?>
    ) {
        if (users.isEmpty()) return

        // large key sets are fetched in chunks
        if (users.size() > 999) {
            recursiveFetchLongSparseArray(users, false) { fillUsers(conn, it) }
            return
        }


        // The column order here sets the ordinals 0 to 21 below, so the two must change together.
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
                // Parameters are 1-based, so key i goes to placeholder i + 1.
                statement.bindLong(i + 1, users.keyAt(i))
            }

            val colId = getColumnIndex(statement, "id")

            // Returns with every value still null. Callers then fail on their non-null user check.
            if (colId == -1) return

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

                // Rows whose id was not requested are skipped.
                if (users.containsKey(key)) {

                    val _id = statement.getLong(id)

                    val _openId = if (statement.isNull(openId)) {
                        null
                    } else {
                        statement.getText(openId)
                    }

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

                    // Birthday text is parsed only when it is present.
                    val _birthday = if (statement.isNull(birthday)) {
                        null
                    } else {
                        statement.getText(birthday)
                    }?.let { Birthday.parse(it) }

                    // Narrowing keeps the low bits: deviceNum, type and state become Int,
                    // following becomes Short, and each *State flag becomes Byte.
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

                    // Replaces the null placeholder for this id.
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
     * Emits comments whose targetId equals commentId and that have no parent, through option 0 of
     * CommentWithUserQuery.
     */
    fun observeTopLevelComments(commentId: Long) = createFlow(
        db = database,
        inTransaction = true,
        tableNames = arrayOf("users", "comments"),
        block = CommentWithUserQuery(commentId, this, 0)
    )

    /**
     * Emits every comment with that targetId, replies included, sorted by id ascending. Option 1
     * selects the non-zero branch of CommentWithUserQuery.
     */
    fun observeAllComments(commentId: Long) = createFlow(
        db = database,
        inTransaction = true,
        tableNames = arrayOf("users", "comments"),
        block = CommentWithUserQuery(commentId, this, 1)
   )

    /**
     * Emits the comments whose ids are in commentIds, each paired with its author. The SQL and its
     * placeholder count are fixed when this is called, so three ids give IN (?,?,?), bound at 1 to
     * 3 on every run.
     */
    fun observeCommentsByIds(commentIds: List<Long>): Flow<List<CommentWithUser>> {
        val sql = buildString {
            append("SELECT * FROM comments WHERE id IN (")
            appendPlaceholders(this, commentIds.size)
            append(")")
        }
        return createFlow(
            db = database,
            inTransaction = true,
            tableNames = arrayOf("users", "comments"),
            block = { conn ->
                conn.prepare(sql).use { statement ->

                    commentIds.forEachIndexed { idx, id ->
                        statement.bindLong(idx + 1, id)
                    }

                    // The OrThrow lookups throw if SELECT * no longer yields a column, rather than
                    // returning -1.
                    val colId = getColumnIndexOrThrow(statement, "id")

                    val colUserId = getColumnIndexOrThrow(statement, "userId")

                    val colTargetType = getColumnIndexOrThrow(statement, "targetType")

                    val colTargetId = getColumnIndexOrThrow(statement, "targetId")

                    val colParentId = getColumnIndexOrThrow(statement, "parentId")

                    // The position column feeds the comment's next field.
                    val colNextId = getColumnIndexOrThrow(statement, "position")

                    val colDepth = getColumnIndexOrThrow(statement, "depth")

                    val colContent = getColumnIndexOrThrow(statement, "content")

                    val colImage = getColumnIndexOrThrow(statement, "image")

                    val colAudio = getColumnIndexOrThrow(statement, "audio")

                    val colAudioDuration = getColumnIndexOrThrow(statement,"audioDuration")

                    val colLikes = getColumnIndexOrThrow(statement, "likes")

                    val colDislikes = getColumnIndexOrThrow(statement, "dislikes")

                    val colSubCommentCount = getColumnIndexOrThrow(statement, "subComments")

                    val colTime = getColumnIndexOrThrow(statement, "createTime")

                    val colState = getColumnIndexOrThrow(statement, "state")


                    // Duplicate author ids collapse to one key, so ten comments by two users need
                    // a user query with two placeholders.
                    val users = LongSparseArray<UserEntity?>()

                    while (statement.step()) {
                        users.put(statement.getLong(colUserId), null)
                    }

                    // Rewinds to the first row for the second pass; the bound ids are kept.
                    statement.reset()

                    fillUsers(conn, users)

                    val result = mutableListOf<CommentWithUser>()

                    // With no ORDER BY, entries follow the row order SQLite returns rather than
                    // the order of commentIds. Ids with no comment row are simply absent.
                    while (statement.step()) {


                        // parentId, image, audio, audioDuration and state map SQL NULL to null;
                        // the other columns are read as non-null.
                        val comment = Comment(
                            id = statement.getLong(colId),
                            userId = statement.getLong(colUserId),
                            targetType = statement.getLong(colTargetType).toShort(),
                            targetId = statement.getLong(colTargetId),
                            parentId = if (statement.isNull(colParentId)) null else statement.getLong(colParentId),
                            next = statement.getLong(colNextId),
                            depth = statement.getLong(colDepth).toInt(),
                            content = statement.getText(colContent),
                            image = if (statement.isNull(colImage)) null else statement.getText(colImage),
                            audio = if (statement.isNull(colAudio)) null else statement.getText(colAudio),
                            audioDuration = if (statement.isNull(colAudioDuration)) null else statement.getLong(colAudioDuration).toInt(),
                            likes = statement.getLong(colLikes).toInt(),
                            dislikes = statement.getLong(colDislikes).toInt(),
                            subCommentCount = statement.getLong(colSubCommentCount).toInt(),
                            createTime = statement.getLong(colTime),
                            state = if (statement.isNull(colState)) null else statement.getLong(colState).toByte(),
                        )

                        // Throws IllegalStateException when no users row was found for the
                        // comment's userId.
                        val user = users.get(statement.getLong(colUserId)) ?: error("Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")

                        result += CommentWithUser(comment, user)

                    }

                    // This list is the value the flow emits for this run.
                    result
                }
            }
        )
    }

}
