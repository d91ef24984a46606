/*
 * Suspend block that observes the route through callback code 7, passes the flow through Pb.z_2.p
 * and FlowOperator 5, and collects it into RouteCollector 3.
 */
package app.async

import flows.FlowOperator
import kotlinx.coroutines.CoroutineScope
import snapshot.SnapshotFlows

class ManagerRoute(@JvmField val route: MessageSettingRoute) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val changes = Pb.z_2.p(SnapshotFlows.observe(RouteCallback(route, 7)), 1)
        FlowOperator(5, changes).collect(RouteCollector(3, route))
    }
}
