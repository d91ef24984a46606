/*
 * Coroutine body that suspends while it collects FeedItemParser.items into a ContentStateViewModel
 * built from the view model and 1.
 */
package app.ui5

import app.sync2.FeedItemParser
import kotlinx.coroutines.CoroutineScope

internal class FeedCollectLambda(private val viewModel: MainViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val cs = ContentStateViewModel(viewModel, 1)
        FeedItemParser.items.collect(cs)
    }
}
