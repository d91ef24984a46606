/*
 * Coroutine body that, on each invocation, builds four callbacks bound to the same controller and
 * starts drag detection on the source with them.
 */
package app.keyboard.options

import app.selection.SelectionCallback
import app.ui.actions.ComposeLambda
import gestures.detectDragGestures
import kotlinx.coroutines.CoroutineScope
import pointer.DataSource

/** Detects drag gestures on [source] and reports them to [controller]. */
internal class ObserveFlowsCoroutine(
    private val source: DataSource,
    private val controller: KeyboardController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scroller = SelectionCallback(controller, 2)

        val scrollToSelectionCoordinatorCoroutine = StateObserver(controller, 0)

        val listenToTextFieldFocusChanges = StateObserver(controller, 1)

        val onDrag = ComposeLambda(24, controller)

        // The callbacks are passed by position, so reordering these arguments changes which
        // parameter each one fills.
        source.detectDragGestures(
            scroller,
            scrollToSelectionCoordinatorCoroutine,
            listenToTextFieldFocusChanges,
            onDrag,
        )
    }
}
