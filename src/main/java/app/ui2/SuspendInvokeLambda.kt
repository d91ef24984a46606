/*
 * Suspending coroutine body that hides the captured modal sheet by calling its hide function.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

class SuspendInvokeLambda(
    @JvmField val sheetState: ModalSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
