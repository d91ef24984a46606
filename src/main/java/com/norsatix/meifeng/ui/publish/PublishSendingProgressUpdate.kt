/*
 * A suspending callback that stores each value it receives in the given Compose state.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class PublishSendingProgressUpdate(private val progress: MutableState<Float>) : suspend (Float) -> Unit {
    override suspend fun invoke(value: Float) {
        progress.value = value
        // Suspends the caller for 100 ms after each update, so updates sent in sequence land at
        // least that far apart.
        delay(100)
    }
}
