/*
 * Stores a new layout in state, and only when it differs from the stored value, invokes the
 * owner's onPositionChange first.
 */
package app.article.image

import androidx.compose.runtime.MutableState
import selection.Duration
import textlayout.TextLayoutInfo

class SelectionUpdate(
    private val newValue: TextLayoutInfo,
    private val owner: Duration?,
    private val state: MutableState<TextLayoutInfo>
) {
    suspend fun run() {
        if (newValue != state.value) {
            owner?.onPositionChange?.invoke()
        }
        state.value = newValue
    }
}
