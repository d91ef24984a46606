/*
 * Waits on a flow built from AppState.changes and a one-second duration and wrapped in
 * ErrorHandlers until Pb.z_2.g returns for FirstPredicate, and then asks the view model to
 * refresh.
 */
package app.recommend

import Pb.E_2
import Pb.s0_2
import Pb.t0_2
import core.AppState
import result.ErrorHandlers
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DelayedDismissEffect(
    @JvmField val viewModel: RecommendViewModel,
) : suspend (Mb.B_2) -> Unit {
    override suspend operator fun invoke(scope: Mb.B_2) {
        val changes: s0_2 = AppState.changes
        val period = 1.toDuration(DurationUnit.SECONDS)
        val timed = t0_2(Pb.y(period, changes, null))
        val flow = E_2(timed, ErrorHandlers(3, null, 3))
        // Waits for the first matching emission before refreshing.
        Pb.z_2.g(flow, FirstPredicate(2, null))
        viewModel.refresh()
    }
}
