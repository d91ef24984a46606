/*
 * Emits a starting pair from the incoming value, then takes the first value of the local
 * comment-like flow and lets `source` decide whether to call the network. If not, the local flow
 * is forwarded with tag 24. If so, the local value is emitted and comment likes are fetched. A
 * success hands the body and `settings` to a LambdaDispatcher run against `settings.database`,
 * then re-observes (tag 22). An error re-observes (tag 23), and a failure collects the original
 * flow through FailureResultCollector.
 */
package app.sync2

import app.activity.FlowEmitter
import app.content.CommentLikeDao
import app.content.ServiceHolder10
import app.model.ApiErrorResponse
import app.model.ApiFailureResponse
import app.model.ApiSuccessResponse
import app.model.ObjectStringPairFirst
import app.model.ContinuationLambda
import kotlinx.coroutines.flow.FlowCollector

class FanPageFetchFlow(
    private val source: ContinuationLambda,
    private val pageSize: Short,
    private val timestamp: Long,
    private val userId: Long,
    private val limit: Short,
    private val timeout: Long,
    private val settings: CommentLikeDao
) {
    suspend fun collect(collector: FlowCollector<Any?>, value: Any?) {
        // The first emission carries the incoming value with two null slots, before any local or
        // remote data is read.
        collector.emit(HashCombiner.createPair(value, null as Any?, null as Any?))
        val observeCommentLikes = ServiceHolder10.getInstance().observeCommentLikes(timestamp, pageSize, userId)
        val first = Pb.z_2.v(observeCommentLikes)
        // `first` is read once from the local flow, and only it decides whether the API is called.
        if (source.invoke(first)) {
            val result = ArticleRepository.commentApi.fetchCommentLikes(limit, timeout)
            collector.emit(ObjectStringPairFirst(first, null))
            when (result) {
                is ApiSuccessResponse -> {
                    val data = result.body as Collection<Any?>
                    val block = LambdaDispatcher(12, settings, data)
                    // On success nothing returns here, so control falls through after the database
                    // call to a new subscription below.
                    com.bumptech.glide.f_2.q(settings.database, this, block, false, true)
                }
                is ApiErrorResponse -> {
                    val retry = ServiceHolder10.getInstance().observeCommentLikes(timestamp, pageSize, userId)
                    Pb.z_2.s(collector)
                    retry.collect(FlowEmitter(collector, 23))
                    return
                }
                is ApiFailureResponse -> {
                    Pb.z_2.s(collector)
                    observeCommentLikes.collect(FailureResultCollector(collector, result, 6))
                    return
                }
            }
            // A new flow is observed after the write call instead of reusing
            // `observeCommentLikes`.
            val source = ServiceHolder10.getInstance().observeCommentLikes(timestamp, pageSize, userId)
            Pb.z_2.s(collector)
            source.collect(FlowEmitter(collector, 22))
        } else {
            Pb.z_2.s(collector)
            observeCommentLikes.collect(FlowEmitter(collector, 24))
        }
    }
}
