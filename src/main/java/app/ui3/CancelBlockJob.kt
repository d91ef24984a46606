/*
 * Shows a fixed notice message through the shared notice host when launched as a coroutine.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

import notices.AppNotices

class CancelBlockJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppNotices.host.show("已取消拉黑")
    }
}
