/*
 * Wraps one MutableState<Boolean> and builds a FrameCallback bound to this holder when it is
 * constructed.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.ui.FrameCallback

/**
 * 펼침 상태 홀더
 */
class ExpandedStateHolder(val expandedState: MutableState<Boolean>) {
    val expandAction: FrameCallback = FrameCallback(1, this)
}
