/*
 * Stores devices keyed by a String id and watches one device as a Flow.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Device
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DevicesDao {
    /**
     * No conflict strategy: inserting an id already stored throws.
     */
    @Insert
    abstract suspend fun insert(entity: Device): Long

    @Update
    abstract suspend fun update(entity: Device)

    @Delete
    abstract suspend fun delete(entity: Device): Int

    /**
     * Emits null until a device with this id exists.
     */
    @Query("SELECT * FROM devices WHERE id = :id")
    abstract fun getDevice(id: String): Flow<Device?>

    @Insert
    abstract suspend fun insertAll(vararg entity: Device)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Device>)

}
