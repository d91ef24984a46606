/*
 * Turns listPosition(listState) into a snapshot flow and passes each emitted position to
 * onListPositionChanged.
 */
package app.ui5

import androidx.compose.runtime.snapshotFlow

private suspend fun collectFavorites(viewModel: MainViewModel, listState: k0.t_2): Unit {
    Pb.z_2.n(snapshotFlow { listPosition(listState) }).collect { position -> viewModel.onListPositionChanged(position) }
}
