/*
 * Cleanup result for the video screen's effect. On dispose it detaches the lifecycle observer,
 * locks the activity to portrait, and pauses playback unless a screen toggle is in progress.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import android.app.Activity
import android.content.pm.ActivityInfo

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class VideoScreenDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver,
    private val activity: Activity,
    private val exoPlayer: ExoPlayer,
    private val toggleScreen: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        // Removing the observer first stops lifecycle events from reaching the player during
        // teardown.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // When toggleScreen is true, the player is left in its current state instead of being
        // paused.
        if (!toggleScreen.value) {
            exoPlayer.pause()
        }
    }
}
