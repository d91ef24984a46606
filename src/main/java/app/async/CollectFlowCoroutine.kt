/*
 * Builds a flow from a DispatchTask that calls the holder's a(), then collects it with a b_2
 * action over the same holder.
 */
package app.async

import P8.x7_2

import kotlinx.coroutines.CoroutineScope

class CollectFlowCoroutine(@JvmField val callbackHolder: C_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = Pb.z_2.p(Q0.q_2.K(DispatchTask(0, callbackHolder)), 1)
        val action = b_2(2, callbackHolder)
        flow.collect(x7_2(action, 8))
    }

}
