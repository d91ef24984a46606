/*
 * Keeps like rows keyed by user and content and reads them as a live Flow, a one-shot row or a
 * count of other users' likes.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Like
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LikesDao {
    @Insert
    abstract suspend fun insert(entity: Like): Long

    @Update
    abstract suspend fun update(entity: Like)

    @Delete
    abstract suspend fun delete(entity: Like): Int

    /**
     * Emits null while the user has not liked the content.
     */
    @Query("SELECT * FROM likes WHERE userID = :userId AND contentID = :contentId")
    abstract fun getLike(userId: Long, contentId: Long): Flow<Like?>

    /**
     * Excludes the given user's own like: 3 likes, one of them the user's, gives 2.
     */
    @Query("SELECT COUNT(*) FROM likes WHERE userID != :userId AND contentID = :contentId")
    abstract suspend fun getlikesCount(userId: Long, contentId: Long): Int

    @Query("SELECT * FROM likes WHERE userID = :userId AND contentID = :contentId")
    abstract suspend fun likes(userId: Long, contentId: Long): Like

    @Insert
    abstract suspend fun insertAll(vararg entity: Like)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Like>)

}
