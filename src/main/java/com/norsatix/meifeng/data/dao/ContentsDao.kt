/*
 * Reads contents with their authors for feeds, per-user lists and single lookups, and writes
 * Content rows. The three history lists join interactions to contents and return maps keyed by
 * Interaction; the works and focus lists filter through contributors and follows subqueries.
 * @Transaction runs each select and any extra reads its result type needs in one transaction.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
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
     * IS NOT 0 still lets NULL creationTime through, and DESC in SQLite puts those NULL rows after
     * all timed ones before LIMIT cuts the list.
     */
    @Transaction
    @Query("SELECT * FROM contents WHERE creationTime IS NOT 0 ORDER BY creationTime DESC LIMIT :limit")
    abstract fun contentsSortedByTime(limit: Int): Flow<List<ContentWithAuthors>>

    /**
     * A row counts as watched once clickCount is non-NULL, even when it is 0; the newest click or
     * unclick comes first.
     */
    @Query("SELECT * FROM interactions INNER JOIN contents ON contents.id = interactions.contentID WHERE clickCount IS NOT NULL AND userID = :userId ORDER BY clickUnclickTime DESC")
    @Transaction
    abstract fun getMyWatchHistory(userId: Long): Flow<Map<Interaction, ContentWithAuthors>>

    @Query("SELECT * FROM interactions INNER JOIN contents ON contents.id = interactions.contentID WHERE lk = 1 AND userID = :userId ORDER BY likeCreationTime DESC")
    @Transaction
    abstract fun getMyLikes(userId: Long): Flow<Map<Interaction, ContentWithAuthors>>

    @Query("SELECT * FROM interactions INNER JOIN contents ON contents.id = interactions.contentID WHERE favorite = 1 AND userID = :userId ORDER BY favoriteCreationTime DESC")
    @Transaction
    abstract fun getMyFavorites(userId: Long): Flow<Map<Interaction, ContentWithAuthors>>

    /**
     * Any content the user contributed to, shared or not; getUserWorks below keeps solo works
     * only.
     */
    @Query(
        "SELECT * FROM contents " +
                "WHERE contents.id IN " + "(SELECT contentID FROM contributors WHERE userID = :userId) ORDER BY creationTime DESC"
    )
    @Transaction
    abstract fun getMyWorks(userId: Long): Flow<List<ContentWithAuthors>>

    /**
     * Drops content that any other user also contributed to: with content 7 by {3} and content 8
     * by {3, 5}, user 3 gets only 7.
     */
    @Query(
        "SELECT * FROM contributors INNER JOIN contents ON contents.id = contributors.contentID " +
                "WHERE userID = :userId AND contributors.contentID NOT IN " + "(SELECT contentID FROM contributors WHERE userID != :userId) ORDER BY creationTime DESC"
    )
    @Transaction
    abstract fun getUserWorks(userId: Long): Flow<List<ContentWithAuthors>>

    /**
     * Content by any user this user follows with a non-zero follow flag; the IN subqueries list
     * each content once, even if several followed users co-authored it.
     */
    @Query(
        "SELECT * FROM contents WHERE contents.id IN (SELECT contentID FROM contributors " +
                "WHERE userID IN (SELECT followUserId FROM follows WHERE follow != 0 AND userId = :userId)) ORDER BY creationTime DESC"
    )
    @Transaction
    abstract fun getMyFocus(userId: Long): Flow<List<ContentWithAuthors>>

    /**
     * A content fetched again replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Content): Long

    @Update
    abstract suspend fun update(entity: Content)

    @Delete
    abstract suspend fun delete(entity: Content): Int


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
