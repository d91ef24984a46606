/*
 * Suspending coroutine body that shows the captured modal sheet by calling its show function.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

class SuspendCallLambda(
    @JvmField val sheetState: ModalSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
