/*
 * Mirrors an ExoPlayer's playing flag, play-when-ready flag, speed and position into Compose state
 * so composables recompose as playback changes. A Player.Listener registered at construction
 * pushes the first three, plus ready, whenever the player reports a change. A coroutine on the
 * main dispatcher samples the position separately, because the player raises no callback for it.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PlayerState(
    exoPlayer: ExoPlayer,
    playerView: PlayerView,
) {
    /**
     * Seeded from the player at construction, then written only by the listener below; callers can
     * read it but not set it.
     */
    var isPlaying: Boolean by mutableStateOf(exoPlayer.isPlaying)
        private set
    var playWhenReady by mutableStateOf(exoPlayer.playWhenReady)
        private set
    var position by mutableStateOf(0L)
        /**
         * Written by the polling coroutine and stays 0 until the first sample arrives.
         */
        internal set
    var speed by mutableStateOf(exoPlayer.playbackParameters.speed)
        private set
    val positions = HashMap<String, Long>()
    var ready by mutableStateOf(false)
    var restart by mutableStateOf(false)

    init {
        val listener = object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                this@PlayerState.playWhenReady = playWhenReady
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                this@PlayerState.isPlaying = isPlaying
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                this@PlayerState.speed = playbackParameters.speed
            }

            override fun onAvailableCommandsChanged(available: Player.Commands) {
                // ready follows the same command that the position poll waits on, so both react to
                // the same condition.
                this@PlayerState.ready = available.contains(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)
            }
        }
        exoPlayer.addListener(listener)
        // Polls the playback position every 10 ms once the current media item is accessible
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                // Holds back the first emission until the current media item can be read, checking
                // every 10 ms.
                while (!exoPlayer.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) delay(10)
                delay(10)
                while (true) {
                    emit(exoPlayer.currentPosition)
                    // After each sample the loop pauses again if the command is lost, so position
                    // keeps its last value instead of being updated while no item is readable.
                    while (!exoPlayer.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) delay(10)
                    delay(10)
                }
            }.collectLatest {
                this@PlayerState.position = it
            }
        }
    }

}
