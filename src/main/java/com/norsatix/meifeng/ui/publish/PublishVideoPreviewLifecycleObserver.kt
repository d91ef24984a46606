/*
 * Lifecycle observer that drives an ExoPlayer from resume and pause events, reading a Boolean
 * state that it shares with the preview's disposal. On resume, if isVideoPreviewToggled reports
 * true, the state is reset to false and play is skipped for that resume; otherwise playback
 * starts. On pause, the player is paused only when the check reports false. All other events are
 * ignored.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

internal class PublishVideoPreviewLifecycleObserver(
    private val exoPlayer: ExoPlayer,
    private val toggleScreenDelegate: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (isVideoPreviewToggled(toggleScreenDelegate)) {
                    setVideoPreviewToggled(toggleScreenDelegate, false)
                } else {
                    exoPlayer.play()
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                if (!isVideoPreviewToggled(toggleScreenDelegate)) {
                    exoPlayer.pause()
                }
            }
            else -> Unit
        }
    }
}
