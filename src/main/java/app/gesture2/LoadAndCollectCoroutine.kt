/*
 * Suspend block that runs drag detection on the given pointer input scope and sends drag start,
 * end, cancel and movement events to the view model.
 */
package app.gesture2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import callback.DragCallback
import kotlinx.coroutines.CoroutineScope

class LoadAndCollectCoroutine(private val flow: PointerInputScope, private val viewModel: PageViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        // Suspends while gestures keep coming. Start goes to DispatchFunction kind 0, end and
        // cancel go to DragEndFunction kinds 0 and 1, and movement goes to DragCallback.
        flow.detectDragGestures(
            onDragStart = DispatchFunction(viewModel, 0),
            onDragEnd = DragEndFunction(viewModel, 0),
            onDragCancel = DragEndFunction(viewModel, 1),
            onDrag = DragCallback(2, viewModel)
        )
    }
}
