/*
 * Suspend block that runs maintainAdmin on the route's feed state and awaits it.
 */
package app.async

import kotlinx.coroutines.CoroutineScope

class MaintainAdminRoute(@JvmField val route: MessageSettingRoute) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        route.feedState.maintainAdmin()
    }
}
