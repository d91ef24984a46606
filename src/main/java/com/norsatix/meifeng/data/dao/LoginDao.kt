/*
 * Records which users have logged in and whether each is still logged in, declared as a Room
 * interface rather than an abstract class.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Login
import kotlinx.coroutines.flow.Flow

@Dao
interface LoginDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: Login): Long

    @Update
    suspend fun update(entity: Login)

    @Delete
    suspend fun delete(entity: Login): Int

    /**
     * Returns the stored row for this user, or null.
     */
    @Query("SELECT * FROM logins WHERE userID = :userId")
    suspend fun getLoginUser(userId: Long): Login?

    @Query("SELECT userID FROM logins WHERE isLogin = :isLogin")
    fun getLoginUser(isLogin: Boolean = true): Flow<List<Long>>

    /**
     * One-shot list of full rows; the default true gives logged-in users only.
     */
    @Query("SELECT * FROM logins WHERE isLogin = :isLogin")
    suspend fun getLogins(isLogin: Boolean = true): List<Login>

    @Insert
    suspend fun insertAll(vararg entity: Login)

    @Insert
    suspend fun insertAll(entities: Collection<Login>)

}
