package app.sync2

import app.result.ErrorResult
import app.result.ErrorState
import kotlinx.coroutines.flow.FlowCollector

/**
 Forwards every value it receives to [downstream], wrapped in an ErrorState.
 The @param downstream is the collector which receives the mapped ErrorState values.
 The @param source is the ErrorResult whose errorMessage and code are attached to each value.
 The @param tag selects the collector variant; every variant maps values the same way.
 **/
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val source: ErrorResult,
    private val tag: Int
) : FlowCollector<Any?> {
    /**
     Wraps the emitted value together with the code and error message of [source] and emits it downstream.
     **/
    override suspend fun emit(value: Any?) {
        // The code and message are read on every emit, so each value carries the current state of
        // source; tag plays no part here.
        val currentErrorResponse = source
        val errorMessage = currentErrorResponse.errorMessage
        val errorResponse = currentErrorResponse.code
        // Argument order is code, value, message, which differs from the read order above.
        val mappedError = ErrorState(
            errorResponse,
            value,
            errorMessage
        )


        // Emitting in the caller's coroutine keeps values in order and lets downstream suspension
        // pace this collector.
        downstream.emit(mappedError)
    }
}
