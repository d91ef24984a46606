/*
 * Suspend block that calls observeChanges on the route's feed state and suspends until it returns.
 */
package app.async

import kotlinx.coroutines.CoroutineScope

class ObserveChangesContinuation(@JvmField val route: MessageSettingRoute) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        route.feedState.observeChanges()
    }
}
