/*
 * Collects the sessions flow in the calling scope with a mode-0 SessionCollector, suspending until
 * that flow completes.
 */
package app.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.observeSession() {
    val flow = AppSettings.sessionsState.value as Flow<*>
    flow.collect(SessionCollector(this, 0))
}
