/*
 * A thin layer over DraftsDao that saves, reads and deletes drafts. getDrafts wraps each list the
 * DAO emits as Success, so it never gives Loading or Error.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.dao.DraftsDao
import com.norsatix.meifeng.data.entity.Draft
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DraftRepository(private val draftsDao: DraftsDao) {

    suspend fun saveDraft(draft: Draft) : Long {
        return draftsDao.insert(draft)
    }

    suspend fun getDraft(draftId : Long) : Draft? {
        return draftsDao.getDraft(draftId)
    }

    fun getDrafts(userId : Long) : Flow<Resource<List<Draft>>> {
        return draftsDao.getDrafts(userId).map {
            Resource.Success(data = it)
        }
    }

    suspend fun deleteDrafts(selectedIds : Set<Long>) {
        draftsDao.deleteAll(selectedIds)
    }

    suspend fun deleteDraft(draftId: Long) {
        // Deleting one draft reuses the batch call with a one-element set.
        draftsDao.deleteAll(setOf(draftId))
    }
}
