/*
 * Copies callback arguments into PlayerController. G sets isPlaying, and r forwards
 * playbackParameters.a to volume.h. Both state 4 and an error clear currentItem, set isPlaying to
 * false and pass 1f to volume.h.
 */
package app.config

import e3.P_2
import e3.Q_2
import e3.U_2

internal class PlayerListener(val holder: PlayerController): U_2 {
  override fun G(isPlaying: Boolean) {
    holder.isPlaying.value = isPlaying
  }

  override fun k(state: Int) {
    if (state == 4) {
      holder.currentItem.value = null
      holder.isPlaying.value = false
      holder.volume.h(1f)
    }
  }

  override fun r(playbackParameters: Q_2) {
    holder.volume.h(playbackParameters.a)
  }

  override fun D(error: P_2) {
    holder.currentItem.value = null
    holder.isPlaying.value = false
    holder.volume.h(1f)
  }
}
