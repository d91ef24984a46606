/*
 * Turns a caught error into a flow value. Kinds 0 and 1 emit an ApiException with the error
 * message or a fallback text. Other kinds emit true only for G0.
 */
package app.model

import Mb.G0
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollectorCoroutine(val kind: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when (kind) {
            0, 1 -> collector.emit(ApiException(message = error.message ?: "未知数据错误！"))
            else -> if (error is G0) collector.emit(true)
        }
    }
}
