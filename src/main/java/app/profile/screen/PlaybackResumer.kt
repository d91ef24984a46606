/*
 * Keeps a media item's playback position across composition. When remembered, it loads the URI
 * into the shared ExoPlayer at the position saved for its id. When forgotten, it saves the
 * player's current position. Positions live in a companion map that every instance shares, keyed
 * by mediaId, so they outlast each instance.
 */
package app.profile.screen

import androidx.compose.runtime.RememberObserver
import androidx.media3.common.MediaItem
import app.config.ContentUtils
import app.config.FeedRegistry

class PlaybackResumer(
    private val uri: String,
    private val mediaId: Long,
    private val playWhenReady: Boolean,
    private val needInitSet: (Boolean) -> Unit
) : RememberObserver {
    companion object {
        private val savedPositions = mutableMapOf<Long, Long>()
    }

    override fun onRemembered() {
        val savedPosition = savedPositions[mediaId] ?: 0L

        val currentMediaUri = ContentUtils.exoPlayer().currentMediaItem?.mediaId
        // A different loaded item is always replaced. The same item is reloaded only when
        // playWhenReady is set, which restarts it from the saved position.
        if (currentMediaUri != uri) {
            setMediaUriWithTimestamp(
                uri = uri,
                defaultStartMs = savedPosition,
                needInitSet = needInitSet
            )
            return
        }
        if (playWhenReady) {
            setMediaUriWithTimestamp(
                uri = uri,
                defaultStartMs = savedPosition,
                needInitSet = needInitSet
            )
        }
    }

    override fun onForgotten() {
        val contentDuration = FeedRegistry.getRegistry().player.currentPosition
        val registry = FeedRegistry.getRegistry()
        // Within two seconds of the end, the next start begins from the top.
        val finish = kotlin.math.abs(contentDuration - registry.duration()) < 2000L
        // Example: position 58,500 of a 60,000 ms duration differs by 1,500, so 0 is saved.
        if (finish) {
            savedPositions[mediaId] = 0
        } else {
            savedPositions[mediaId] = contentDuration
        }
    }

    override fun onAbandoned() {
    }

    private fun setMediaUriWithTimestamp(
        uri: String,
        defaultStartMs: Long,
        needInitSet: (Boolean) -> Unit
    ) {
        val mediaItem = MediaItem.Builder()
            .setMediaId(uri)
            .setUri(uri)
            .build()
        ContentUtils.exoPlayer().setMediaItem(mediaItem, defaultStartMs)
        ContentUtils.exoPlayer().prepare()
        needInitSet(false)
    }
}
