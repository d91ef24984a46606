/*
 * Stores users in the User table, as full User rows or as UserSimple values mapped onto it, and
 * reads counts, passwords and devices. Each save pairs an update with an ignoring insert, so one
 * call refreshes or adds a row.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norsatix.meifeng.data.base.UserSimple
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserPassword
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UsersDao() {


    // Update existing rows first, then insert the ones that are not there yet.
    open suspend fun saveUserSimple(entity: UserSimple) {
        updateUserSimple(entity = entity)
        insertUserSimple(entity = entity)
    }

    /**
     * Runs both passes in one transaction, so observers of the User table never see the updated
     * rows without the inserted ones.
     */
    @Transaction
    open suspend fun saveAllUserSimple(entities: Collection<UserSimple>) {
        updateAllUserSimple(entities = entities)
        insertAllUserSimple(entities = entities)
    }
    /**
     * Same two passes for a vararg list, also committed together.
     */
    @Transaction
    open suspend fun saveAllUserSimple(vararg entity: UserSimple) {
        updateAllUserSimple(*entity)
        insertAllUserSimple(*entity)
    }

    @Query("SELECT count(*) FROM User")
    abstract suspend fun loadUsersCount(): Long

    /**
     * Emits null while no row has this id, and again whenever the User table changes.
     */
    @Query("SELECT * FROM User WHERE id = :id")
    abstract fun userWithID(id: Long?): Flow<User?>

    @Query("SELECT * FROM UserPassword WHERE userId = :userId")
    abstract suspend fun getUserPassword(userId: Long): UserPassword?

    /**
     * The user the server answers replaces the stored row, so local state follows the server.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: User):Long

    /**
     * Rows that conflict with existing ones are skipped, so existing users keep their stored
     * values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAll( entities: Collection<User>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAll(vararg entity: User)


    @Update(entity = User::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entity: User)

    @Update(entity = User::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(vararg entity: User)

    @Update(entity = User::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: Collection<User>)

    @Delete
    abstract suspend fun delete(entity: User):Int

    /**
     * UserSimple carries only part of the User columns, and the columns it lacks are left to the
     * table's defaults.
     */
    @Insert(entity = User::class, onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertUserSimple(entity: UserSimple)

    @Insert(entity = User::class, onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAllUserSimple(entities:Collection<UserSimple>)

    @Insert(entity = User::class, onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAllUserSimple(vararg entity: UserSimple)

    /**
     * Touches only the columns UserSimple carries, on the row with the same primary key; with no
     * such row, nothing changes.
     */
    @Update(entity = User::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateUserSimple(entity: UserSimple)

    @Update(entity = User::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateAllUserSimple(entities:Collection<UserSimple>)

    @Update(entity = User::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateAllUserSimple(vararg entity: UserSimple)

    /**
     * Emits an empty list when the user has no devices and re-emits on changes to user_device.
     */
    @Query("SELECT * FROM user_device WHERE userId = :userId")
    abstract fun getUserDevices(userId: Long): Flow<List<UserDevice>>

}
