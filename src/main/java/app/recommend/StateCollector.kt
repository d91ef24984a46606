/*
 * Collects a flow built from a ListStateReader over the list state and passes each value to
 * ViewModelCollector kind 0.
 */
package app.recommend

import app.lazy.layout.x_2
import lists.ListStateReader

class StateCollector(
    @JvmField val listState: x_2,
    @JvmField val viewModel: RecommendViewModel,
) : suspend (Mb.B_2) -> Unit {
    override suspend operator fun invoke(scope: Mb.B_2) {
        val flow: Pb.h_2 = Pb.z_2.n(Q0.q_2.K(ListStateReader(listState, 5)))
        flow.collect(ViewModelCollector(viewModel, 0))
    }
}
