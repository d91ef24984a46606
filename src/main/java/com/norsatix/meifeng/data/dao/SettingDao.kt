/*
 * Stores each user's setting row and watches it as a Flow that re-emits on changes to settings.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Setting
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SettingDao {
    /**
     * The user's newer setting replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Setting): Long

    @Update
    abstract suspend fun update(entity: Setting)

    @Delete
    abstract suspend fun delete(entity: Setting): Int

    /**
     * With a null userId the comparison is NULL in SQL, no row matches, and the Flow emits null.
     */
    @Query("SELECT * FROM settings WHERE userID = :userId")
    abstract fun getSetting(userId: Long?): Flow<Setting?>

    /**
     * Default abort strategy: a repeated key throws, unlike insert.
     */
    @Insert
    abstract suspend fun insertAll(vararg entity: Setting)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Setting>)

}
