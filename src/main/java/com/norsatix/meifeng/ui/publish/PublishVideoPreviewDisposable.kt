/*
 * Cleanup result for a video preview effect. On dispose it unregisters the lifecycle observer,
 * then pauses the player only when isVideoPreviewToggled reports false for the shared state, so
 * playback is left running otherwise.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

internal class PublishVideoPreviewDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver,
    private val exoPlayer: ExoPlayer,
    private val toggleScreenDelegate: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        if (!isVideoPreviewToggled(toggleScreenDelegate)) {
            exoPlayer.pause()
        }
    }
}
