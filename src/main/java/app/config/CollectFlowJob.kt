/*
 * Runs a helper on the ready flag with a retry-state lambda, then collects the session flow
 * forever into a collector bound to the given scope.
 */
package app.config

import kotlinx.coroutines.CoroutineScope

class CollectFlowJob(private val payload: CoroutineScope) {

    suspend fun run(): Nothing {
        Pb.z_2.g(UserCashOutEntity.readyFlag, FetchWithRetryState(2, null))
        UserCashOutEntity.sessionFlow.collect(SessionCollector(payload, 1))
    }
}
