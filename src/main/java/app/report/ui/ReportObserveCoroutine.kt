/*
 * Suspend block that collects the repository's reported-contents flow through the view model,
 * using collector index 0, where ReportFlowCoroutine's reasons flow uses 1.
 */
package app.report.ui

import kotlinx.coroutines.CoroutineScope
import repository.contentReportRepository

class ReportObserveCoroutine(
    val viewModel: ContentReportViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectWith(
            contentReportRepository().observeContentsReported(),
            FlowCollectorWrapper(viewModel, 0),
        )
    }
}
