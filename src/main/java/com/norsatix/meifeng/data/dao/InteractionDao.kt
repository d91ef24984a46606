/*
 * Keeps per-user, per-content interaction rows whose lk and favorite flags record likes and
 * favorites. Reads return one row or count the flags set by other users.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Interaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class InteractionDao {
    /**
     * The user's newer interaction with the content replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Interaction): Long

    @Update
    abstract suspend fun update(entity: Interaction)

    @Delete
    abstract suspend fun delete(entity: Interaction): Int

    /**
     * Emits null while the user has no interaction with the content.
     */
    @Query("SELECT * FROM interactions WHERE userID = :userId AND contentID = :contentId")
    abstract fun getInteraction(userId: Long, contentId: Long): Flow<Interaction?>

    /**
     * getLike and getFavorite run the same query and return the whole row, or null; the caller
     * reads the flag it needs.
     */
    @Query("SELECT * FROM interactions WHERE userID = :userId AND contentID = :contentId")
    abstract suspend fun getLike(userId: Long, contentId: Long): Interaction?

    @Query("SELECT COUNT(*) FROM interactions WHERE userID != :userId AND contentID = :contentId AND favorite = 1")
    abstract fun getFavoriteCount(userId: Long, contentId: Long): Int

    /**
     * Not suspend, so it runs on the calling thread.
     */
    @Query("SELECT * FROM interactions WHERE userID = :userId AND contentID = :contentId")
    abstract fun getFavorite(userId: Long, contentId: Long): Interaction?

    @Query("SELECT COUNT(*) FROM interactions WHERE userID != :userId AND contentID = :contentId AND lk = 1")
    abstract fun getLikesCount(userId: Long, contentId: Long): Int

    /**
     * Neither bulk insert replaces: a repeated key throws, unlike insert above.
     */
    @Insert
    abstract suspend fun insertAll(vararg entity: Interaction)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Interaction>)
}
