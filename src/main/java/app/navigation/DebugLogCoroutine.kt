/*
 * Builds a one-line diagnostic notice from build flags and payout limits and posts it on the app
 * notice bus, but only when at least one condition added an entry.
 */
package app.navigation

import app.config.BuildFlags
import app.config.PayoutLimits
import app.runtime.AppNotices
import kotlinx.coroutines.CoroutineScope

class DebugLogCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lines = ArrayList<String>()
        if (BuildFlags.isDebug) {
            lines.add("Flavor:" + BuildFlags.flavor + " ")
        }
        if (PayoutLimits.rewardMin() < 0.1f) {
            lines.add("RewardMin = " + PayoutLimits.rewardMin() + " ")
        }
        if (PayoutLimits.cashOutMin() < 1.0f) {
            lines.add("CashOutMin:" + PayoutLimits.cashOutMin() + " ")
        }
        val debug = BuildFlags.isDebug
        if (debug) {
            lines.add("MY_DEBUG = " + debug + " ")
        }
        // Each entry already ends in a space and entries are joined with two more, so with only
        // debug on the notice reads "Flavor:x   MY_DEBUG = true ".
        if (lines.isNotEmpty()) {
            AppNotices.bus.post(lines.joinToString("  "))
        }
    }
}
