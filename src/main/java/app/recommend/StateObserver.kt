/*
 * Collects the recommend repository's updates and passes each value to ViewModelCollector kind 1.
 */
package app.recommend

import Pb.K0_2
import data.Repositories

class StateObserver(
    @JvmField val viewModel: RecommendViewModel,
) : suspend (Mb.B_2) -> Unit {
    override suspend operator fun invoke(scope: Mb.B_2) {
        val updates: K0_2 = Repositories.recommend.updates
        updates.collect(ViewModelCollector(viewModel, 1))
    }
}
