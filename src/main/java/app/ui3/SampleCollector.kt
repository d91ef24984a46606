/*
 * Builds a ProgressFlow that feeds the callback FloatState through a ProgressCollector, over the
 * source wrapped in MergeMessagesFlow with a 300 millisecond period. The period is converted to
 * delay milliseconds and checked first. The combined flow is then started undispatched on a
 * continuation that wraps the caller's.
 */
package app.ui3

import app.publish.ProgressCollector
import app.sync2.MergeMessagesFlow
import app.crop.FloatState
import app.shared.FontWeightUtil
import app.coroutines.CoroutineLauncher
import app.coroutines.ContinuationWrapper
import app.coroutines.CoroutineScope
import app.flow.Flow
import app.flowops.ProgressFlow
import app.time.Durations
import app.time.TimeUnit2
import app.time.DurationKt
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SampleCollector(val source: Flow, val callback: FloatState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val durationCompanion = Durations.companion
        val windowEnd = CoroutineLauncher.toDelayMillis(DurationKt.toDuration(300, TimeUnit2.MILLISECONDS))
        // Rejects a period that converts to zero or less before any flow is built.
        if (!(windowEnd > 0)) throw IllegalArgumentException("Sample period should be positive")
        val sampledFlow = MergeMessagesFlow(windowEnd, source, null)
        val onEach = ProgressCollector(callback, 1)
        val progressFlow = ProgressFlow(sampledFlow, onEach, null)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val awaitResult = ContinuationWrapper(continuation.context, continuation, 1)
            FontWeightUtil.startUndispatched(awaitResult, true, awaitResult, progressFlow)
        }
    }
}
