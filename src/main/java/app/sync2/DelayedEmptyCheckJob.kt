/*
 * Decides whether purchase data needs refreshing: a null or empty list always does, and otherwise
 * GeneralUtils.shouldRefresh decides using a ten-minute interval.
 */
package app.sync2

import Jb.Duration
import Jb.DurationKt
import Jb.DurationUnit
import app.flow.transform.SyncTracker
import app.util2.GeneralUtils

class DelayedEmptyCheckJob(val contentLoader: SyncSource, val ser: SyncTracker)  {
    suspend operator fun invoke(mediaSection: List<PurchaseInfo?>?): Boolean {
        if (mediaSection == null || mediaSection.isEmpty()) return true

        val delayDuration = Duration.d(DurationKt.toDuration(10, DurationUnit.MINUTES))

        return GeneralUtils.shouldRefresh(contentLoader, ser, delayDuration)
    }
}
