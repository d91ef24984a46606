/*
 * Reads the current content once from the view model's state and treats fifty or more related
 * contents as having sub-records. Without a timeoutMillis, or without sub-records, it launches
 * exactly one job in the view model scope and returns. Which job depends on whether the content is
 * supported and whether it has sub-records. Only a non-null timeoutMillis together with
 * sub-records scrolls instead: to content, after launching the clear job, or otherwise to a date.
 */
package app.ui5

import androidx.lifecycle.viewModelScope
import app.entity.Content
import app.sync2.FlowSwitch
import app.sync2.ResultMapper
import app.util3.TraceId
import checks.ContentChecks
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import results.handleResultWithDefaults

suspend fun scheduledRefreshCoroutine(
    viewModel: ActivityDetailViewModel,
    timeoutMillis: Long?,
    eventId: Long
) {
    // first() suspends until the switched flow emits, and the cast throws if that value is not
    // Content.
    val content = FlowSwitch(viewModel.contentState, 5).first() as Content
    val relatedContents = content.relatedContents

    val hasSubRecords = relatedContents >= 50

    // For example, 49 related contents with a timeoutMillis of 1000 still takes this branch,
    // because scrolling needs both conditions.
    if (timeoutMillis == null || !hasSubRecords) {
        if (ContentChecks.isSupported(content)) {
            if (hasSubRecords) {
                viewModel.viewModelScope.launch(TraceId(), block = ClearContentJob(eventId, viewModel))
            } else {
                viewModel.viewModelScope.launch(block = DelayedLoadJob(eventId, viewModel))
            }
        } else if (hasSubRecords) {
            viewModel.viewModelScope.launch {
                viewModel.loadContentDates(eventId)
            }
        } else {
            viewModel.viewModelScope.launch {
                handleResultWithDefaults(viewModel, ResultMapper.getService().fetchCount(eventId, 50), ClearFilterJob(viewModel))
            }
        }
        return
    }

    if (ContentChecks.isSupported(content)) {
        viewModel.viewModelScope.launch(TraceId(), block = ClearContentJob(eventId, viewModel))
        viewModel.scrollToContent(timeoutMillis)
    } else {
        viewModel.scrollToDate(timeoutMillis)
    }
}
