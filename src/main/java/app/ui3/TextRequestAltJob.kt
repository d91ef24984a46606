/*
 * Shows the message given at construction through the shared notice host when launched as a
 * coroutine.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

import notices.AppNotices

class TextRequestAltJob(val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppNotices.host.show(message)
    }
}
