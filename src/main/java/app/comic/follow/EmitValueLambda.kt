package app.comic.follow

import kotlinx.coroutines.flow.FlowCollector
import app.model.ObjectStringPairSecond

/** Emits a single empty pair into the collector. */
class EmitValueLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // A fresh pair is built on each call, so no instance is shared between collectors.
        val emitUnit = ObjectStringPairSecond(null, null)
        collector.emit(emitUnit)
    }
}
