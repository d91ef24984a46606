/*
 * Calls the sheet's f() only when the expanded flag is set and c() reports PartiallyExpanded;
 * otherwise it does nothing.
 */
package app.ui5

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

internal suspend fun expandWhenPartiallyExpanded(
    expanded: MutableState<Boolean>,
    sheetState: SheetState,
): Unit {
    if (expanded.value) {
        if (sheetState.c() == SheetValue.PartiallyExpanded) {
            sheetState.f()
        }
    }
}
