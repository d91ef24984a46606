package app.comment.audio

import Q0.a0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/* Sets the state to true for two seconds, then back to false */
class SheetVisibilityCoroutine(
    val show: Boolean,
    val visibility: a0_2<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * When `show` is false, nothing is written and the state keeps its current value. If the
     * coroutine is cancelled during the delay, the state stays true.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (show) {
            visibility.value = true
            delay(2000.milliseconds)
            visibility.value = false
        }
    }
}
