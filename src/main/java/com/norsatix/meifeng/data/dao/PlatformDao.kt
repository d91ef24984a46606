/*
 * Holds the platform row and watches it; the only read looks at id 1, so the table serves as a
 * single-row store.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Platform
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PlatformDao {
    /**
     * The platform row fetched again replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Platform): Long

    @Update
    abstract suspend fun update(entity: Platform)

    @Delete
    abstract suspend fun delete(entity: Platform): Int

    /**
     * A Platform saved with any id other than 1 is stored but never emitted here; emits null until
     * row 1 exists.
     */
    @Query("SELECT * FROM platform WHERE id = 1")
    abstract fun getPlatform(): Flow<Platform?>

    @Insert
    abstract suspend fun insertAll(vararg entity: Platform)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Platform>)

}
