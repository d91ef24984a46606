/*
 * Combines the view model's primary and secondary states through StateCombiner; nothing reaches
 * ContentCollector until both states have emitted.
 */
package app.content3

import common.StateCombiner
import kotlinx.coroutines.flow.combine

internal class StartupSyncCoroutine(
    private val viewModel: ContentViewModel,
) {
    suspend fun run() {
        combine(viewModel.primaryState, viewModel.secondaryState, StateCombiner(viewModel, null, 4))
            .collect(ContentCollector(viewModel, 0))
    }
}
