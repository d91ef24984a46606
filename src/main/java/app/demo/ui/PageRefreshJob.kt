/*
 * Suspend job that returns at once unless the dimension's size is positive. Otherwise it clears
 * the state, awaits withFrameNanos on the context's frame clock, then sets the state to 42L.
 */
package app.demo.ui

import app.crop.ComposerKt
import app.crop.Dimension
import app.crop.Event
import app.crop.MutableState
import app.frame.RetryRequest
import kotlin.coroutines.coroutineContext

class PageRefreshJob(val dim: Dimension, val state: MutableState) {
    suspend fun run() {
        val sizeNow = (dim as Event).size()
        if (sizeNow <= 0) return
        state.value = null
        ComposerKt.monotonicFrameClock(coroutineContext).withFrameNanos(
            RetryRequest(2)
        )
        state.value = 42L
    }
}
