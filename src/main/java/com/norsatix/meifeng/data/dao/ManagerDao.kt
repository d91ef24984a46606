/*
 * Stores manager rows keyed by user id and watches one user's row.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Manager
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ManagerDao {
    /**
     * A conflicting row replaces the stored one instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Manager): Long

    @Update
    abstract suspend fun update(entity: Manager)

    @Delete
    abstract suspend fun delete(entity: Manager): Int

    /**
     * A null userId compares as NULL in SQL and matches no row, so the Flow emits null.
     */
    @Query("SELECT * FROM managers WHERE userID = :userId")
    abstract fun getManager(userId: Long?): Flow<Manager?>

    @Insert
    abstract suspend fun insertAll(vararg entity: Manager)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Manager>)

}
