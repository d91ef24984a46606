/*
 * Suspend block that posts the built ReportAction list through the action repository and hands the
 * result to the view model's handleResult.
 */
package app.report.ui

import entity.ReportAction
import kotlinx.coroutines.CoroutineScope
import repository.actionRepository

class ReportSubmitCoroutine(
    val viewModel: ContentReportViewModel,
    val actions: List<ReportAction>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = actionRepository().postActions(actions)
        viewModel.handleResult(result)
    }
}
