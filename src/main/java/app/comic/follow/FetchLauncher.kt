/*
 * Maps AppSettings.appIdKey through DelayedFetchLambda case 0 using transformLatest, and the fetch
 * view model collects the result with D_2(16, homeVm).
 */
package app.comic.follow

import app.config.AppSettings
import kotlin.jvm.internal.D_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

class FetchLauncher(private val homeVm: FetchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appIdFlow = AppSettings.appIdKey.transformLatest(DelayedFetchLambda(0))
        homeVm.collectWith(appIdFlow, D_2(16, homeVm))
    }
}
