/*
 * Ends a seek drag. It clears the dragging flag, then seeks the player to the dragged position.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal class SeekOnDragEnd(
    private val exoPlayer: ExoPlayer,
    private val isDragging: MutableState<Boolean>,
    private val position: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        isDragging.value = false
        // toLong truncates, so a position of 1234.9f seeks to 1234.
        exoPlayer.seekTo(position.value.toLong())
    }
}
