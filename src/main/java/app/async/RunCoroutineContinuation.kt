/*
 * Suspend block that sets up a new drag tracker for the feed state and option, starting at index
 * -1 and active, then runs drag detection on the gesture scope with a DragCallback built from the
 * same pair.
 */
package app.async

import bubble.DragCallback
import bubble.DragTracker
import app.chat.bubble.FeedState
import drag.DragDetector
import input.GestureScope
import kotlinx.coroutines.CoroutineScope

class RunCoroutineContinuation(
    @JvmField val feedState: FeedState,
    @JvmField val argument: GestureScope,
    @JvmField val option: GestureOption
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val options = DragTracker()
        options.feedState = feedState
        options.option = option
        options.index = -1
        options.position = 9205357640488583168L
        options.active = true

        val receiver = DragCallback(feedState, option)
        DragDetector.detect(argument, options, receiver)
    }
}
