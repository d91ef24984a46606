/*
 * Serves the stored platform converters and refreshes them from the network when the predicate
 * asks for it. Every run emits a loading state first, then reads the current stored value from
 * FactoryHolder11's query. On success the fetched collection is wrapped in a ConnectionTask with
 * converter and handed to converter's database. A fresh query is then collected through
 * StageEmitter. The three outcomes use different StageEmitter codes, and errors go through
 * ProcessingCollector.
 */
package app.sync2

import app.article.InteractionApi
import app.content.ConnectionTask
import app.content.FactoryHolder11
import app.content.PlatformConverter
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.*

class FlowCollectorContinuation(
    private val predicate: suspend (Any?) -> Boolean,
    private val converter: PlatformConverter
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.loadingState(Unit, null, null))
        val flow = FactoryHolder11.getInstance().observeAll()
        val current = flow.v()
        // The decision uses the pre-fetch value, and false bypasses the network call entirely.
        val condition = predicate(current)

        if (condition) {
            val result = InteractionApi.platformEndpoint.fetchPlatformConverters()

            // Emitted only on the refresh path, pairing the cached value with null before the
            // response is inspected.
            collector.emit(ObjectStringPairFirst(current, null))

            // Unhandled result kinds throw IllegalRequestException instead of emitting anything.
            when (result) {
                is ApiSuccessResponse<*> -> {
                    // The body is cast to Collection, so a body of another type throws here before
                    // anything is stored.
                    val finalList = result.body as Collection<*>
                    val update = ConnectionTask(
                        25,
                        converter,
                        finalList
                    )

                    com.bumptech.glide.f_2.q(
                        converter.database,
                        update,
                        false,
                        true
                    )

                    // A new observeAll query is opened after the update is handed off, rather than
                    // re-reading flow.
                    val refresh = FactoryHolder11.getInstance().observeAll()
                    collector.s()
                    refresh.collect(
                        StageEmitter(collector, 8)
                    )
                }

                is IntegerBox -> {
                    val reprime = FactoryHolder11.getInstance().observeAll()

                    collector.s()
                    reprime.collect(
                        StageEmitter(collector, 9)
                    )
                }

                is ApiErrorResponse -> {
                    collector.s()
                    // The error branch keeps the original query and passes the error response to
                    // ProcessingCollector with it.
                    flow.collect(
                        ProcessingCollector(collector, result, 21)
                    )
                }

                else -> throw IllegalRequestException()
            }
        } else {
            collector.s()
            flow.collect(
                StageEmitter(collector, 10)
            )
        }
    }
}
