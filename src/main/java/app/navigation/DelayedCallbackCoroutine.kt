/*
 * Waits 1200 ms and then reports true through the callback, but only when the given value is null;
 * a non-null value returns at once with no callback.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class DelayedCallbackCoroutine(
    private val value: Any?,
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (value == null) {
            delay(1200.milliseconds)
            callback(true)
        }
    }
}
