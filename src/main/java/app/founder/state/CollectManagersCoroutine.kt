/*
 * Builds a flow from the admin view model's state and hands each emission to an AdminCollector.
 */
package app.founder.state

import app.sync2.UserDataFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectManagers(viewModel: AdminViewModel) {
    val flow = Pb.z_2.n(Pb.z_2.A(viewModel.state, UserDataFlow(3, null, 3)))
    flow.collect(AdminCollector(viewModel, 0))
}
