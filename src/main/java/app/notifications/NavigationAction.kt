/*
 * Navigates from a click to a screen for the target user. Kind 0 opens a private chat between the
 * current user and the target, and every other kind opens the target's user space. Each route goes
 * through RouteNavigator with forwardTo set to null.
 */
package app.notifications

import app.entity.UserEntity
import app.nav.NavHelper
import app.ui3.RouteNavigator
import app.config.PrivateChat
import app.state.UserCashOutEntity
import app.config.UserSpace

class NavigationAction(
    @JvmField val navigator: NavHelper,
    @JvmField val target: UserEntity,
    @JvmField val kind: Int
) : Function0<Unit> {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                // A current user id is required. When it is null, !! throws NullPointerException
                // before any navigation happens.
                val longValue = UserCashOutEntity.currentUserId()!!
                val chat = PrivateChat(longValue, target.id)
                RouteNavigator.navigate(
                    navigator = navigator,
                    route = chat,
                    forwardTo = null
                )
            }
            // Kind 1, kind 2 and any other non-zero value all navigate to the same user space
            // route.
            1 -> {
                val space = UserSpace(target.id)
                RouteNavigator.navigate(
                    navigator = navigator,
                    route = space,
                    forwardTo = null
                )
            }
            2 -> {
                val space = UserSpace(target.id)
                RouteNavigator.navigate(
                    navigator = navigator,
                    route = space,
                    forwardTo = null
                )
            }
            else -> {
                val space = UserSpace(target.id)
                RouteNavigator.navigate(
                    navigator = navigator,
                    route = space,
                    forwardTo = null
                )
            }
        }
    }
}
