/*
 * Decides whether user settings need syncing. It returns true when nothing is cached. Otherwise it
 * returns what isIntervalElapsed reports for one hour against the per-user sync-time key.
 */
package app.sync2

import androidx.datastore.preferences.core.longPreferencesKey
import app.entity.UserSetting
import app.util2.isIntervalElapsed
import kotlin.time.Duration.Companion.hours

class SyncDueCheck2(
    private val settingsRepo: CacheRepository,
    private val userId: Long
) {
    suspend fun check(setting: UserSetting?): Boolean {
        if (setting == null) return true
        val key = longPreferencesKey("user_setting_sync_time_$userId")
        val interval = 1.hours.inWholeMilliseconds
        return isIntervalElapsed(settingsRepo, key, interval)
    }
}
