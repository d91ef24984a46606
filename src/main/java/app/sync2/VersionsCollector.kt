/*
 * Observes versions filtered by the default theme mode and the version query limit, feeding every
 * emitted row set to the ASSIGN_STATE sink.
 */
package app.sync2

class VersionsCollector {
    suspend fun collectVersions() {
        val repo = app.content.FactoryHolder11.instance
        val platform = app.config.ThemeDefaults.defaultMode
        val channel = app.entity.VersionQuery.limit
        val rows = repo.observeVersions(platform, channel)
        rows.collect(app.sync2.SinkEmitter.ASSIGN_STATE)
    }
}
