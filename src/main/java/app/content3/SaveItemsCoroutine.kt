/*
 * Submits the held item ids in one call, passes the result to handleResult, then reloads the view
 * model.
 */
package app.content3

import api.contentService
import network.handleResult

internal class SaveItemsCoroutine(
    private val viewModel: ContentViewModel,
    private val itemIds: ArrayList<Long>,
) {
    suspend fun run() {
        val result = contentService().submitItems(itemIds)
        handleResult(viewModel, result)
        viewModel.reload()
    }
}
