/*
 * Lifecycle observer that controls an ExoPlayer for the single preview, using a Boolean state that
 * it shares with that preview's disposal. On resume, when isVideoPreviewSingleToggled reports
 * true, the state is set back to false and play is skipped once; otherwise playback starts. On
 * pause, the player is paused only when that check reports false. Other lifecycle events do
 * nothing.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

private class PublishVideoSinglePreviewLifecycleObserver(
    private val exoPlayer: ExoPlayer,
    private val toggleScreenDelegate: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (isVideoPreviewSingleToggled(toggleScreenDelegate)) {
                    setVideoPreviewSingleToggled(toggleScreenDelegate, false)
                } else {
                    exoPlayer.play()
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                if (!isVideoPreviewSingleToggled(toggleScreenDelegate)) {
                    exoPlayer.pause()
                }
            }
            else -> Unit
        }
    }
}
