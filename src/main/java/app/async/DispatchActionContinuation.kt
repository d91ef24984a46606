/*
 * Suspend block that picks a feed-state call by the action's ordinal: 17 calls login(false), 18
 * maintainAdmin and 19 maintain, and any other ordinal does nothing, so reordering ActionType
 * changes the mapping.
 */
package app.async

import action.ActionType
import kotlinx.coroutines.CoroutineScope

class DispatchActionContinuation(
    @JvmField val action: ActionType,
    @JvmField val route: MessageSettingRoute
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val state = route.feedState
        when (action.ordinal) {
            17 -> state.login(false)
            18 -> state.maintainAdmin()
            19 -> state.maintain()
        }
    }
}
