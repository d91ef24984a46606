/*
 * Decides whether a list may proceed. A null or empty list returns true at once; otherwise the
 * result is that of awaiting the id's key in the store.
 */
package app.sync2

import app.store.awaitKey
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NonEmptyWaiter(private val store: FanStore, private val id: Long) : suspend (List<*>?) -> Boolean {

    override suspend fun invoke(items: List<*>?): Boolean {
        if (items.isNullOrEmpty()) return true
        // gives up after five minutes
        return awaitKey(store, FanStore.keyFor(id), 5.toDuration(DurationUnit.MINUTES))
    }
}
