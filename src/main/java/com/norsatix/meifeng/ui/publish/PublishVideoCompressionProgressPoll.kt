package com.norsatix.meifeng.ui.publish

import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer

// Polls the transformer every 500 ms and copies the progress into the state while it is available.
class PublishVideoCompressionProgressPoll(
    private val transformer: Transformer,
    private val progressHolder: ProgressHolder,
    private val mainHandler: Handler,
    private val compressingRatio: MutableState<Int>) : Runnable {
    override fun run() {
        // Media3 progress states: 0 means not started, 2 means available.
        val state = transformer.getProgress(progressHolder)
        if (state == 2) {
            compressingRatio.value = progressHolder.progress
        }
        // Polling stops once the state is not-started again, for example after the export ends or
        // is cancelled.
        if (state != 0) {
            mainHandler.postDelayed(this, 500)
        }
    }
}
