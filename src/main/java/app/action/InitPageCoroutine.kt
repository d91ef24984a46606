/*
 * Suspend block that turns on the view model's loading flag and submits the record and items
 * through actionRepository. It then hands the result to handleResult with an OnSubmittedCoroutine
 * for the same view model.
 */
package app.action

import kotlinx.coroutines.CoroutineScope
import model.ActionRecord
import repository.actionRepository
import util.handleResult

class InitPageCoroutine(
    private val viewModel: ActionViewModel, private val entity: ActionRecord,
    private val items: ArrayList<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loading.value = true
        val result = actionRepository.submit(entity, items)
        handleResult(viewModel, result, OnSubmittedCoroutine(viewModel))
    }
}
