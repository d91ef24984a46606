/*
 * Watches showError.value as a snapshot flow and hands each collected value, with listState, to
 * handleCollected.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

private suspend fun collectFlow(showError: MutableState<Boolean>, listState: k0.t_2): Unit {
    Pb.z_2.n(Pb.z_2.p(snapshotFlow { showError.value }, 1)).collect { state -> handleCollected(listState, state) }
}
