/*
 * Suspend block that calls awaitInvoke on the stored feed state with the stored gesture scope,
 * suspending until it returns.
 */
package app.async

import app.chat.bubble.FeedState
import input.GestureScope
import kotlinx.coroutines.CoroutineScope

class AwaitInvokeContinuation(
    @JvmField val feedState: FeedState,
    @JvmField val argument: GestureScope
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        feedState.awaitInvoke(argument)
    }
}
