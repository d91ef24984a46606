/*
 * Plays a URL through one lazily built ExoPlayer and keeps Compose state that describes what is
 * playing. The player's volume is fadeOutVolume times volume. A collector started at construction
 * pushes each change of that product to the player. playUrl sets the volume when it builds the
 * player, because building it changes no state the collector watches. release stops playback and
 * resets the states but keeps the player for later use.
 */
package app.config

import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ExoPlayer wrapper whose player is created on first playback.
 * Playback state is exposed as Compose state.
 */
class PlayerController(appContext: Context) {
    private val context = appContext
    private var player: ExoPlayer? = null

    val currentItem = mutableStateOf<Any?>(null)
    val isPlaying = mutableStateOf(false)

    /**
     * Starts at 0, so output stays silent until this value is raised; for example, 0.5 with volume
     * 1 gives a player volume of 0.5.
     */
    val fadeOutVolume = mutableFloatStateOf(0f)

    val volume = mutableFloatStateOf(1f)

    private val playerListener = PlayerListener(this)

    init {
        // Keeps the player's volume in step with the volume states.
        CoroutineScope(Dispatchers.Main).launch {
            snapshotFlow { fadeOutVolume.floatValue * volume.floatValue }
                .collect { player?.volume = it }
        }
    }

    fun playUrl(item: Any?, url: String) {
        val player = this.player ?: ExoPlayer.Builder(context).build().also {
            it.addListener(playerListener)
            it.volume = fadeOutVolume.floatValue * volume.floatValue
            this.player = it
        }
        player.setPlaybackParameters(PlaybackParameters(1f))
        currentItem.value = item
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
    }

    fun release() {
        player?.stop()
        currentItem.value = null
        isPlaying.value = false
        volume.floatValue = 1f
    }
}
