/*
 * Loads a purge preview by setting loading, fetching by the entered id and current entity type,
 * and storing the preview with previewLoaded set on success. A 404 ApiException sets previewLoaded
 * with a null preview; other errors go to handleError without a snackbar, and loading is then
 * cleared.
 */
package purge

import app.model.ApiException
import app.model.ObjectStringPairSecond
import app.sync2.LazyInstanceHolderS2
import kotlinx.coroutines.flow.update

suspend fun PurgeSubmitJob(viewModel: MainViewModel, entityIdInput: Long) {
    viewModel.setLoading(true)
    val result = LazyInstanceHolderS2.getInstance().fetchByType(entityIdInput, viewModel.state.value.entityType)
    when (result) {
        is ObjectStringPairSecond -> {
            viewModel.state.update { current -> 
                current.copy(preview = result.a, previewLoaded = true) }
        }

        is ApiException -> {
            // A missing entity is shown as an empty preview rather than an error
            if (result.code == 404) {
                viewModel.state.update { current ->
                    current.copy(preview = null, previewLoaded = true)
                }
            } else {
                viewModel.handleError(result, showSnackbar = false)
            }
        }
    }
    viewModel.setLoading(false)
}
