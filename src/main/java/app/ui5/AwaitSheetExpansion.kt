/*
 * Wraps one suspending d() call on the given SheetState for coroutine callers.
 */
package app.ui5

import androidx.compose.material3.SheetState

private suspend fun awaitSheetExpansion(sheetState: SheetState): Unit {
    sheetState.d()
}
