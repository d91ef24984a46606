/*
 * Queries source type 20 timeline entries for the user with atTime between startTime and endTime
 * and no id filter. It handles the result with an ObjectStringPairSecond transform.
 */
package app.ui5

import app.result.handleResultWithDefaults
import app.sync2.ResultMapper

suspend fun loadActivityRange(
    viewModel: ActivityViewModel,
    startTime: Long,
    endTime: Long
) {
    val feedRepo = ResultMapper.getService()
    val vm = viewModel.userId

    val result0 = feedRepo.queryTimeline(
        vm, sourceType = 20,
        atTimeMin = startTime, atTimeMax = endTime,
        startDay = null, endDay = null,
        time2 = null, refId = null
    )
    handleResultWithDefaults(
        viewModel, result0,
        transform = ObjectStringPairSecond(viewModel, null)
    )
}
