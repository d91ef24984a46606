/*
 * Relays each progress value the feed repository reports for the view model's content id to the
 * view model's progress handler.
 */
package app.publish

import app.sync2.feedRepository
import kotlinx.coroutines.CoroutineScope

internal class ProgressCollectLambda(private val viewModel: PublishViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        feedRepository().progressFlowById(viewModel.contentId)
            .collect { viewModel.onProgress(it) }
    }
}
