/*
 * Stores permission rows per user id and watches one user's row as a Flow.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Permission
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PermissionDao {
    /**
     * A conflicting row replaces the stored one rather than aborting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Permission): Long

    @Update
    abstract suspend fun update(entity: Permission)

    @Delete
    abstract suspend fun delete(entity: Permission): Int

    /**
     * Passing null matches nothing, since userID = NULL is never true in SQL, so the Flow emits
     * null.
     */
    @Query("SELECT * FROM permissions WHERE userID = :userId")
    abstract fun getPermission(userId: Long?): Flow<Permission?>

    @Insert
    abstract suspend fun insertAll(vararg entity: Permission)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Permission>)

}
