/*
 * Returns true for a null or empty list. Otherwise GeneralUtils.isIntervalElapsed checks the
 * per-user sync-time key in `store` against an interval built from 5 and Jb.d_2.MINUTES.
 */
package app.sync2

import app.util2.GeneralUtils

class SyncDueCheck(private val store: FanStore, private val userId: Long) {
    suspend operator fun invoke(items: Collection<Any?>?): Boolean {
        if (items.isNullOrEmpty()) {
            return true
        }
        val duration = Jb.h_2.n(5, Jb.d_2.MINUTES)
        val interval = Jb.b_2.d(duration)
        val key = DoubleBitUtil.keyOf("user_fan_sync_time_$userId")
        return GeneralUtils.isIntervalElapsed(store, key, interval)
    }
}
