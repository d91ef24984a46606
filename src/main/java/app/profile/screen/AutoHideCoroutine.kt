/*
 * Does nothing unless auto-hide is on and the flag is set; otherwise waits 1.5 seconds, turns the
 * player's shutter on if it is off, then clears the flag.
 */
package app.profile.screen

import androidx.compose.runtime.MutableState
import app.config.PlayerViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun autoHideCoroutine(
    autoHide: Boolean,
    playerViewModel: PlayerViewModel,
    enabledValue: MutableState<Boolean>,
) {
    if (!autoHide || !enabledValue.value) {
        return
    }
    delay(1500.milliseconds)
    if (!playerViewModel.isShutter()) {
        playerViewModel.setShutter(true)
    }
    enabledValue.value = false
}
