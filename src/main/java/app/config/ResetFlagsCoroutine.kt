/*
 * Clears flag, visible and job after 4000 ms; cancelling during the delay skips the reset.
 */
package app.config

import kotlinx.coroutines.delay

class ResetFlagsCoroutine internal constructor(private val v: PlayerViewModel) {
    suspend fun run() {
        delay(4000L)
        v.apply {
            flag.value = false
            visible.value = false
            job = null
        }
    }
}
