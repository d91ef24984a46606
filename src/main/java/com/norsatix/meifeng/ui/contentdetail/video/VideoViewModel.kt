/*
 * Owns an ExoPlayer for the lifetime of the view model, together with a playback position and
 * full-screen state.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import android.app.Application
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.media3.exoplayer.ExoPlayer

class VideoViewModel(application: Application, uri: String) : AndroidViewModel(application){
    private val context: Context
        get() = getApplication()

    /**
     * The player is built from the application context, so it does not hold a reference to an
     * Activity.
     */
    val player=ExoPlayer.Builder(context).build()
    var position=0L
    var isFullScreen: MutableState<Boolean> = mutableStateOf(false)

    override fun onCleared() {
        super.onCleared()
        // Releasing the player here frees it once; it must not be used after clearing.
        player.release()
    }
}
