/*
 * Sends request with canSave through the service unless the view model is loading, raising
 * isSending for the call's duration, then passes the result to handleResult with a
 * ResetFlagsCoroutine.
 */
package app.publish

import app.entity.Content
import app.sync2.ResultMapper

class PublishCoroutine(
    private val viewModel: ReEditViewModel,
    private val request: Content,
    private val canSave: String,
) {
    suspend fun execute() {
        val sending = viewModel.isSending
        val isLoading = viewModel.isLoading.value
        if (isLoading) return
        sending.value = true
        val result = ResultMapper.getService().fetchByName(request, canSave)
        sending.value = false
        viewModel.handleResult(result, true, ResetFlagsCoroutine(viewModel))
    }
}
