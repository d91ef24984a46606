/*
 * Reloads one day's source type 30 entries, bounded by startDay and endDay rather than atTime. It
 * logs the request first and merges the loaded page into the view model through updateActivityMap.
 */
package app.ui5

import app.activity.FetchTransform
import app.bridge.ActionBridge
import app.result.handleResultWithDefaults
import app.sync2.ResultMapper
import app.ui.Birthday

suspend fun refreshActivityLoad(
    viewModel: ActivityViewModel,
    startTime: Long,
    endTime: Long,
    activity: Birthday
) {
    val refreshingSet = viewModel.refreshing

    ActionBridge.log("ActivityDetail", FetchTransform(viewModel, activity, startTime, endTime))

    try {
        val feedRepo = ResultMapper.getService()
        val vm = viewModel.userId

        val result = feedRepo.queryTimeline(
            vm, sourceType = 30,
            atTimeMin = null, atTimeMax = null,
            startDay = startTime, endDay = endTime,
            time2 = null, refId = null
        )
        handleResultWithDefaults(
            viewModel, result,
            transform = { loaded -> updateActivityMap(viewModel, activity, loaded) }
        )
    } finally {
        // Runs even when the query or the handling throws, so the day never stays in the
        // refreshing set.
        refreshingSet.remove(activity)
    }
}
