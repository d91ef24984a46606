/*
 * Serves cash-out records from storage first and from the network when needed. It emits a loading
 * state, reads the stored value for the delayMillis key, and asks the predicate whether to
 * refresh. On a successful fetch the list is handed to source's database through FlowLoader, and a
 * new query is then collected. If no refresh is needed, the stored query is collected directly.
 */
package app.sync2

import app.activity.FlowEmitter
import app.article.InteractionApi
import app.content.FactoryHolder6
import app.content.UserCashOutQueries
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.*

class DelayedFlowContinuation(
    private val predicate: suspend (Any?) -> Boolean,
    private val delayMillis: Long,
    private val source: FlowSource
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.loadingState(Unit, null, null))
        val flow = UserCashOutQueries.observeById(FactoryHolder6.getInstance(), delayMillis)
        val current = flow.v()
        // The predicate sees the value as it was before any network call, and false skips the
        // fetch entirely.
        val condition = predicate(current)

        if (condition) {
            val result = InteractionApi.cashOutEndpoint.fetchCashOuts()

            // Only the refresh path emits this pair, carrying the pre-fetch value with a null
            // second part before the result is handled.
            collector.emit(ObjectStringPairFirst(current, null))

            // Any result other than the three handled kinds ends the flow with
            // IllegalRequestException.
            when (result) {
                is ApiSuccessResponse<*> -> {
                    val body = result.body as List<UserAccount>
                    val task = FlowLoader(
                        source,
                        body,
                        null
                    )

                    com.bumptech.glide.f_2.p(
                        source.database,
                        task
                    )

                    // A new query is opened after the write is handed off rather than reusing
                    // flow.
                    val updated = UserCashOutQueries.observeById(FactoryHolder6.getInstance(), delayMillis)
                    collector.s()
                    updated.collect(
                        FlowEmitter(collector, 7)
                    )
                }

                is IntegerBox -> {
                    val reprime = UserCashOutQueries.observeById(FactoryHolder6.getInstance(), delayMillis)

                    collector.s()
                    reprime.collect(
                        FlowEmitter(collector, 8)
                    )
                }

                is ApiErrorResponse -> {
                    collector.s()
                    // On error the original query is collected, and the error response rides along
                    // in ProcessingCollector.
                    flow.collect(
                        ProcessingCollector(collector, result, 1)
                    )
                }

                else -> throw IllegalRequestException()
            }
        } else {
            collector.s()
            flow.collect(
                FlowEmitter(collector, 9)
            )
        }
    }
}
