/*
 * Serves as the block that createFlow runs for the target-based comment flows, returning the
 * comments for one target together with their authors. option selects the SQL: 0 keeps only
 * comments whose parentId is NULL, and any other value returns every comment on the target ordered
 * by id ascending. Both branches take the same steps: bind commentId, collect distinct author ids
 * in a first pass, have the DAO fill them, rewind, then pair each row with its user. createFlow
 * invokes the same instance on each re-run, so its fields stay fixed for the life of the flow.
 */
package app.content

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.cache.relation.CommentWithUser
import app.entity.Comment
import app.entity.UserEntity

/**
 * Implements the function type (SQLiteConnection) -> List<CommentWithUser>, so an instance can be
 * passed directly as a createFlow block. dao supplies fillUsers, which runs on the same
 * connection.
 */
class CommentWithUserQuery(
    val commentId: Long,
    val dao: CommentDao,
    val option: Int
) : (SQLiteConnection) -> List<CommentWithUser> {
    override fun invoke(conn: SQLiteConnection): List<CommentWithUser>{
        // Only 0 is matched; values such as 1, 2 or -1 all take the else branch.
        return when(option){
            0 ->{
                // commentId is bound as targetId, not as a comment's own id. Without ORDER BY, the
                // top-level rows arrive in whatever order SQLite returns them.
                conn.prepare("SELECT * FROM comments WHERE targetType = 100 AND targetId = ? AND parentId IS NULL").use { statement ->

                    statement.bindLong(1, commentId)

                    // Every index is resolved once per run by name and throws if SELECT * lacks
                    // that column.
                    val colId = getColumnIndexOrThrow(statement, "id")

                    val colUserId = getColumnIndexOrThrow(statement, "userId")

                    val colTargetType = getColumnIndexOrThrow(statement, "targetType")

                    val colTargetId = getColumnIndexOrThrow(statement, "targetId")

                    val colParentId = getColumnIndexOrThrow(statement, "parentId")

                    // The position column is stored in the comment's next field.
                    val colNextId = getColumnIndexOrThrow(statement, "position")

                    val colDepth = getColumnIndexOrThrow(statement, "depth")

                    val colContent = getColumnIndexOrThrow(statement, "content")

                    val colImage = getColumnIndexOrThrow(statement, "image")

                    val colAudio = getColumnIndexOrThrow(statement, "audio")

                    val colAudioDuration = getColumnIndexOrThrow(statement, "audioDuration")

                    val colLikes = getColumnIndexOrThrow(statement, "likes")

                    val colDislikes = getColumnIndexOrThrow(statement, "dislikes")

                    val colSubCommentCount = getColumnIndexOrThrow(statement, "subComments")

                    val colTime = getColumnIndexOrThrow(statement, "createTime")

                    val colState = getColumnIndexOrThrow(statement, "state")

                    // Duplicate author ids collapse to one key, so each author is looked up once.
                    val users = LongSparseArray<UserEntity?>()

                    while (statement.step()) {
                        users.put(statement.getLong(colUserId), null)
                    }

                    // Rewinds so the loop below rereads the same rows; the bound targetId stays in
                    // place.
                    statement.reset()

                    // Runs on conn, so the user lookup happens inside the flow's transaction.
                    dao.fillUsers(conn, users)

                    val result = mutableListOf<CommentWithUser>()

                    while (statement.step()) {
                        // Only parentId, image, audio, audioDuration and state turn SQL NULL into
                        // null.
                        val comment = Comment(
                            id = statement.getLong(colId),
                            userId = statement.getLong(colUserId),
                            targetType = statement.getLong(colTargetType).toShort(),
                            targetId = statement.getLong(colTargetId),
                            parentId = if (statement.isNull(colParentId)) null else statement.getLong(
                                colParentId
                            ),
                            next = statement.getLong(colNextId),
                            depth = statement.getLong(colDepth).toInt(),
                            content = statement.getText(colContent),
                            image = if (statement.isNull(colImage)) null else statement.getText(colImage),
                            audio = if (statement.isNull(colAudio)) null else statement.getText(colAudio),
                            audioDuration = if (statement.isNull(colAudioDuration)) null else statement.getLong(
                                colAudioDuration
                            ).toInt(),
                            likes = statement.getLong(colLikes).toInt(),
                            dislikes = statement.getLong(colDislikes).toInt(),
                            subCommentCount = statement.getLong(colSubCommentCount).toInt(),
                            createTime = statement.getLong(colTime),
                            state = if (statement.isNull(colState)) null else statement.getLong(
                                colState
                            ).toByte(),
                        )
                        // Throws IllegalStateException if fillUsers left this author null.
                        val user = users.get(statement.getLong(colUserId)) ?: error("Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")
                        result += CommentWithUser(comment, user)
                    }

                    result
                }
            }
            else ->{
                // Includes replies at every depth, and ORDER BY id ASC keeps the order the same
                // from one emission to the next.
                conn.prepare("SELECT * FROM comments WHERE targetType = 100 AND targetId = ? ORDER BY id ASC").use { statement ->

                    statement.bindLong(1, commentId)

                    val colId = getColumnIndexOrThrow(statement, "id")

                    val colUserId = getColumnIndexOrThrow(statement, "userId")

                    val colTargetType = getColumnIndexOrThrow(statement, "targetType")

                    val colTargetId = getColumnIndexOrThrow(statement, "targetId")

                    val colParentId = getColumnIndexOrThrow(statement, "parentId")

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

                    val users = LongSparseArray<UserEntity?>()

                    while (statement.step()) {
                        users.put(statement.getLong(colUserId), null)
                    }

                    statement.reset()

                    // Fills the author map in place before the second pass reads it.
                    dao.fillUsers(conn, users)

                    val result = mutableListOf<CommentWithUser>()

                    while (statement.step()) {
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
                        // Fails the run with IllegalStateException when an author row is missing.
                        val user = users.get(statement.getLong(colUserId)) ?: error("Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")
                        result += CommentWithUser(comment, user)
                    }

                    result
                }
            }
        }
    }
}
