/*
 * Collects the detail flow observed for the view model's item into ContentCollector with argument
 * 1.
 */
package app.content3

import api.detailService

internal class FlowCollectCoroutine(
    private val viewModel: ContentViewModel,
) {
    suspend fun run() {
        val detailFlow = detailService().observeDetail(viewModel.itemId)
        detailFlow.collect(ContentCollector(viewModel, 1))
    }
}
