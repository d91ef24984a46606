/*
 * Cleanup result for the single video preview effect. On dispose it first removes the lifecycle
 * observer, then pauses the player only when isVideoPreviewSingleToggled reports false for the
 * shared state; otherwise playback keeps running.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

private class PublishVideoSinglePreviewDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver,
    private val exoPlayer: ExoPlayer,
    private val toggleScreenDelegate: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        if (!isVideoPreviewSingleToggled(toggleScreenDelegate)) {
            exoPlayer.pause()
        }
    }
}
