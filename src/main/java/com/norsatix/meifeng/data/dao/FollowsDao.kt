/*
 * Stores follow rows between two user ids and reads them in both directions: who a user follows
 * (userId to followUserId) and who follows the user. A row with follow = 0 stays in the table but
 * drops out of every read. Each read is a Flow that re-emits on table changes.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FollowsDao {
    /**
     * The server's newer state of a follow replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Follow): Long

    @Update
    abstract suspend fun update(entity: Follow)

    @Delete
    abstract suspend fun delete(entity: Follow): Int

    /**
     * Joins User on the followed id, so each Follow key maps to the user being followed.
     */
    @Query("SELECT * FROM follows INNER JOIN User ON User.id = follows.followUserId WHERE follow != 0 AND userId = :userId")
    abstract fun getMyFollowings(userId: Long): Flow<Map<Follow, User>>

    /**
     * Joins User on the follower's id instead, giving the users who follow userId.
     */
    @Query("SELECT * FROM follows INNER JOIN User ON User.id = follows.userId WHERE follow != 0 AND followUserId = :userId")
    abstract fun getMyFans(userId: Long): Flow<Map<Follow, User>>

    /**
     * Reads the followed ids of the rows getMyFollowings maps.
     */
    @Query("SELECT followUserId FROM follows WHERE follow != 0 AND userId = :userId")
    abstract fun getMyFollowingIdsList(userId: Long): Flow<List<Long>>

    /**
     * Returns the follower ids of the rows getMyFans maps.
     */
    @Query("SELECT userId FROM follows WHERE follow != 0 AND followUserId = :userId")
    abstract fun getMyFansIdsList(userId: Long): Flow<List<Long>>

    /**
     * Default abort strategy, unlike the collection overload below, which replaces.
     */
    @Insert
    abstract suspend fun insertAll(vararg entity: Follow)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: Collection<Follow>)

}
