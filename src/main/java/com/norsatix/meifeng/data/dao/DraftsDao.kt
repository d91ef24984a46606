/*
 * Saves, lists, counts and deletes a user's drafts. The list and the count are Flows that update
 * on every change to drafts, while single-draft reads and bulk deletes are one-shot suspend calls.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Draft
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DraftsDao {
    /**
     * A draft saved again (same id) replaces its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: Draft): Long

    @Update
    abstract suspend fun update(entity: Draft)

    @Delete
    abstract suspend fun delete(entity: Draft): Int

    /**
     * Oldest draft first.
     */
    @Query("SELECT * FROM drafts WHERE userID = :userId ORDER BY creationTime ASC")
    abstract fun getDrafts(userId: Long): Flow<List<Draft>>

    /**
     * Returns null when no draft has this id.
     */
    @Query("SELECT * FROM drafts WHERE id = :draftId")
    abstract suspend fun getDraft(draftId: Long): Draft?

    @Query("SELECT COUNT(*) FROM drafts WHERE userID = :userId")
    abstract fun getDraftsCountByUserId(userId: Long): Flow<Int>

    @Insert
    abstract suspend fun insertAll(vararg entity: Draft)

    /**
     * Removes every draft whose id is in the set; ids that are not found are ignored, and an empty
     * set removes nothing.
     */
    @Query("DELETE FROM drafts WHERE id IN (:selectedIds)")
    abstract suspend fun deleteAll(selectedIds: Set<Long>)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Draft>)

}
