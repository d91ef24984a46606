/*
 * Flags the view model as purging, calls fetchRecord for the entered id and the current entity
 * type, stores the handled outcome as the state's result, then clears the purging flag.
 */
package purge

import app.base.handleResultWithDefaults
import app.sync2.LazyInstanceHolderS2
import kotlinx.coroutines.flow.update

suspend fun PurgeDismissJob(viewModel: MainViewModel, entityIdInput: Long) {
    viewModel.setPurging(true)
    val result = LazyInstanceHolderS2.getInstance().fetchRecord(entityIdInput, viewModel.state.value.entityType)
    viewModel.handleResultWithDefaults(result) { deleteResult ->
        viewModel.state.update { current -> current.copy(result = deleteResult) }
    }
    viewModel.setPurging(false)
}
