/*
 * Converts each value from a typed flow by the integer kind and forwards the result to an untyped
 * upstream collector.
 */
package app.sync2

import app.cache.relation.ContentWithAuthors
import app.mapping.mapItem
import app.model.ObjectStringPairSecond
import kotlinx.coroutines.flow.FlowCollector

class OperatorFlow2<T>(val upstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (kind) {
            4 -> {
                // Kind 4 expects a list of ContentWithAuthors and emits a new list of mapItem
                // results.
                val items = value as List<ContentWithAuthors>
                val result = items.map { mapItem(it) }
                upstream.emit(result as Any?)
            }
            11 -> {
                // Kind 11 wraps the value like the default branch, but the cast first requires it
                // to be a List.
                val items = value as List<Any?>
                upstream.emit(ObjectStringPairSecond(items, null))
            }
            else -> {
                // Other kinds wrap the value unchanged, with a null second field.
                upstream.emit(ObjectStringPairSecond(value, null))
            }
        }
    }
}
