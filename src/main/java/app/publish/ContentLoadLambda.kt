/*
 * Pairs the stored feed content for the view model's id with its publish state and hands each
 * merged result to the view model as loaded content.
 */
package app.publish

import app.sync2.feedRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal class ContentLoadLambda(private val viewModel: PublishViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(
            feedRepository().flowById(viewModel.contentId),
            viewModel.publishState,
        ) { content, state ->
            viewModel.combineState(content, state)
        }.collect { viewModel.onContentLoaded(it) }
    }
}
