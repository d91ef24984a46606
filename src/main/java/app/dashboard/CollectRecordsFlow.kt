/*
 * Builds a flow from a ListCollector with errors routed to an ErrorCollectorCoroutine, and hands
 * it to collectFlow with an ActionDispatcher wrapping the view model.
 */
package app.dashboard

import app.crypto2.ActionDispatcher
import app.model.ErrorCollectorCoroutine
import app.sync2.LazyInstanceHolderS2
import app.sync2.ListCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend inline fun CollectRecordsFlow(viewModel: ItemsViewModel) {
    // The returned instance is not kept; it is fetched only for the effect of the call.
    LazyInstanceHolderS2.getInstance()
    val recordsFlow = flow(ListCollector()).catch(ErrorCollectorCoroutine())
    val dispatcher = ActionDispatcher(viewModel)
    viewModel.collectFlow(recordsFlow, dispatcher)
}
