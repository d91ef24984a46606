package overlay

import app.animation.ScrollState
import app.crop.observeAsFlow
import app.crop.StateHolder
import app.selection.FeedTransform
import app.selection.ScrollCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends for as long as the observed flow keeps emitting and is not cancelled.
 */
suspend fun CollectValuesCoroutine(
    scope: CoroutineScope,
    input: StateHolder,
    state: ScrollState,
) {
    // Feed every value observed from the input state into the scroll state
    observeAsFlow(FeedTransform(input, 11)).collect(ScrollCollector(state, scope, 1))
}
