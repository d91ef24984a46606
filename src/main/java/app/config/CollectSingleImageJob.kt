/*
 * Runs a helper on the ready flag with a flag lambda, then collects the transformed session flow
 * into the shared config collector.
 */
package app.config

import app.sync2.SessionFlowTransform

class CollectSingleImageJob {

    suspend fun run() {
        Pb.z_2.g(UserCashOutEntity.readyFlag, FlagSuspendLambda(2, null))
        Pb.z_2.n(Pb.z_2.A(UserCashOutEntity.sessionFlow, SessionFlowTransform(3, null, 1))).collect(
            SettingsCollector.CONFIG_COLLECTOR
        )
    }
}
