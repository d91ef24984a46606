package app.recommend

import Q0.a0_2
import home.StateReader
import app.lazy.layout.x_2
import scroll.ListCollector

class ItemsCollector(
    @JvmField val items: a0_2,
    @JvmField val listState: x_2,
) : suspend (Mb.B_2) -> Unit {
    override suspend operator fun invoke(scope: Mb.B_2) {
        // Skips the initial value and only reacts to later distinct changes.
        val flow: Pb.h_2 = Pb.z_2.n(Pb.z_2.p(Q0.q_2.K(StateReader(items, 13)), 1))
        // Each later distinct item list is passed to the list-state collector.
        flow.collect(ListCollector(listState, 1))
    }
}
