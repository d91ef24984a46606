/*
 * Builds a flow from the founder view model's state with a StateSelector and collects it through
 * collectFlow with FounderCollector kind 0.
 */
package app.founder.state

import app.select.StateSelector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadOwner(viewModel: FounderViewModel) {
    val flow = Pb.z_2.n(Pb.z_2.A(viewModel.state, StateSelector(3, null, 4)))
    viewModel.collectFlow(flow, FounderCollector(viewModel, 0))
}
