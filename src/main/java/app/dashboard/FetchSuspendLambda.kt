/*
 * Loads everything through the shared LazyInstanceHolder instance from a coroutine.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import app.sync2.LazyInstanceHolder

internal suspend fun CoroutineScope.fetchSuspendLambda() =
    LazyInstanceHolder.getInstance().loadAll()
