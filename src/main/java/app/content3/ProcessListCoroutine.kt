/*
 * Sends the held items to the list service's processList and passes the result to handleResult
 * with a ListResultCallback.
 */
package app.content3

import api.listService
import network.handleResult

internal class ProcessListCoroutine(
    private val viewModel: ContentViewModel,
    private val items: List<Any?>,
) {
    suspend fun run() {
        val result = listService().processList(items)
        handleResult(viewModel, result, ListResultCallback(2, null))
    }
}
