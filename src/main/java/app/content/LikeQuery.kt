/*
 * Looks up one user's like state for one target in either of two tables, with the integer mode
 * choosing the query and the two Long slots swapping meaning between them. Mode 0 reads every
 * matching comment_likes row into a list of CommentLikeEntity. Mode 1 reads the first matching
 * interactions row into one Interaction, or null. Each invoke prepares its own statement on the
 * given SQLiteConnection and closes it before returning, and the fields are read-only, so one
 * instance can be invoked repeatedly. Because the return type is Any?, callers cast to a list or a
 * single entity according to the constructor they used.
 */
package app.content

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.CommentLikeEntity
import app.entity.Interaction

/**
 * mode 0: comment likes; [firstId] is the target id and [secondId] the user id.
 * mode 1: interaction; [firstId] is the user id and [secondId] the target id.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
class LikeQuery private constructor(
    val mode: Int,
    val firstId: Long,
    val targetType: Short,
    val secondId: Long,
) : Function1<SQLiteConnection, Any?> {

    /**
     * The parameter order Long, Short, Long is all that tells this mode 1 constructor apart from
     * the Short-first mode 0 one, so swapping the argument order silently picks the other query.
     * The primary constructor is private, so mode is only ever 0 or 1.
     */
    constructor(userId: Long, targetType: Short, targetId: Long) : this(1, userId, targetType, targetId)

    /**
     * Stores the target id first, matching the order in which the comment_likes query binds its
     * placeholders.
     */
    constructor(targetType: Short, targetId: Long, userId: Long) : this(0, targetId, targetType, userId)

    /**
     * Mode 0 takes the comment_likes branch, and any other mode takes the interactions branch.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        when (mode) {
            0 -> {
                // The three equality filters may match several rows, and all of them are
                // collected.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM comment_likes WHERE targetType = ? AND targetId = ? AND userId = ?")
                try {
                    var _argIndex: Int = 1
                    // The binding order follows the placeholders: the type, then firstId as the
                    // target id, then secondId as the user id.
                    _stmt.bindLong(_argIndex, targetType.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, firstId)
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, secondId)
                    // Each lookup throws if the named column is absent from the result, before any
                    // row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTargetType: Int = getColumnIndexOrThrow(_stmt, "targetType")
                    val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                    val _columnIndexOfCommentId: Int = getColumnIndexOrThrow(_stmt, "commentId")
                    val _columnIndexOfLike: Int = getColumnIndexOrThrow(_stmt, "like")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                    // Stays empty when nothing matches, so callers get an empty list and never
                    // null.
                    val _result: MutableList<CommentLikeEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTargetType: Short
                        // toShort and toByte keep only the low bits of the stored Long; for
                        // example, 300 read as a Byte becomes 44.
                        _tmpTargetType = _stmt.getLong(_columnIndexOfTargetType).toShort()
                        val _tmpTargetId: Long
                        _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId)
                        val _tmpUserId: Long
                        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                        val _tmpCommentId: Long
                        _tmpCommentId = _stmt.getLong(_columnIndexOfCommentId)
                        val _tmpLike: Byte
                        _tmpLike = _stmt.getLong(_columnIndexOfLike).toByte()
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpUpdateTime: Long?
                        if (_stmt.isNull(_columnIndexOfUpdateTime)) {
                            _tmpUpdateTime = null
                        } else {
                            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        }
                        _result.add(CommentLikeEntity(_tmpId,_tmpTargetType,_tmpTargetId,_tmpUserId,_tmpCommentId,_tmpLike,_tmpCreateTime,_tmpUpdateTime))
                    }
                    return _result
                } finally {
                    // finally closes the statement on the return path and on any exception thrown
                    // above.
                    _stmt.close()
                }
            }
            else -> {
                // The placeholder order differs from mode 0: the user id comes first, then the
                // type, then the target id.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM interactions WHERE userId = ? AND targetType = ? AND targetId = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, firstId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, targetType.toLong())
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, secondId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                    val _columnIndexOfTargetType: Int = getColumnIndexOrThrow(_stmt, "targetType")
                    val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
                    // The like flag is stored in a column named lk, although the local index is
                    // named after like.
                    val _columnIndexOfLike: Int = getColumnIndexOrThrow(_stmt, "lk")
                    val _columnIndexOfLikeTime: Int = getColumnIndexOrThrow(_stmt, "likeTime")
                    val _columnIndexOfLikeUpdateTime: Int = getColumnIndexOrThrow(_stmt, "likeUpdateTime")
                    val _columnIndexOfDirectoryId: Int = getColumnIndexOrThrow(_stmt, "directoryId")
                    val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
                    val _columnIndexOfFavoriteTime: Int = getColumnIndexOrThrow(_stmt, "favoriteTime")
                    val _columnIndexOfFavoriteUpdateTime: Int = getColumnIndexOrThrow(_stmt,
                            "favoriteUpdateTime")
                    val _columnIndexOfReward: Int = getColumnIndexOrThrow(_stmt, "reward")
                    val _columnIndexOfRewardTime: Int = getColumnIndexOrThrow(_stmt, "rewardTime")
                    val _columnIndexOfRewardUpdateTime: Int = getColumnIndexOrThrow(_stmt,
                            "rewardUpdateTime")
                    val _columnIndexOfRewardCount: Int = getColumnIndexOrThrow(_stmt, "rewardCount")
                    val _columnIndexOfLocalSyncTime: Int = getColumnIndexOrThrow(_stmt, "localSyncTime")
                    val _result: Interaction?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpUserId: Long
                        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                        val _tmpTargetType: Short
                        _tmpTargetType = _stmt.getLong(_columnIndexOfTargetType).toShort()
                        val _tmpTargetId: Long
                        _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId)
                        val _tmpLike: Byte?
                        if (_stmt.isNull(_columnIndexOfLike)) {
                            _tmpLike = null
                        } else {
                            _tmpLike = _stmt.getLong(_columnIndexOfLike).toByte()
                        }
                        // Time columns are stored as text and turned into Instant by
                        // Instant.parse, which throws on text it cannot read. A NULL column stays
                        // null without parsing.
                        val _tmpLikeTime: kotlin.time.Instant?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfLikeTime)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfLikeTime)
                        }
                        _tmpLikeTime = _tmp_1?.let{
                            kotlin.time.Instant.parse(it)
                        }
                        val _tmpLikeUpdateTime: kotlin.time.Instant?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfLikeUpdateTime)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfLikeUpdateTime)
                        }
                        _tmpLikeUpdateTime = _tmp_2?.let{
                            kotlin.time.Instant.parse(it)
                        }
                        val _tmpDirectoryId: Long?
                        if (_stmt.isNull(_columnIndexOfDirectoryId)) {
                            _tmpDirectoryId = null
                        } else {
                            _tmpDirectoryId = _stmt.getLong(_columnIndexOfDirectoryId)
                        }
                        val _tmpFavorite: Byte?
                        if (_stmt.isNull(_columnIndexOfFavorite)) {
                            _tmpFavorite = null
                        } else {
                            // Narrowing to Byte keeps only the low 8 bits of the stored value, as
                            // with the like flag above.
                            _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite).toByte()
                        }
                        val _tmpFavoriteTime: kotlin.time.Instant?
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfFavoriteTime)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfFavoriteTime)
                        }
                        _tmpFavoriteTime = _tmp_4?.let{
                            kotlin.time.Instant.parse(it)
                        }
                        val _tmpFavoriteUpdateTime: kotlin.time.Instant?
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfFavoriteUpdateTime)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfFavoriteUpdateTime)
                        }
                        _tmpFavoriteUpdateTime = _tmp_5?.let{
                            kotlin.time.Instant.parse(it)
                        }
                        // reward is a nullable Long, while rewardCount below is a non-null Byte
                        // read without an isNull check.
                        val _tmpReward: Long?
                        if (_stmt.isNull(_columnIndexOfReward)) {
                            _tmpReward = null
                        } else {
                            _tmpReward = _stmt.getLong(_columnIndexOfReward)
                        }
                        val _tmpRewardTime: kotlin.time.Instant?
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfRewardTime)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfRewardTime)
                        }
                        _tmpRewardTime = _tmp_6?.let{
                            kotlin.time.Instant.parse(it)
                        }
                        val _tmpRewardUpdateTime: kotlin.time.Instant?
                        val _tmp_7: String?
                        if (_stmt.isNull(_columnIndexOfRewardUpdateTime)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfRewardUpdateTime)
                        }
                        _tmpRewardUpdateTime = _tmp_7?.let{
                            kotlin.time.Instant.parse(it)
                        }
                        val _tmpRewardCount: Byte
                        // rewardCount and localSyncTime have no isNull guard, unlike the nullable
                        // columns above.
                        _tmpRewardCount = _stmt.getLong(_columnIndexOfRewardCount).toByte()
                        val _tmpLocalSyncTime: Long
                        _tmpLocalSyncTime = _stmt.getLong(_columnIndexOfLocalSyncTime)
                        // The arguments are positional, so their order must match the parameter
                        // order of the Interaction constructor.
                        _result = Interaction(_tmpId,_tmpUserId,_tmpTargetType,_tmpTargetId,_tmpLike,_tmpLikeTime,_tmpLikeUpdateTime,_tmpDirectoryId,_tmpFavorite,_tmpFavoriteTime,_tmpFavoriteUpdateTime,_tmpReward,_tmpRewardTime,_tmpRewardUpdateTime,_tmpRewardCount,_tmpLocalSyncTime)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing here runs whether mapping returned a row, returned null, or threw
                    // during parsing.
                    _stmt.close()
                }
            }
        }
    }
}
