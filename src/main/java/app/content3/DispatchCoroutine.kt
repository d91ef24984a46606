/*
 * Turns each incoming value into a paged flow for the view model's current item and forwards every
 * emission to the collector. The kind fixed at construction picks the number given to both
 * PageSourceProvider and PageRequest: kind 0 uses 2, kind 1 uses 0, and any other kind uses 1.
 * Each branch reads itemId again at call time and builds the same PageSettings(6, 0).
 */
package app.content3

import api.PageRequest
import api.PageSourceProvider
import api.listService
import config.PageSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import paging.PageFetcher
import paging.PagedFlow

internal class DispatchCoroutine(
    private val viewModel: ContentViewModel,
    private val kind: Int,
) {
    // The incoming value only triggers a new paged flow; it is not used otherwise.
    suspend fun run(collector: FlowCollector<Any?>, value: Int) {
        when (kind) {
            0 -> {
                listService()
                val itemId = viewModel.itemId
                val settings = PageSettings(6, 0.toByte())
                val sourceProvider = PageSourceProvider(2)
                val request = PageRequest(itemId, 2)
                val pagedFlow = PagedFlow(PageFetcher(request, null), settings, sourceProvider)
                // emitAll suspends until the paged flow completes or is cancelled, so run stays
                // busy while that flow is still emitting.
                collector.emitAll(pagedFlow.flow)
            }
            1 -> {
                listService()
                val itemId = viewModel.itemId
                val settings = PageSettings(6, 0.toByte())
                val sourceProvider = PageSourceProvider(0)
                val request = PageRequest(itemId, 0)
                val pagedFlow = PagedFlow(PageFetcher(request, null), settings, sourceProvider)
                collector.emitAll(pagedFlow.flow)
            }
            else -> {
                listService()
                val itemId = viewModel.itemId
                val settings = PageSettings(6, 0.toByte())
                val sourceProvider = PageSourceProvider(1)
                val request = PageRequest(itemId, 1)
                val pagedFlow = PagedFlow(PageFetcher(request, null), settings, sourceProvider)
                collector.emitAll(pagedFlow.flow)
            }
        }
    }
}
