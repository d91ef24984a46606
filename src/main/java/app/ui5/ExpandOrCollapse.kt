/*
 * Chooses between two suspending SheetState calls by the flag: f() when true, b() when false.
 */
package app.ui5

import androidx.compose.material3.SheetState

internal suspend fun expandOrCollapse(expand: Boolean, sheetState: SheetState): Unit {
    if (expand) {
        sheetState.f()
    } else {
        sheetState.b()
    }
}
