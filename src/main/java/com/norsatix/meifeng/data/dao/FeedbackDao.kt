/*
 * Stores feedback entries and reads them as Flows: one user's list, a single entry, or every
 * user's entries, with the lists newest first.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Feedback
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FeedbackDao {
    /**
     * A feedback the server sends again replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Feedback): Long

    @Update
    abstract suspend fun update(entity: Feedback)

    @Delete
    abstract suspend fun delete(entity: Feedback): Int

    @Query("SELECT * FROM feedback WHERE userID = :userId ORDER BY creationTime DESC")
    abstract fun getFeedbacks(userId: Long): Flow<List<Feedback>>

    /**
     * Emits null while no feedback has this id.
     */
    @Query("SELECT * FROM feedback WHERE id = :id")
    abstract fun getFeedback(id: Long): Flow<Feedback?>

    /**
     * Not filtered by user, unlike getFeedbacks.
     */
    @Query("SELECT * FROM feedback ORDER BY creationTime DESC")
    abstract fun getFeedbackAll(): Flow<List<Feedback>>

    /**
     * Like the collection overload, replaces existing rows instead of throwing on a repeated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(vararg entity: Feedback)

    /**
     * Feedback fetched again replaces the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: Collection<Feedback>)

}
