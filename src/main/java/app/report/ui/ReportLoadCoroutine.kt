/*
 * Suspend block that posts the given reports through the report repository, then passes the
 * returned result to the view model's handleResult.
 */
package app.report.ui

import entity.Report
import kotlinx.coroutines.CoroutineScope
import repository.reportRepository

class ReportLoadCoroutine(
    val viewModel: ContentReportViewModel,
    val reports: List<Report<*, *>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = reportRepository().postReports(reports)
        viewModel.handleResult(result)
    }
}
