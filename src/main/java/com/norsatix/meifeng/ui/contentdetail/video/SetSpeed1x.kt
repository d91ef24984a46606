/*
 * Callback that sets the player's playback speed back to normal 1x and then sets showSpeed to
 * false.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal class SetSpeed1x(
    private val exoPlayer: ExoPlayer,
    private val showSpeed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        exoPlayer.setPlaybackSpeed(1.0f)
        showSpeed.value = false
    }
}
