/*
 * Sets loggedInState to true with a compare-and-set retry loop, then loads the request from
 * FeedRepository under key. The result goes to handleResult with a callback that calls
 * onPublished(key).
 */
package app.publish

import app.entity.Content
import app.sync2.FeedRepository

class PublishArticleCoroutine(
    private val stateHolder: DefaultSessionModel,
    private val request: Content,
    private val key: String
) {
    suspend fun run() {
        do {
            val c = stateHolder.loggedInState.value
            val n = true
        } while (!stateHolder.loggedInState.compareAndSet(c, n))
        val result = FeedRepository.get().loadFromSource(request, key)
        stateHolder.handleResult(result, true) {
            stateHolder.onPublished(key)
        }
    }
}
