/*
 * Suspend block that calls login(true) on the route's feed state.
 */
package app.async

import kotlinx.coroutines.CoroutineScope

class LoginState(@JvmField val route: MessageSettingRoute) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        route.feedState.login(true)
    }
}
