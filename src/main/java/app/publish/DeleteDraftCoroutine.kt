/*
 * Runs the suspending delete block, logs success, then calls onDone on the main dispatcher through
 * the given scope. If block throws, neither the log nor onDone follows.
 */
package app.publish

import app.logging.AppLogger
import app.logging.LogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteDraftCoroutine(
    private val block: suspend () -> Unit,
    private val onDone: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        block()
        AppLogger.d(LogEvent("删除草稿成功！"))
        scope.launch(Dispatchers.Main) { onDone() }
    }
}
