/*
 * Decides whether a feedback sync may run: null or empty data allows it, otherwise
 * GeneralUtils.isSyncExpired decides with a ten-minute throttle.
 */
package app.sync2

import app.prefs.KeyToken
import app.util2.GeneralUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FeedbackSyncCheck(
    private val repository: PageLoadUseCase,
    private val syncTime: Long
) {

    suspend operator fun invoke(data: List<*>?): Boolean {
        if (data.isNullOrEmpty()) {
            return true
        }

        // The key embeds syncTime, so each syncTime value is throttled separately.
        val key = KeyToken.keyOf("user_feedbacks_sync_time_${syncTime}")
        // Minimum interval between two syncs
        val throttleMillis = 10.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
        return GeneralUtils.isSyncExpired(repository, key, throttleMillis)
    }
}
