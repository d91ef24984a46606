/*
 * When shouldSave is true, stores the value from the player's h0() under the current URI in the
 * cache. If trackKey names a different track, it loads that track from its cached position, or
 * from 0, and clears the loading flag. When shouldSave is false, nothing happens.
 */
package app.publish

import app.config.PlayerViewModel
import kotlinx.coroutines.CoroutineScope

class SavePositionAction(private val shouldSave: Boolean, private val playerState: PlayerViewModel, private val trackKey: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldSave) {
            val vm = playerState
            // remember the position of the track that is playing now
            if (vm.currentUri != null) {
                val posKey = vm.currentUri!!
                val dur = vm.player.h0()
                vm.cache[posKey] = dur
            }

            // The check uses the current URI as it is now. If the same track is requested, only
            // the save above takes place.
            if (playerState.currentUri != trackKey) {
                // resume the new track from its remembered position, if any
                var startPos = 0L
                if (playerState.cache[trackKey] != null) {
                    startPos = playerState.cache[trackKey]!!
                    // The entry is used once. For example, a cache of trackKey → 42000 gives
                    // loadUri(42000, trackKey) and then deletes the entry, so a later switch
                    // starts at 0 unless it is saved again.
                    playerState.cache.remove(trackKey)
                }
                playerState.loadUri(startPos, trackKey)
                playerState.player.w0()
                playerState.loading.value = false
            }
        }
    }
}
