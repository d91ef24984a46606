/*
 * Reads and writes comment-like rows in Room; the reader is a Flow that Room re-emits on each
 * change to the commentLikes table.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.CommentLike
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CommentLikeDao {
    /**
     * A row the server sends again (e.g. with new counts) replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: CommentLike): Long

    @Update
    abstract suspend fun update(entity: CommentLike)

    @Delete
    abstract suspend fun delete(entity: CommentLike): Int

    /**
     * Emits an empty list, not null, when nothing matches.
     */
    @Query("SELECT * FROM commentLikes WHERE contentId = :contentId AND userID = :userId")
    abstract fun getCommentLike(contentId: Long, userId: Long): Flow<List<CommentLike>>

    /**
     * Default abort strategy: a conflicting row throws, while the collection overload replaces it.
     */
    @Insert
    abstract suspend fun insertAll(vararg entity: CommentLike)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: Collection<CommentLike>)
}
