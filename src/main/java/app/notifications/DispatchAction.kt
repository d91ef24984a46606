/*
 * Builds a destination from targetId, picked by kind, and sends the held NavHelper there when
 * invoked without arguments. Each branch calls RouteNavigator.navigate with null and 6 as the last
 * two arguments and returns Unit.
 */
package app.notifications

import app.config.AppSettings
import app.config.LoginRequest
import app.config.NewComment
import app.config.PrivateChat
import app.config.UnblockAccount
import app.config.UserSpace
import app.nav.NavHelper
import app.ui3.RouteNavigator

/**
 * kind is fixed at construction; kinds 1 to 6 lead to the same UserSpace destination, and any kind
 * below 0 or above 7 opens a private chat.
 */
class DispatchAction(
    @JvmField val store: NavHelper,
    @JvmField val targetId: Long,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val c = targetId
                // Kind 0 opens NewComment for targetId.
                val destination = NewComment(c)
                RouteNavigator.navigate(store, destination, null, 6)
                return Unit
            }
            1 -> {
                val c = targetId
                val destination = UserSpace(c)
                RouteNavigator.navigate(store, destination, null, 6)
                return Unit
            }
            2 -> {
                val c = targetId
                val destination = UserSpace(c)
                RouteNavigator.navigate(store, destination, null, 6)
                return Unit
            }
            3 -> {
                val c = targetId
                val destination = UserSpace(c)
                RouteNavigator.navigate(store, destination, null, 6)
                return Unit
            }
            4 -> {
                val c = targetId
                val destination = UserSpace(c)
                RouteNavigator.navigate(store, destination, null, 6)
                return Unit
            }
            5 -> {
                val c = targetId
                val destination = UserSpace(c)
                RouteNavigator.navigate(store, destination, null, 6)
                return Unit
            }
            6 -> {
                val c = targetId
                val destination = UserSpace(c)
                RouteNavigator.navigate(store, destination, null, 6)
                return Unit
            }
            7 -> {
                val c = targetId
                // Kind 7 opens UnblockAccount for targetId.
                val destination = UnblockAccount(c)
                RouteNavigator.navigate(store, destination, null, 6)
                return Unit
            }
            else -> {
                // A private chat needs a logged-in user, so a LoginRequest is sent instead of
                // PrivateChat when there is none.
                var dest: Any?
                if (AppSettings.loggedInUserId() == null) {
                    dest = LoginRequest(15, null)
                } else {
                    // The id is read a second time and asserted non-null with !!, relying on the
                    // check just above.
                    val userId = AppSettings.loggedInUserId()
                    val longId: Long = userId!!
                    val c = targetId
                    // PrivateChat takes the signed-in id first and the target second: user 42
                    // acting on target 7 goes to PrivateChat(42, 7).
                    dest = PrivateChat(longId, c)
                }
                RouteNavigator.navigate(store, dest, null, 6)
                return Unit
            }
        }
    }
}
