/*
 * Suspend block that submits the given entries and items through the content report repository,
 * then passes the result to the view model's handleResult.
 */
package app.report.ui

import kotlinx.coroutines.CoroutineScope
import repository.contentReportRepository

class ReportSyncCoroutine(
    val viewModel: ContentReportViewModel,
    val entries: ArrayList<*>,
    val items: List<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = contentReportRepository().submit(entries, items)
        viewModel.handleResult(result)
    }
}
