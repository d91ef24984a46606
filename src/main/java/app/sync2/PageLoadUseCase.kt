/*
 * Runs LoadPagesLambda with the request and items on the background dispatcher, then casts its
 * result to an ApiResult of feedback and maps it to a state.
 */
package app.sync2

import app.cache.relation.FeedbackWithOptionalUser
import app.model.ApiResult
import app.request.LoadRequest
import app.util2.GeneralUtils
import app.util3.BackgroundDispatchers
import kotlinx.coroutines.withContext

class PageLoadUseCase : GeneralUtils() {
    suspend operator fun invoke(request: LoadRequest, items: ArrayList<*>): Any {
        return ResultMapper.mapToState(withContext(BackgroundDispatchers.dispatcher, LoadPagesLambda(request, items, null)) as ApiResult<FeedbackWithOptionalUser>)
    }
}
