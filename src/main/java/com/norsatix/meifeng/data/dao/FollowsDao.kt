package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FollowsDao {
    @Insert
    abstract suspend fun insert(entity: Follow): Long

    @Update
    abstract suspend fun update(entity: Follow)

    @Delete
    abstract suspend fun delete(entity: Follow): Int

    /**
     * Each Follow row is mapped to its User; an empty map means no matching rows.
     */
    @Query("SELECT * FROM follows WHERE isFollowing != 0 AND myID = :userId")
    abstract fun getMyFollowings(userId: Long): Flow<Map<Follow, User>>

    @Query("SELECT * FROM follows WHERE isFollower != 0 AND userID = :userId")
    abstract fun getMyFans(userId: Long): Flow<Map<Follow, User>>

    /**
     * Filters on isFollower and myID, reading userID, the column pairing that getMyFollowings uses
     * with isFollowing.
     */
    @Query("SELECT userID FROM follows WHERE isFollower != 0 AND myID = :userId")
    abstract fun getMyFollowingIdsList(userId: Long): Flow<List<Long>>

    /**
     * Returns myID for rows with isFollowing set where userID is this user.
     */
    @Query("SELECT myID FROM follows WHERE isFollowing != 0 AND userID = :userId")
    abstract fun getMyFansIdsList(userId: Long): Flow<List<Long>>

    @Insert
    abstract suspend fun insertAll(vararg entity: Follow)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Follow>)

}
