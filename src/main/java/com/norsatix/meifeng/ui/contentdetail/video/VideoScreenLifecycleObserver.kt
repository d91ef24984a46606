/*
 * Ties playback to lifecycle events and lets a pending screen toggle suppress one pause and one
 * resume.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

internal class VideoScreenLifecycleObserver(
    private val exoPlayer: ExoPlayer,
    private val toggleScreen: MutableState<Boolean>
) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // A true flag is cleared here without calling play, so one resume that follows a
                // toggle is consumed and the next cycle behaves normally.
                if (toggleScreen.value) {
                    toggleScreen.value = false
                } else {
                    exoPlayer.play()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // While the flag is true, the pause is skipped so playback continues through the
                // toggle.
                if (!toggleScreen.value) {
                    exoPlayer.pause()
                }
            }

            else -> {}
        }
    }

}
