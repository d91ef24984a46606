/*
 * Collects the platform settings flow into the DISCARD sink, suspending until that flow completes.
 */
package app.sync2

class PlatformSettingsCollector {
    suspend fun collectSettings() {
        val query = app.content.ServiceHolder27.instance.observePlatformSettings()
        query.collect(app.sync2.SinkEmitter.DISCARD)
    }
}
