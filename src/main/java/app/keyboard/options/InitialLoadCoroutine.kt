/*
 * Invoking it suspends inside awaitEachGesture on the source; one SelectionSyncCoroutine, bound to
 * the controller, is created per invocation and reused for every gesture.
 */
package app.keyboard.options

import gestures.awaitEachGesture
import kotlinx.coroutines.CoroutineScope
import pointer.DataSource

/** Runs [SelectionSyncCoroutine] for every gesture received from [source]. */
internal class InitialLoadCoroutine(
    private val source: DataSource,
    private val controller: KeyboardController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.awaitEachGesture(SelectionSyncCoroutine(controller))
    }
}
