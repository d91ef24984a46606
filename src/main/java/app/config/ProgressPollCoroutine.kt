/*
 * Every 200 ms, writes the player's position as a fraction of its duration into fadeOutVolume,
 * until the coroutine is cancelled.
 */
package app.config

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

private suspend fun PlayerController.ProgressPollCoroutine(
    isNetworkOnline: Any?,
) {
    val volumeState = this.fadeOutVolume

    // A null argument sets the value to 0 and returns without polling.
    if ( isNetworkOnline == null ) {
        volumeState.floatValue = 0f
        return
    }

    while ( true ) {
        val player = this.player
        val duration = player?.duration ?: 0L
        // A missing player or non-positive duration gives 0 and avoids dividing by zero; for
        // example, 30000 ms into 60000 ms gives 0.5.
        val safeDuration = if ( player != null && duration > 0L ) duration else 0L

        volumeState.floatValue =
            if ( player != null && safeDuration > 0L )
                player.currentPosition.toFloat() / safeDuration
            else 0f
        200.toDuration(
            DurationUnit.MILLISECONDS
        ).also {
            delay( it )
        }
    }
}
