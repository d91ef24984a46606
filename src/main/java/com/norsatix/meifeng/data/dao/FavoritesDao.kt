/*
 * Keeps favorite rows keyed by user and content and reads them as a live Flow, a one-shot value or
 * a count.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Favorite
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FavoritesDao {
    @Insert
    abstract suspend fun insert(entity: Favorite): Long

    @Update
    abstract suspend fun update(entity: Favorite)

    @Delete
    abstract suspend fun delete(entity: Favorite): Int

    /**
     * Emits null while the user has not favorited the content.
     */
    @Query("SELECT * FROM favorites WHERE userID = :userId AND contentID = :contentId")
    abstract fun getFavorite(userId: Long, contentId: Long): Flow<Favorite?>

    /**
     * Leaves out the given user's own row: with 4 favorites on a content, one of them the user's,
     * this returns 3.
     */
    @Query("SELECT COUNT(*) FROM favorites WHERE userID != :userId AND contentID = :contentId")
    abstract suspend fun getFavoriteCount(userId: Long, contentId: Long): Int

    @Query("SELECT * FROM favorites WHERE userID = :userId AND contentID = :contentId")
    abstract suspend fun favorite(userId: Long, contentId: Long): Favorite

    @Insert
    abstract suspend fun insertAll(vararg entity: Favorite)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Favorite>)

}
