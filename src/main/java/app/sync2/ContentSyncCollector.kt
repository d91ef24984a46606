/*
 * Adapts an upstream flow into values for a delegate collector, with an integer mode choosing how
 * each value is read. Mode 0 joins content rows to the cached feed entries and emits FeedItems.
 * Other modes key the wrapped rows by id and pass them, with the cached entries, to selectAndSync
 * before emitting its result.
 */
package app.sync2

import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.cache.relation.ContentWithAuthors
import app.config.SerialModules
import app.content.FeedCacheEntity
import app.entity.UserEntity
import app.feed.mapper.toSimple
import app.feed.payload.ContentPayload
import app.model.ApiException
import app.model.ObjectStringPairFirst
import app.model.ObjectStringPairSecond
import entity.feed.FeedItem
import kotlinx.coroutines.flow.FlowCollector

internal class ContentSyncCollector(
    private val mode: Int,
    private val delegate: FlowCollector<Any>,
    private val items: List<FeedCacheEntity>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Modes 1 to 3 read content rows with lookup kinds 0 to 2. Any other mode reads UserEntity
        // rows with kind 3.
        when (mode) {
            0 -> emitFeedItems(value as List<ContentWithAuthors>)
            1 -> selectAndEmit(value, 0) { (it as ContentSimpleWithAuthorsSimple).content.id }
            2 -> selectAndEmit(value, 1) { (it as ContentSimpleWithAuthorsSimple).content.id }
            3 -> selectAndEmit(value, 2) { (it as ContentSimpleWithAuthorsSimple).content.id }
            else -> selectAndEmit(value, 3) { (it as UserEntity).id }
        }
    }

    private suspend fun emitFeedItems(rows: List<ContentWithAuthors>) {
        val byId = rows.associateBy { it.content.id }
        val items = ArrayList<FeedItem>()
        for (m in this@ContentSyncCollector.items) {
            // The id is taken from after the prefix, so "content:42" gives 42. A key whose suffix
            // is not a number is skipped.
            val id = m.key.substringAfter("content:").toLongOrNull() ?: continue
            val row = byId[id]
            // Output keeps the order of the cached entries. Entries with no matching row, or with
            // a row that has no authors, are dropped.
            if (row != null && row.authors.isNotEmpty()) {
                items.add(FeedItem(
                    score = m.score,
                    payload = SerialModules.json.encodeToJsonElement(
                        ContentPayload.serializer(),
                        ContentPayload(row.toSimple())
                    ),
                    cursor = m.key
                ))
            }
        }
        delegate.emit(items)
    }

    private suspend fun selectAndEmit(
        value: Any?,
        kind: Int,
        keyOf: (Any) -> Long
    ) {
        when (value) {
            is ObjectStringPairSecond<*> -> {
                // A null payload gives an empty map. If rows share an id, the last one is kept.
                val entries = (value.value as List<Any>?)?.associateBy(keyOf) ?: emptyMap()
                val result = selectAndSync(items, EntryLookup(kind, entries))
                delegate.emit(ObjectStringPairSecond(result, null))
            }

            is ApiException -> delegate.emit(ApiException(message = value.message ?: ""))
            else -> delegate.emit(ObjectStringPairFirst(null, null))
        }
    }
}
