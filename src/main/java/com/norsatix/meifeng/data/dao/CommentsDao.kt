package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.entity.Comment
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for comments; queries returning CommentWithUser load the related user with each row.
 */
@Dao

abstract class CommentsDao {
    @Insert
    abstract suspend fun insert(entity: Comment): Long

    @Update
    abstract suspend fun update(entity: Comment)

    @Delete
    abstract suspend fun delete(entity: Comment): Int

    @Query("SELECT * FROM comments WHERE commentContentID = :contentId")
    abstract fun loadComments(contentId: Long): Flow<List<CommentWithUser>>

    @Insert
    abstract suspend fun insertAll(vararg entity: Comment)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Comment>)

    /**
     * Matches on the column spelled ancestorConentID; renaming the entity field without this query
     * breaks compilation of the DAO.
     */
    @Query("SELECT * FROM comments WHERE ancestorConentID = :contentId")
    abstract fun loadAncestorComments(contentId: Long): Flow<List<CommentWithUser>>

    /**
     * Excludes rows whose ancestorID equals their own commentID, so only replies under a top-level
     * comment are returned, not the top-level comments themselves.
     */
    @Query("SELECT * FROM comments WHERE ancestorConentID = :contentId AND ancestorID != commentID")
    abstract fun loadAncestorSubcomments(contentId: Long): Flow<List<CommentWithUser>>

    @Query("SELECT COUNT(*) FROM comments WHERE commentContentID = :contentId")
    abstract suspend fun getCommentsCount(contentId: Long): Int

    @Query("SELECT COUNT(*) FROM comments")
    abstract suspend fun getCommentsCount(): Int

    /**
     * Counts the same rows loadAncestorSubcomments emits, so the two stay consistent only if their
     * WHERE clauses match.
     */
    @Query("SELECT COUNT(*) FROM comments WHERE ancestorConentID = :contentId AND ancestorID != commentID")
    abstract suspend fun getAncestorSubsCount(contentId: Long): Int

    /**
     * Emits null when no comment has this id, including after it is deleted.
     */
    @Query("SELECT * FROM comments WHERE commentID = :id")
    abstract fun commentWithID(id: Long): Flow<CommentWithUser?>

}
