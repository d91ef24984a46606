/*
 * Suspend block that builds a tap-gesture task from the route's interactions, feed state, option
 * and gesture scope, then passes it to Mb.E_2.l.
 */
package app.async

import app.chat.bubble.ActionContinuation
import app.chat.bubble.FeedState
import bubble.InteractionTask
import gesture.PressTracker
import gesture.TapGestureTask
import input.GestureScope
import kotlinx.coroutines.CoroutineScope

class ExecuteLaunchContinuation(
    @JvmField val route: MessageSettingRoute,
    @JvmField val feedState: FeedState,
    @JvmField val argument: GestureScope,
    @JvmField val option: GestureOption
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val interactions = route.interactions
        // Callback code 11 for this route; the action continuation receives it with the option,
        // the feed state and flag 1.
        val callback = RouteCallback(route, 11)
        val interactionTask = InteractionTask(interactions, feedState, null)
        val actionContinuation = ActionContinuation(option, feedState, callback, 1)
        Mb.E_2.l(
            TapGestureTask(
                argument,
                interactionTask,
                actionContinuation,
                PressTracker(argument),
                null
            )
        )
    }
}
