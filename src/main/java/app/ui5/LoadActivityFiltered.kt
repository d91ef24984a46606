/*
 * Queries source type 30 timeline entries for the user that reference activityId and fall between
 * startTime and endTime as atTime bounds. It then hands the result to handleResultWithDefaults
 * with a ListCallback.
 */
package app.ui5

import app.result.handleResultWithDefaults
import app.sync2.ResultMapper

suspend fun loadActivityFiltered(
    viewModel: ActivityViewModel,
    startTime: Long,
    endTime: Long,
    activityId: Long
) {
    val feedRepo = ResultMapper.getService()
    val vm = viewModel.userId

    val result = feedRepo.queryTimeline(
        vm, sourceType = 30,
        atTimeMin = startTime, atTimeMax = endTime,
        startDay = null, endDay = null,
        time2 = null, refId = activityId
    )
    handleResultWithDefaults(
        viewModel, result,
        transform = ListCallback(viewModel, null)
    )
}
