/*
 * Runs one of fourteen unrelated suspend steps, picked by the stage number given at construction.
 * The steps build Room-backed flows for conversations and content relations, act as Ktor client
 * pipeline interceptors, or emit UI states from combined toggle values. Both arguments arrive
 * untyped and are cast for the chosen stage, so the caller must pass the matching receiver and
 * value. captured holds the single enclosing object a stage needs, target is read only by stage 9,
 * and no mutable state is kept between calls.
 */
package app.notifications

import Ba.p_2
import androidx.room.CoroutinesRoom
import app.config.TogglesViewModel
import app.content.ContentEntry
import app.content.ContentRelationDaoHolder
import app.content.ContentRelationQuery
import app.content.ConversationStatsQuery
import app.content.MessageDaoHolder
import app.content.MessagesByTargetQuery
import app.content3.CounterState
import app.contentdetail.ContentDetailViewModel
import app.contenttype.ContentTypeCodes
import app.kinds.RelationKinds
import app.message.MessageState
import app.model.ObjectStringPair
import app.model.ObjectStringPairEmpty
import app.model.ObjectStringPairFirst
import app.model.ObjectStringPairSecond
import app.relations.RelationsMergeLambda
import app.settings2.SettingsUiState
import app.settings2.SettingsViewModel
import app.sql.SqlPlaceholders
import app.sync2.FeedRepository2
import app.sync2.FeedRepositoryHolder
import app.sync2.FeedSourceFactory
import app.sync2.MessageListTransform
import app.sync2.ProviderHolder
import app.sync2.RelationRepositoryHolder
import app.sync2.RelationRowsTransform
import app.sync2.UserFeedLoader
import app.target.TargetType
import app.text.StringBuilders
import app.viewmodel.ContextScope
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.content.NullBody
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Suspend lambda that runs one of several independent steps, chosen by [stage].
 */
