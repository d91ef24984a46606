/*
 * Supplies the progress to show. While the drag flag is true it returns the dragged position;
 * otherwise it returns the shared player state's position, converted to Float.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState
import com.norsatix.meifeng.Graph

internal class ProgressProvider(
    private val isDragging: MutableState<Boolean>,
    private val position: MutableState<Float>
) : () -> Float {
    override fun invoke(): Float {
        return if (isDragging.value) {
            position.value
        } else {
            Graph.playerState.position.toFloat()
        }
    }
}
