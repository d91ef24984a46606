/*
 * Reads, inserts, updates and deletes user_sync rows by userId, either once through suspend calls
 * or as a Flow that re-emits on table changes.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.UserSync
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserSyncDao {
    /**
     * Returns null when no row has this userId.
     */
    @Query("SELECT * FROM user_sync WHERE userId = :userId")
    abstract suspend fun getUserSync(userId: Long): UserSync?

    /**
     * Emits null while no row matches userId.
     */
    @Query("SELECT * FROM user_sync WHERE userId = :userId")
    abstract fun getUserSyncFlow(userId: Long?): Flow<UserSync?>

    /**
     * Leaves a conflicting existing row untouched and then returns -1 instead of the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entity: UserSync):Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAll( entities: Collection<UserSync>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAll(vararg entity: UserSync)


    @Update(entity = UserSync::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entity: UserSync)

    /**
     * Returns how many rows were removed, 0 when none matched.
     */
    @Delete
    abstract suspend fun delete(entity: UserSync):Int
}
