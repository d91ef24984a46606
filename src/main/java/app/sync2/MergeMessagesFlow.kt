/*
 * Builds a message list state for one conversation by combining a follower-count flow for the
 * entries' other users with one message flow per entry. mergeEntries emits a single empty state
 * when given no entries; otherwise it forwards combined states until the sources complete.
 * collectSources separately throttles any flow by sampling it.
 */
package app.sync2

import app.content.MessageSummary
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.sample

class MergeMessagesFlow(private val conversationId: Long) {
    suspend fun mergeEntries(
        collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
        entries: List<MessageSummary>
    ) {
        // An empty entry list short-circuits with one state holding no messages and null counts,
        // so the collector still receives a value.
        if (entries.isEmpty()) {
            collector.emitAll(
                kotlinx.coroutines.flow.flowOf(app.model.MessageListState(emptyList(), null))
            )
            return
        }

        val ids = entries.map { it.otherUserId }
        val followerCountsFlow = MessageRepositoryHolder.instance.observeFollowers(ids)
        val messageFlows = entries.map { entry ->
            app.content.ServiceHolder24.instance.observeMessages(conversationId, entry.otherUserId)
        }
        // messageFlows has one flow per entry, so after the empty check above the combine branch
        // is the one taken.
        val messagesFlow = if (messageFlows.isEmpty()) {
            kotlinx.coroutines.flow.flowOf(emptyList<Any?>())
        } else {
            // Each emission lists the latest value of every message flow in entry order; for
            // example, two entries give a two-element list.
            combine(messageFlows) { it.toList() }
        }
        // Emits a new state whenever follower counts or any message flow changes; combine waits
        // until every source has emitted once.
        collector.emitAll(
            combine(
                followerCountsFlow,
                messagesFlow
            ) { counts, messages ->
                app.model.MessageListState(messages, counts)
            }
        )
    }

    // Forwards the latest source value to the target once per period
    @OptIn(FlowPreview::class)
    suspend fun collectSources(source: Flow<Any?>, periodMillis: Long, target: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        target.emitAll(source.sample(periodMillis))
    }
}
