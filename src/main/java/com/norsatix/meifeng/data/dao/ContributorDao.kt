/*
 * Links authors to contents as Contributor rows, one per author per content.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsatix.meifeng.data.entity.Contributor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Dao
abstract class ContributorDao {

    @Insert
    abstract suspend fun insert(entity: Contributor): Long

    @Update
    abstract suspend fun update(entity: Contributor)

    @Delete
    abstract suspend fun delete(entity: Contributor): Int

    /**
     * Not suspend, so it blocks the calling thread.
     */
    @Query("DELETE FROM contributors WHERE contentID = :contentID")
    abstract fun deleteContentAuthor(contentID: Long)

    @Insert
    abstract suspend fun insertAll(vararg entity: Contributor)

    @Insert
    abstract suspend fun insertAll(entities: Collection<Contributor>)

    /**
     * Passes the author id first and the content id second to Contributor. Inserts use the default
     * abort strategy, so a duplicate link throws; coroutineScope then cancels the sibling inserts
     * and rethrows. An empty collection returns at once.
     */
    suspend fun insertContentAuthor(contentID: Long, authors: Collection<Long>) {
        // One concurrent insert per author; returns once all have completed.
        coroutineScope {
            authors.forEach {
                launch {
                    insert(Contributor(it, contentID))
                }
            }
        }
    }
}
