/*
 * Scrolls the given position to (0, 0) after a 100 millisecond pause.
 */
package app.chat.ui

import app.coroutines.CoroutineLauncher
import app.lazy.layout.ScrollPosition
import app.time.DurationConversions
import app.time.TimeSpanUnit

class RefreshAfterDelay(
    private val items: List<Any>,
    private val refresher: ScrollPosition,
) {
    suspend fun refresh() {
        // An empty list skips both the pause and the scroll, so the call returns at once.
        if (items.isNotEmpty()) {
            CoroutineLauncher.delayFor(DurationConversions.toDuration(100, TimeSpanUnit.MILLISECONDS))
            refresher.scrollTo(0, 0)
        }
    }
}
