/*
 * Fetches logs or updates a log state through LogRepository, writes qualifying responses to the
 * local database, and turns every response into a state with ResultMapper.mapToState.
 */
package app.sync2

import app.action.MappingLambda
import app.article.LogRepository
import app.content.PostFactory
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.notifications.LambdaDispatcher
import app.publish.MappedFunction
import com.bumptech.glide.f_2

class CachedResultFetcher {

    suspend fun fetchCachedResult(): Any {
        val database = PostFactory.instance.value
        var lastSyncId = f_2.q(database.database, MappingLambda(28), true, false) as Long?
        if (lastSyncId == null) {
            lastSyncId = -1L
        }

        val prev = LogRepository.fetchLogs(lastSyncId)

        // Only a success is written locally; any other response still goes to mapToState
        // unchanged.
        if (prev is ApiSuccessResponse) {
            val database = PostFactory.instance.value
            f_2.q(database.database, LambdaDispatcher(29, database, prev.data), false, true)
        }

        return ResultMapper.mapToState(prev)
    }

    suspend fun fetchResultById(AccountID: Int): Any {
        val prev = LogRepository.updateLogState(AccountID)

        // Unlike fetchCachedResult, an IntegerBox response also triggers the local MappedFunction
        // step for this account.
        if (prev is ApiSuccessResponse || prev is IntegerBox) {
            val database = PostFactory.instance.value
            f_2.q(database.database, MappedFunction(AccountID, 2), false, true)
        }

        return ResultMapper.mapToState(prev)
    }

}
