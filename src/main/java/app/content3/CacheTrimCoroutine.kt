/*
 * Submits one item id through the content service, passes the result to handleResult, then reloads
 * the view model.
 */
package app.content3

import api.contentService
import network.handleResult

internal class CacheTrimCoroutine(
    private val viewModel: ContentViewModel,
    private val itemId: Long,
) {
    suspend fun run() {
        val result = contentService().submitItems(listOf(itemId))
        handleResult(viewModel, result)
        viewModel.reload()
    }
}
