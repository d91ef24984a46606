/*
 * Loads a video URI into the shared Graph.player when the observer enters composition, and carries
 * its settings through saved state. onRemembered sets the media item and prepares the player if
 * the player holds a different item, or if initial is still true, and then calls
 * initialSet(false). The saver stores uri, initial and the player's live position, so a restored
 * observer resumes from that point.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.media3.common.MediaItem
import com.norsatix.meifeng.Graph

class VideoFocusObserver : RememberObserver {

    companion object {
        val saver: Saver<VideoFocusObserver, Any> = listSaver(
            save = {
                listOf(
                    it.uri,
                    it.initial,
                    Graph.player.currentPosition,
                )
            },
            restore = {
                VideoFocusObserver().also { obs ->
                    obs.uri = it[0] as String
                    obs.initial = it[1] as Boolean
                    // This is the player's position when state was saved, not the value of this
                    // field.
                    obs.position = it[2] as Long
                }
            }
        )
    }

    /**
     * Must be assigned before onRemembered runs, or the lateinit read throws; calling it does not
     * change the initial field here.
     */
    lateinit var initialSet: (Boolean) -> Unit
    var position = 0L
    var uri: String = ""
    var initial = true

    override fun onAbandoned() {}

    override fun onForgotten() {}

    override fun onRemembered() {
        val id = Graph.player.currentMediaItem?.mediaId
        // The media id is set to the URI itself, so a match means this video is already loaded.
        // For example, if the player holds "a" and uri is "b", the player reloads "b" at the saved
        // position.
        if (id != uri) {
            Graph.player.setMediaItem(MediaItem.Builder().setMediaId(uri).setUri(uri).build(), position)
            Graph.player.prepare()
            initialSet(false)
        } else {
            if (initial) {
                Graph.player.setMediaItem(MediaItem.Builder().setMediaId(uri).setUri(uri).build(), position)
                Graph.player.prepare()
                initialSet(false)
            }
        }
    }
}
