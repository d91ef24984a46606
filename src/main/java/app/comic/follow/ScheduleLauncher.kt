/*
 * Maps AppSettings.appIdKey through DelayedFetchLambda case 1 using transformLatest, and the
 * schedule view model collects the result with D_2(17, homeVm).
 */
package app.comic.follow

import app.config.AppSettings
import kotlin.jvm.internal.D_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

class ScheduleLauncher(private val homeVm: ScheduleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewStateFlow = AppSettings.appIdKey.transformLatest(DelayedFetchLambda(1))
        homeVm.collectWith(viewStateFlow, D_2(17, homeVm))
    }
}
