/*
 * Stores comments and reads them back as CommentWithUser in three ways: all at once, split into
 * top-level comments (parentID NULL) and replies, or narrowed to one parent's replies. Reads are
 * Flows that re-emit when the comments table changes; counts are one-shot suspend calls.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.entity.Comment
import kotlinx.coroutines.flow.Flow

@Dao

abstract class CommentsDao {
    /**
     * A row the server sends again (e.g. with new counts) replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Comment): Long

    @Update
    abstract suspend fun update(entity: Comment)

    @Delete
    abstract suspend fun delete(entity: Comment): Int

    /**
     * Returns top-level comments and replies together.
     */
    @Query("SELECT * FROM comments WHERE contentID = :contentId")
    abstract fun loadComments(contentId: Long): Flow<List<CommentWithUser>>

    /**
     * Neither bulk insert sets a conflict strategy, so an id already stored aborts the insert with
     * an exception, unlike insert above.
     */
    @Insert
    abstract suspend fun insertAll(vararg entity: Comment)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Comment>)

    /**
     * Top-level comments only: those without a parent.
     */
    @Query("SELECT * FROM comments WHERE contentID = :contentId AND parentID IS NULL")
    abstract fun loadAncestorComments(contentId: Long): Flow<List<CommentWithUser>>

    /**
     * Only rows with a parent, so only replies are returned, not the top-level comments themselves.
     */
    @Query("SELECT * FROM comments WHERE contentID = :contentId AND parentID IS NOT NULL")
    abstract fun loadAncestorSubcomments(contentId: Long): Flow<List<CommentWithUser>>

    /**
     * The replies whose parent is ancestorId.
     */
    @Query("SELECT * FROM comments WHERE contentID = :contentId AND parentID = :ancestorId")
    abstract fun loadAncestorSubcomments(contentId: Long, ancestorId: Long): Flow<List<CommentWithUser>>

    /**
     * Counts replies too; subtracting getAncestorSubsCount gives the top-level comments, e.g. 5 in
     * total with 2 replies leaves 3.
     */
    @Query("SELECT COUNT(*) FROM comments WHERE contentID = :contentId")
    abstract suspend fun getCommentsCount(contentId: Long): Int

    /**
     * Counts every stored comment across all contents.
     */
    @Query("SELECT COUNT(*) FROM comments")
    abstract suspend fun getCommentsCount(): Int

    @Query("SELECT COUNT(*) FROM comments WHERE contentID = :contentId AND parentID IS NOT NULL")
    abstract suspend fun getAncestorSubsCount(contentId: Long): Int

    /**
     * Emits null while no comment has this id.
     */
    @Query("SELECT * FROM comments WHERE id = :id")
    abstract fun commentWithID(id: Long): Flow<CommentWithUser?>

}
