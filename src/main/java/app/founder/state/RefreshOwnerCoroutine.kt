/*
 * Follows the same pattern as loadOwner, with a different StateSelector argument and
 * FounderCollector kind 1.
 */
package app.founder.state

import app.select.StateSelector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refreshOwner(viewModel: FounderViewModel) {
    val flow = Pb.z_2.n(Pb.z_2.A(viewModel.state, StateSelector(3, null, 5)))
    viewModel.collectFlow(flow, FounderCollector(viewModel, 1))
}
