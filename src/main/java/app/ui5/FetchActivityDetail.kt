/*
 * Asks the timeline service for the user's source type 20 entries, matching activityId as time2
 * with every time and day bound left null, and passes the result through handleResultWithDefaults
 * with a FlowCollectorWrapper.
 */
package app.ui5

import app.result.handleResultWithDefaults
import app.sync2.ResultMapper

suspend fun fetchActivityDetail(
    activityId: Long,
    viewModel: ActivityViewModel
) {
    val feedRepo = ResultMapper.getService()
    val vm = viewModel.userId

    val result = feedRepo.queryTimeline(
        vm, sourceType = 20,
        atTimeMin = null, atTimeMax = null,
        startDay = null, endDay = null,
        time2 = activityId, refId = null
    )
    handleResultWithDefaults(
        viewModel, result,
        transform = FlowCollectorWrapper(activityId, viewModel, null)
    )
}
