/*
 * Builds the play/pause button handler, which restarts the shared controller-hide timer and then
 * toggles playback on the given player.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isPlaying is captured when the handler is built, so the handler must be rebuilt whenever
 * playback state changes.
 */
fun playPauseAction(
    jobCancelShowController: Ref.ObjectRef<Job>,
    scope: CoroutineScope,
    isPlaying: Boolean,
    exoPlayer: ExoPlayer,
    showController: MutableState<Boolean>
): () -> Unit = {
    jobCancelShowController.element?.cancel()
    jobCancelShowController.element = scope.launch {
        delay(2500L)
        showController.value = false
    }
    if (isPlaying) {
        exoPlayer.pause()
    } else {
        exoPlayer.play()
    }
}
