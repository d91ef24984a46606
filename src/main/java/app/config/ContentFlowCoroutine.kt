/*
 * Collects the flow created for id into SettingsCollector.ERROR_COLLECTOR; a null id throws.
 */
package app.config

import app.sync2.DefaultScopeHolder

class ContentFlowCoroutine internal constructor(private val id: Long?) {
    suspend fun run() = DefaultScopeHolder.defaultScope.value
        .createFlow(id!!)
        .collect(SettingsCollector.ERROR_COLLECTOR)
}
