/*
 * Runs the user settings sync as a flow producer, starting by emitting an empty pair and reading
 * the current cached setting. If SyncDueCheck2 says no sync is due, it just relays the cached
 * settings flow. Otherwise it fetches from the server and emits the cached value. On success it
 * saves the body, records the sync time and relays the cache. Other outcomes relay the cache
 * through collectors tagged with different codes.
 */
package app.sync2

import androidx.datastore.preferences.core.longPreferencesKey
import app.article.InteractionApi
import app.content.FactoryHolder1
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.util2.recordSyncTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class SettingsSyncJob(
    private val check: SyncDueCheck2,
    private val cacheKey: Long,
    private val settingsRepo: CacheRepository,
    private val userId: Long
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ObjectStringPairFirst(null, null))

        val flow = FactoryHolder1.getInstance().observeUserSettings(cacheKey).distinctUntilChanged()
        // first() takes only the current value. The same flow is collected again later for
        // relaying.
        val setting = flow.first()

        if (!check.check(setting)) {
            flow.collect(OperatorFlow(collector, 7))
            return
        }

        val result = InteractionApi.fetchUserSettings()
        collector.emit(ObjectStringPairFirst(setting, null))

        when (result) {
            is ApiSuccessResponse -> {
                result.body?.let {
                    FactoryHolder1.getInstance().saveSettings(it)
                }
                // This key must match the one SyncDueCheck2 reads, or the hourly check won't see
                // this sync.
                val key = longPreferencesKey("user_setting_sync_time_$userId")
                recordSyncTime(key)
                FactoryHolder1.getInstance().observeUserSettings(cacheKey).distinctUntilChanged()
                    .collect(OperatorFlow(collector, 5))
            }
            is IntegerBox -> {
                FactoryHolder1.getInstance().observeUserSettings(cacheKey).distinctUntilChanged()
                    .collect(OperatorFlow(collector, 6))
            }
            is ApiErrorResponse -> {
                flow.collect(ProcessingCollector(collector, result, 29))
            }
        }
    }
}
