/*
 * Collects a Float flow by writing each emitted value into the given Compose state.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class PublishDownloadCollector(private val progress: MutableState<Float>) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Each new value overwrites the previous one, so the state holds only the latest emitted
        // value.
        progress.value = value
    }
}
