package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Interaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContentsDao {
    @Transaction
    @Query("SELECT * FROM contents")
    abstract fun getContentsUncheck(): Flow<List<ContentWithAuthors>>

    /**
     * Rows whose time is 0 are skipped; results are newest first and capped at limit rows.
     */
    @Transaction
    @Query("SELECT * FROM contents WHERE time IS NOT 0 ORDER BY time DESC LIMIT :limit")
    abstract fun contentsSortedByTime(limit: Int): Flow<List<ContentWithAuthors>>

    /**
     * Keys are the interaction rows, so the map keeps the DESC time order only if Room builds an
     * insertion-ordered map.
     */
    @Query("SELECT * FROM interactions WHERE isWatched = true AND userID = :userId ORDER BY time DESC")
    @Transaction
    abstract fun getMyWatchHistory(userId: Long): Flow<Map<Interaction, ContentWithAuthors>>

    @Query("SELECT * FROM interactions WHERE isLiked = true AND userID = :userId ORDER BY time DESC")
    @Transaction
    abstract fun getMyLikes(userId: Long): Flow<Map<Interaction, ContentWithAuthors>>

    @Query("SELECT * FROM interactions WHERE isFavorite = true AND userID = :userId ORDER BY time DESC")
    @Transaction
    abstract fun getMyFavorites(userId: Long): Flow<Map<Interaction, ContentWithAuthors>>

    /**
     * isTemp is compared with 1 - userId, so for userId 1 only rows with isTemp 0 match and for
     * userId 0 only isTemp 1; any other id matches neither 0 nor 1.
     */
    @Query(
        "SELECT * FROM contents INNER JOIN interactions ON contents.id = interactions.contentID " +
                "WHERE interactions.isTemp = 1 - :userId AND interactions.contentID IN " + "(SELECT contentID FROM contributors WHERE userID = :userId) ORDER BY time DESC"
    )
    @Transaction
    abstract fun getMyWorks(userId: Long): Flow<List<ContentWithAuthors>>

    /**
     * Keeps only content where this user is author and no other user appears in contributors, so
     * co-authored works are left out.
     */
    @Query(
        "SELECT * FROM contributors INNER JOIN contents ON contents.id = contributors.contentID " +
                "WHERE isAuthor != 0 AND userID = :userId AND contributors.contentID NOT IN " + "(SELECT contentID FROM contributors WHERE userID != :userId) ORDER BY time DESC"
    )
    @Transaction
    abstract fun getUserWorks(userId: Long): Flow<List<ContentWithAuthors>>

    @Query(
        "SELECT * FROM contributors INNER JOIN contents ON contents.id = contributors.contentID " +
                "WHERE isFollower != 0 AND userID = :userId ORDER BY time DESC"
    )
    @Transaction
    abstract fun getMyFocus(userId: Long): Flow<List<ContentWithAuthors>>

    @Insert
    abstract suspend fun insert(entity: Content): Long

    @Update
    abstract suspend fun update(entity: Content)

    @Delete
    abstract suspend fun delete(entity: Content): Int


    /**
     * Emits null when no content has this id.
     */
    @Query("SELECT * FROM contents WHERE id = :id")
    @Transaction
    abstract fun contentWithID(id: Long): Flow<ContentWithAuthors?>

    @Query("SELECT COUNT(*) FROM contents")
    abstract suspend fun getContentsCount(): Long

    @Insert
    abstract suspend fun insertAll(vararg entity: Content)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Content>)

}
