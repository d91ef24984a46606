/*
 * Sends a follow request for the stored user and credential while holding the source's queue lock.
 * It then passes the result to the source together with a CoroutineAction that wraps the callback.
 */
package app.action

import app.entity.UserCredential
import app.entity.UserEntity
import app.model.ObjectStringPair
import app.sync2.AppServiceHolder

class SessionLoadCoroutine(val source: RegisterViewModel, val request: UserEntity, val options: UserCredential, val key: String, val callback: () -> Unit) {

    suspend fun run() {
        source.queue.lock()
        try {
            // Mark the load as running before the request goes out
            source.loading.value = true
            val response = AppServiceHolder.getService().sendFollowRequest(request, options, key)
            val pair = response as ObjectStringPair
            val action = CoroutineAction(callback, source, null)
            source.handleResult(pair, true, action)
        } finally {
            source.queue.unlock()
        }
    }
}
