/*
 * Fans player callbacks out to every video holder in the delegate's first list and updates each
 * holder's views to match playback. An error and state 4 both restore the play button. State 3
 * switches each holder to the player view, and state 2 shows only the progress bar.
 */
package app.ui3

import android.view.View
import app.media.MultiTypeDelegate
import app.video.ui.VideoHolderRef
import app.player.PlayerEventListener
import app.player.PlayerError
import java.util.concurrent.CopyOnWriteArrayList

internal class ListenerBroadcaster(val listeners: MultiTypeDelegate) : PlayerEventListener {
    override fun onError(error: PlayerError): Unit {
        val holders = this.listeners.first as CopyOnWriteArrayList<*>
        // The size is read once at entry, and the loop walks indices up to it.
        val size = holders.size
        var index = 0
        while (index < size) {
            val vh = (holders[index] as VideoHolderRef).holder

            vh.showPlayButton()
            index += 1
        }
    }

    override fun onStateChanged(state: Int): Unit {
        val holders = this.listeners.first as CopyOnWriteArrayList<*>
        // State 3 hides the progress bar, the play button and the overlay, then makes the player
        // view visible, for every holder.
        if ((state == 3)) {
            val size = holders.size
            var index = 0
            while (index < size) {
                val vh = (holders[index] as VideoHolderRef).holder
                vh.progressBar.visibility = View.GONE
                vh.playButton.visibility = View.GONE
                vh.overlay.visibility = View.GONE
                vh.playerView.visibility = View.VISIBLE
                index += 1
            }
            return
        }

        if ((state == 2)) {
            val size = holders.size
            var index = 0
            while (index < size) {
                val vh = (holders[index] as VideoHolderRef).holder
                vh.progressBar.visibility = View.VISIBLE
                index += 1
            }
            return
        }

        // Any state other than 2, 3 or 4 leaves all holders unchanged.
        if ((state != 4)) {
            return
        }
        val size = holders.size
        var index = 0
        while (index < size) {
            val vh = (holders[index] as VideoHolderRef).holder
            vh.showPlayButton()
            index += 1
        }
    }
}
