/*
 * Runs six loaders as async children of the caller's scope and gathers their Ordered results into
 * one list.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class OverviewLoader {
    /**
     * Each result's index matches its position in listOf, from 0 for FetchSuspendLambda to 5 for
     * ImmediateLoadFour, and callers read results by that index; awaitAll throws if any load
     * throws.
     */
    suspend fun load(scope: CoroutineScope): List<Ordered> {

        // 并发执行六个加载任务，按固定顺序收齐结果
        return listOf(
            scope.async { FetchSuspendLambda(2).load() },
            scope.async { ObserveSuspendLambda(2).load() },
            scope.async { DelayedLoadOne().load() },
            scope.async { DelayedLoadTwo().load() },
            scope.async { DelayedLoadThree().load() },
            scope.async { ImmediateLoadFour().load() },
        ).awaitAll()
    }
}
