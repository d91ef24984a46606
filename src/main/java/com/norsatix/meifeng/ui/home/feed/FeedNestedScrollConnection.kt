package com.norsatix.meifeng.ui.home.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Drives a caller-owned visibility flag from scroll direction, so the flag's owner decides what it
 * shows or hides.
 */
class FeedNestedScrollConnection(
    private val visible: MutableState<Boolean>
) : NestedScrollConnection {

    // Hides on an upward scroll and shows again on a downward one; consumes nothing.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        when {
            // The thresholds differ, so deltas between -15 and 10 leave the flag unchanged and
            // small jitter does not toggle it.
            available.y < -15 -> visible.value = false
            available.y > 10 -> visible.value = true
        }
        return Offset.Zero
    }
}