@Suppress("UNCHECKED_CAST")
class SuspendStepLambda(
    private val stage: Int,
    // State captured from the enclosing method.
    private val captured: Any?,
    // Second captured value, only used by stage 9.
    private val target: Any? = null,
) : suspend (Any?, Any?) -> Any? {

    /**
     * The casts run before the step, so a wrong argument type fails with ClassCastException before
     * any work is done. Stages 5, 9 and 10 ignore p2.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        // Any stage outside 0 to 12, negatives included, falls through to stageEmitSettingsState.
        return when (stage) {
            0 -> stageLoadMessages(p1 as FlowCollector<Any?>, p2 as ObjectStringPair)
            1 -> stageCollectResponse(p1 as PipelineContext<HttpResponse, *>, p2 as HttpResponse)
            2 -> stageCancelBody(p1 as PipelineContext<HttpResponse, *>, p2 as HttpResponse)
            3 -> stageExecute(p1 as Ca.h_2, p2 as HttpRequestBuilder)
            4 -> stageEmitSettings(p1 as FlowCollector<Any?>, p2 as Array<*>)
            5 -> stageTransformBody(p1 as PipelineContext<HttpResponseContainer, HttpClientCall>)
            6 -> stageFilterContent(p1 as FlowCollector<Any?>, p2 as List<ContentEntry>)
            7 -> stageEmitMapped(p1 as FlowCollector<Any?>, p2)
            8 -> stageContentRelations(p1 as FlowCollector<Any?>, p2 as Long?)
            9 -> stageForward(p1 as d0.w_2)
            10 -> stageSyncFeed(p1 as FlowCollector<Any?>)
            11 -> stageCheckResponse(p1 as PipelineContext<Any, *>, p2 as Any)
            12 -> stageEmitSession(p1 as FlowCollector<Any?>, p2 as w4.H0)
            else -> stageEmitSettingsState(p1 as FlowCollector<Any?>, p2 as Array<*>)
        }
    }

    // Combines the messages of the listed users with their latest time and unread count.
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun stageLoadMessages(collector: FlowCollector<Any?>, state: ObjectStringPair) {
        val viewModel = captured as MessageViewModel
        val flow: Flow<Any?>
        // A Second state carries the user ids to load, a First state carries a message, and
        // anything else yields an empty pair.
        if (state is ObjectStringPairSecond) {
            // A null second value throws here, because of the !! operator.
            val ids = state.second!! as List<*>
            val repository = ProviderHolder.getProvider()
            val userId = viewModel.currentUserId
            val dao = MessageDaoHolder.get()
            val targetType = TargetType.USER
            // The Room flow re-runs its query whenever the messages table changes, and
            // transformLatest cancels an unfinished transform when newer rows arrive.
            val messagesFlow = Pb.z_2.n(Pb.z_2.m(CoroutinesRoom.createFlow(dao.db, false, arrayOf("messages"),
                MessagesByTargetQuery(userId, targetType))))
                .transformLatest(MessageListTransform(null, repository, userId))
            val countsRepository = ProviderHolder.getProvider()
            val countsUserId = viewModel.currentUserId
            val countsDao = MessageDaoHolder.get()
            val unreadState = MessageState.UNREAD
            val builder = StringBuilder()
            // The placeholders bind in this order: the unread state, the current user id (so a
            // user's own messages are not counted), the target type, then the id list.
            builder.append("\n        SELECT\n            targetId AS otherUserId,\n            MAX(createTime) AS latestCreateTime,\n            COUNT(CASE WHEN state = ? AND fromUserId != ? THEN 1 ELSE NULL END) AS messageCount\n        FROM messages\n        WHERE targetType = ? AND targetId IN (")
            // The IN list gets as many placeholders as there are ids, matching the ids handed to
            // ConversationStatsQuery.
            SqlPlaceholders.append(ids.size, builder)
            builder.append(")")
            builder.append("\n")
            builder.append("        GROUP BY targetId")
            // Descending order puts the most recent conversation first.
            StringBuilders.appendAll(builder, "\n", "        ORDER BY latestCreateTime DESC", "\n", "\n")
            val sql = builder.append("    ").toString()
            val countsFlow = Pb.z_2.n(Pb.z_2.m(CoroutinesRoom.createFlow(countsDao.db, false, arrayOf("messages"),
                ConversationStatsQuery(sql, targetType, countsUserId, unreadState, ids))))
                .transformLatest(p_2(null, ids, countsRepository))
            // combine waits until both flows have emitted once, then emits again each time either
            // flow produces a new value.
            flow = combine(messagesFlow, countsFlow, ConversationSummaryLambda(3, null, 0))
        } else if (state is ObjectStringPairFirst) {
            // A null message is replaced by an empty string, so the emitted pair never holds null.
            flow = flowOf(ObjectStringPairFirst(state.message ?: ""))
        } else {
            flow = flowOf(ObjectStringPairEmpty(null, null))
        }
        collector.emitAll(flow)
    }

    /**
     * When the captured transform returns null, the interceptor returns without proceedWith, and
     * the pipeline continues with the original response.
     */
    private suspend fun stageCollectResponse(context: PipelineContext<HttpResponse, *>, response: HttpResponse) {
        val transform = captured as suspend (HttpResponse) -> HttpResponse?
        val transformed = transform(response) ?: return
        context.proceedWith(transformed)
    }

    // Saves the response body unless the call asks to skip it; the original body channel is always cancelled.
    private suspend fun stageCancelBody(context: PipelineContext<HttpResponse, *>, response: HttpResponse) {
        val call = response.call
        val attributes = call.attributes
        // When this key is already in the call's attributes, the body is left unsaved and the
        // response passes on unchanged.
        if (attributes.contains(Ba.t_2.a)) {
            val logger = Ba.t_2.a()
            if (com.bumptech.glide.e_2.B(logger)) {
                logger.i("Skipping body saving for " + call.request.url)
            }
            return
        }
        val savedResponse = try {
            val logger = Ba.t_2.a()
            if (com.bumptech.glide.e_2.B(logger)) {
                logger.i("Saving body for " + call.request.url)
            }
            // save() reads the whole body into memory and returns a call whose response can be
            // read again.
            call.save().response
        } finally {
            // runCatching keeps a failure to cancel from replacing the save result or the save
            // exception; the failure is only logged. The finally block runs this whether saving
            // succeeded or threw.
            val failure = runCatching { response.rawContent.cancel() }.exceptionOrNull()
            if (failure != null) {
                Ba.t_2.a().f("Failed to cancel response body", failure)
            }
        }
        // The key is set only after a successful save, since an exception from save skips this
        // line.
        attributes.put(Ba.t_2.b, Unit)
        context.proceedWith(savedResponse)
    }

    private suspend fun stageExecute(sender: Ca.h_2, request: HttpRequestBuilder): HttpClientCall {
        // The call is made first. It is passed on together with the captured client only when its
        // method is in the set Ba.O_2.a; otherwise it is returned as is.
        val call = sender.a.a(request)
        if (!Ba.O_2.a.contains(call.request.method)) {
            return call
        }
        val client = (captured as Ca.b_2).a
        return Ba.O_2.a(sender, request, call, client)
    }

    private suspend fun stageEmitSettings(collector: FlowCollector<Any?>, values: Array<*>) {
        val viewModel = captured as TogglesViewModel
        // The new state copies the current one and replaces only the first two fields.
        val last = viewModel.uiState.value
        // The positions in values follow the order of the flows given to combine.
        val first = values[0] as Boolean
        val second = values[1] as Boolean
        collector.emit(last.copy(first, second))
    }

    private suspend fun stageTransformBody(context: PipelineContext<HttpResponseContainer, HttpClientCall>) {
        val container = context.subject
        val typeInfo = container.expectedType
        val body = container.response
        // Only a raw channel body is transformed, so a body already converted by an earlier step
        // passes through.
        if (body !is ByteReadChannel) {
            return
        }
        val transform = captured as zb.h_2
        // A null result leaves the container as it is, for later transformers.
        val transformed = transform.i(Ca.j_2(), context.context.response, body, typeInfo) ?: return
        // NullBody is accepted whatever the expected type. Any other result must be an instance of
        // the expected class, or the step throws.
        if (transformed !is NullBody && !typeInfo.type.isInstance(transformed)) {
            throw IllegalStateException("transformResponseBody returned " + transformed
                + " but expected value of type " + typeInfo)
        }
        context.proceedWith(HttpResponseContainer(typeInfo, transformed))
    }

    // Loads the relations of the entries whose key carries a "content:" id.
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun stageFilterContent(collector: FlowCollector<Any?>, entries: List<ContentEntry>) {
        val repository = captured as FeedRepository2
        var items = entries
        // With filtering on and minimumLevel 2, entries at levels 2 and 3 are kept and level 1 is
        // dropped.
        if (repository.filterEnabled) {
            items = items.filter { it.level >= repository.minimumLevel }
        }
        val flow: Flow<Any?>
        // An empty list is emitted without querying, so downstream still gets a value and no query
        // is built with an empty IN list.
        if (items.isEmpty()) {
            flow = flowOf(emptyList<Any?>())
        } else {
            // Keys whose extracted text does not parse as a Long are dropped, so ids can be
            // shorter than items.
            val ids = items.mapNotNull { Ib.p_2.Y0(it.key, "content:").toLongOrNull() }
            if (ids.isEmpty()) {
                flow = flowOf(emptyList<Any?>())
            } else {
                val dao = ContentRelationDaoHolder.get()
                val builder = StringBuilder()
                builder.append("SELECT * FROM content_relations WHERE contentId IN (")
                SqlPlaceholders.append(ids.size, builder)
                val sql = builder.append(")").toString()
                // The query re-runs on every change to content_relations. Each transformLatest
                // stage cancels its unfinished work when a newer emission arrives, and the last
                // stage gets both the ids and the filtered items.
                flow = CoroutinesRoom.createFlow(dao.db, false, arrayOf("content_relations"),
                    ContentRelationQuery(sql, ids, 0))
                    .transformLatest(RelationRowsTransform(3, null, 0))
                    .transformLatest(RelationsMergeLambda(4, ids, items, null))
            }
        }
        collector.emitAll(flow)
    }

    private suspend fun stageEmitMapped(collector: FlowCollector<Any?>, value: Any?) {
        // Emits exactly one mapped value for each incoming value.
        val transform = captured as suspend (Any?) -> Any?
        val mapped = transform(value)
        collector.emit(mapped)
    }

    // Relations are only loaded for an id whose content has a type code other than the standalone one,
    // or has a reference when it has no type code.
    private suspend fun stageContentRelations(collector: FlowCollector<Any?>, id: Long?) {
        val viewModel = captured as ContentDetailViewModel
        val typeCode = viewModel.typeCode
        val flow: Flow<Any?> =
            if (id != null && typeCode != ContentTypeCodes.STANDALONE && (typeCode != null || viewModel.referenceId != null)) {
                RelationRepositoryHolder.get().observeRelations(viewModel.contentId, RelationKinds.DEFAULT, id)
            } else {
                // The placeholder pair stands in for an empty relation list, so collectors always
                // receive one value.
                flowOf(ObjectStringPairSecond(null, null))
            }
        collector.emitAll(flow)
    }

    private suspend fun stageForward(scope: d0.w_2) {
        // This is the only stage that reads target. The receiver and captured are put into a
        // block, which is passed to target.
        val handler = target as d0.v0_2
        val block = X.D0_2(15, captured as d0.p_2, scope)
        handler.invoke(block)
    }

    private suspend fun stageSyncFeed(collector: FlowCollector<Any?>) {
        FeedRepositoryHolder.get()
        // The owner id feeds both the loader and the source factory, so both page the same owner's
        // feed.
        val ownerId = (captured as CounterState).ownerId
        val pagerBlock = X.P0_2(6, 0.toByte())
        val loader = UserFeedLoader(ownerId)
        val factory = FeedSourceFactory(ownerId, 3)
        val pager = w4.g0_2(w4.F0_2(factory, null), pagerBlock, loader)
        // Every value from the pager's e flow is forwarded to this collector.
        collector.emitAll(pager.e)
    }

    private suspend fun stageCheckResponse(context: PipelineContext<Any, *>, call: Any) {
        // Any subject other than an HttpClientCall is rejected, and the message names its class.
        if (call !is HttpClientCall) {
            val message = "Error: HttpClientCall expected, but found " + call + "(" + call::class + ")."
            throw IllegalStateException(message.toString())
        }
        // The captured client's receive pipeline processes the response. The call stores the
        // result before proceeding, so later phases read the processed response.
        val response = (captured as HttpClient).receivePipeline.execute(Unit, call.response)
        call.setResponse(response)
        context.proceedWith(call)
    }

    private suspend fun stageEmitSession(collector: FlowCollector<Any?>, data: w4.H0) {
        // Emits one new value, built from the captured scope and the incoming data, for each
        // incoming value.
        collector.emit(w4.J_2(captured as ContextScope, data))
    }

    private suspend fun stageEmitSettingsState(collector: FlowCollector<Any?>, values: Array<*>) {
        val viewModel = captured as SettingsViewModel
        // The current preferences are kept and the five toggles are replaced. values needs at
        // least five entries, in the order of the combined flows, or indexing fails.
        val last = viewModel.uiState.value
        val toggle1 = values[0] as Boolean
        val toggle2 = values[1] as Boolean
        val toggle3 = values[2] as Boolean
        val toggle4 = values[3] as Boolean
        val toggle5 = values[4] as Boolean
        collector.emit(SettingsUiState(last.preferences, toggle1, toggle2, toggle3, toggle4, toggle5))
    }
}
