/*
 * Feeds each publish state value of the article view model into its change handler until
 * collection stops.
 */
package app.publish

import kotlinx.coroutines.CoroutineScope

internal class ContentCollectLambda(private val viewModel: PublishArticleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.publishState.collect { viewModel.onPublishStateChanged(it) }
    }
}
