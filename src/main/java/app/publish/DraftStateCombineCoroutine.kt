/*
 * Once each of the three view model flows has emitted, every new value sends the latest Triple to
 * onDraftStateChanged while run keeps collecting.
 */
package app.publish

import kotlinx.coroutines.flow.combine

class DraftStateCombineCoroutine(
    private val viewModel: MediaUploadViewModel
) {
    suspend fun run() {
        // 三个状态任一变化都重新合并后交给 ViewModel
        combine(viewModel.leadingState, viewModel.selectedMedia, viewModel.trailingState) { leading, location, trailing ->
            Triple(leading, location, trailing)
        }.collect { viewModel.onDraftStateChanged(it) }
    }
}
