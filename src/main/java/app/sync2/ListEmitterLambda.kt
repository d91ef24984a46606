/*
 * Emits a result array to a flow collector: as a List copy for kinds 0 and 1, and as the raw array
 * for any other kind.
 */
package app.sync2

internal class ListEmitterLambda(private val kind: Int) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, result: Array<Any?>) {
        when (kind) {
            0 -> collector.emit(
                result.toList()
            )

            1 -> collector.emit(
                result.toList()
            )

            else -> collector.emit(result)
        }
    }
}
