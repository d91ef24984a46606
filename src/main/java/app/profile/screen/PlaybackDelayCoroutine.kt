/*
 * After a four-second delay, calls both callbacks with false and then clears the message state.
 */
package app.profile.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun playbackDelayCoroutine(
    onHide: (Boolean) -> Unit,
    onDismiss: (Boolean) -> Unit,
    messageState: MutableState<Any?>,
) {
    delay(4000L.milliseconds)
    onHide(false)
    onDismiss(false)
    messageState.value = null
}
