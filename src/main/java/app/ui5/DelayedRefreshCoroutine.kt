/*
 * Queries the timeline for the view model's source and passes the result to the default result
 * handler, with a filter job built from timeoutMillis.
 */
package app.ui5

import app.sync2.ResultMapper
import results.handleResultWithDefaults

suspend fun delayedRefreshCoroutine(viewModel: ActivityDetailViewModel, timeoutMillis: Long) {
    handleResultWithDefaults(viewModel, ResultMapper.getService().queryTimeline(viewModel.sourceId, 30, null, null, null, null, timeoutMillis, null), FilterCollectionJob(timeoutMillis, viewModel))
}
