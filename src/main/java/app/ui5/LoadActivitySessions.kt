/*
 * Queries all source type 30 timeline entries for the user that reference activityId, with no time
 * bounds, and handles the result through a FeedCacheEntity transform.
 */
package app.ui5

import app.result.handleResultWithDefaults
import app.sync2.ResultMapper

suspend fun loadActivitySessions(
    activityId: Long,
    viewModel: ActivityViewModel
) {
    val feedRepo = ResultMapper.getService()
    val vm = viewModel.userId

    val result = feedRepo.queryTimeline(
        vm, sourceType = 30,
        atTimeMin = null, atTimeMax = null,
        startDay = null, endDay = null,
        time2 = null, refId = activityId
    )
    handleResultWithDefaults(
        viewModel, result,
        transform = FeedCacheEntity(viewModel, null)
    )
}
