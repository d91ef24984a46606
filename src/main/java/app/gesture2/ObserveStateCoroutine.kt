/*
 * Suspend block that runs CollectListCoroutine's block for each gesture on the pointer input
 * scope, so onStart and onStop bracket every press.
 */
package app.gesture2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class ObserveStateCoroutine(private val flow: PointerInputScope, private val viewModel: PageViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        flow.awaitEachGesture(CollectListCoroutine(viewModel).block)
    }
}
