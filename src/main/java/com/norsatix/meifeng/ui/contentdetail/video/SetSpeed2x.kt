/*
 * Callback that sets the player's playback speed to double speed and then sets showSpeed to false.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal class SetSpeed2x(
    private val exoPlayer: ExoPlayer,
    private val showSpeed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        exoPlayer.setPlaybackSpeed(2.0f)
        showSpeed.value = false
    }
}
