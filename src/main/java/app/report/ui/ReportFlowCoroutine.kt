/*
 * Suspend block that collects the content report repository's reasons flow through the view model,
 * using a collector wrapper tagged with index 1.
 */
package app.report.ui

import kotlinx.coroutines.CoroutineScope
import repository.contentReportRepository

class ReportFlowCoroutine(
    val viewModel: ContentReportViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectWith(
            contentReportRepository().observeContentReportReasons(),
            FlowCollectorWrapper(viewModel, 1),
        )
    }
}
