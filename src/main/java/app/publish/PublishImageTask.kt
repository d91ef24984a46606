/*
 * Finishes a single-image publish by deleting the local image file when allowed, dispatching a
 * PublishSingleImage action with code 10 for the content, and then clearing the owner session's
 * events; SaveDraftTask passes it to PublishSession.handleResult.
 */
package app.publish

import app.async.DispatchTask
import app.bridge.ActionBridge
import app.entity.Content
import app.config.MainViewModel
import app.state.DebugFlags
import app.util2.GeneralUtils

class PublishImageTask(
    private val owner: PublishSession,
    private val media: Content,
    private val imagePath: String
) {
    suspend fun run() {
        // Deletion happens only when DebugFlags.getBufferCount() returns true and imagePath is
        // absolute; otherwise the file is kept.
        if (DebugFlags.getBufferCount()) {
            if (GeneralUtils.isAbsolutePath(imagePath)) {
                GeneralUtils.deleteFileQuietly(imagePath)
            }
        }
        val task = DispatchTask(10, media)
        ActionBridge.runAction("PublishSingleImage", task)
        MainViewModel.clearEvents(owner)
    }
}
