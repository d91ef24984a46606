/*
 * Draws the video header as a full-width black 16:9 box. The box centres the player view and lays
 * the playback controls over it. The player, view and full-screen setter passed in are handed on
 * to those two composables.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class VideoScreenStickyHeader(
    private val contentPath: String,
    private val exoPlayer: ExoPlayer,
    private val playerView: PlayerView,
    private val isFullScreenSet: (Boolean) -> Unit
) {
    @Composable
    fun invoke(stickyHeader: LazyItemScope) {
        // Height follows width at 16:9, so a 360 dp wide box is 202.5 dp tall. Black shows in any
        // area the video does not cover.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16 / 9f)
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            VideoPlayer(contentPath, exoPlayer, playerView)
            // This is placed after the player inside the Box, so the controls draw on top of the
            // video.
            PlayController(exoPlayer, false, isFullScreenSet)
        }
    }
}
