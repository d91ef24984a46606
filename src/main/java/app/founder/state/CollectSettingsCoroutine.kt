/*
 * Builds a flow from the admin view model's state with a StateSelector and collects it through the
 * view model's collectFlow.
 */
package app.founder.state

import app.select.StateSelector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectSettings(viewModel: AdminViewModel) {
    val flow = Pb.z_2.n(Pb.z_2.A(viewModel.state, StateSelector(3, null, 6)))
    viewModel.collectFlow(flow, kotlin.jvm.internal.D_2(21, viewModel))
}
