/*
 * Suspend block that runs maintain on the route's feed state and awaits it.
 */
package app.async

import kotlinx.coroutines.CoroutineScope

class MaintainRoute(@JvmField val route: MessageSettingRoute) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        route.feedState.maintain()
    }
}
