/*
 * Acts on each flow value in one of two modes chosen by kind. In mode 0 the value is a session
 * string handled by handleSession. For any other kind the value is an app id, and four fetch
 * coroutines are launched in the given scope.
 */
package app.config

import app.config.ContentFlowCoroutine
import app.config.FetchNotificationJob
import app.config.FetchPrivateMessageJob
import app.config.FetchRouteCoroutine
import app.dispatch.FirstResultCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SessionCollector(
    val scope: CoroutineScope,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleSession(value as String?)
            else -> {
                // A null app id ends this emission without starting any fetch.
                val appId = (value as Long?) ?: return
                // The four launches run concurrently in scope, and emit returns without waiting
                // for them.
                scope.launch(block = FetchRouteCoroutine(2))
                scope.launch { ContentFlowCoroutine(appId).run() }
                scope.launch { FetchPrivateMessageJob(appId).run() }
                scope.launch { FetchNotificationJob(appId).run() }
            }
        }
    }

    /**
     * A non-null session is stored in AppSettings.activeSession before Mb.E_2 gets the scope's
     * context and the scope. A null session instead passes the init flow to Pb.z_2.g with
     * FirstResultCollector(2) and then calls AppSettings.fetchAppId.
     */
    suspend fun handleSession(s: String?) {
        if (s != null) {
            AppSettings.activeSession = s
            Mb.E_2.o(scope.coroutineContext)
            Mb.E_2.i(scope, null)
            return
        }
        val flow = (AppInitState.holder.value as ContextFlowHolder).flow
        Pb.z_2.g(flow, FirstResultCollector(2))
        AppSettings.fetchAppId()
    }
}
