/*
 * Queries a Long for the start and end range, sends the range and that value as a provider batch,
 * and gives the result to the owner.
 */
package app.chat.ui

import app.content.MessageDaoHolder
import app.content.MessageRangeQuery
import app.sync2.ProviderHolder
import com.bumptech.glide.f_2

class TimedFetch(
    private val start: Long,
    private val end: Long,
    private val owner: ChatViewModel,
) {
    suspend fun fetch() {
        val provider = ProviderHolder.instance()
        val dao = MessageDaoHolder.get()
        // The cast throws when the query yields null or anything other than a Long.
        val lookup = f_2.q(dao.database, MessageRangeQuery(end, 1, start), true, false) as Long
        val result = provider.sendBatch(start, end, lookup)
        owner.handleResultWithDefaults(result)
    }
}
