/*
 * Fetches detail once for the view model's current item and passes the result to handleResult with
 * a DetailResultCallback.
 */
package app.content3

import api.detailService
import network.handleResult

internal class TimeoutCoroutine(
    private val viewModel: ContentViewModel,
) {
    suspend fun run() {
        val result = detailService().fetchDetail(viewModel.itemId)
        handleResult(viewModel, result, DetailResultCallback(2, null))
    }
}
