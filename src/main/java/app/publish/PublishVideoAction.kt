/*
 * Runs one video publish while holding a permit from the owner's semaphore. It sets loading on and
 * progress to zero, prepares the upload, and uploads the draft with its tags, title and
 * description while ProgressUpdater reports progress. It then passes the result to the owner's
 * progressHandler and records tracking steps 6, 7 and 8 along the way.
 */
package app.publish

import app.async.ActionBridge
import app.entity.Content

internal class PublishVideoAction(
    private val owner: VideoViewModel,
    private val videoDraft: Content,
    private val tags: List<String>,
    private val title: String,
    private val description: String,
) {
    suspend fun run() {
        val channel = owner.channel

        channel.acquire()
        try {
            owner.isLoading.setValue(true)

            owner.progress.setValue(0.0f)

            ActionBridge.track("publishVideo", ConstantProvider(6))

            owner.prepareUpload()

            ActionBridge.track("publishVideo", ConstantProvider(7))

            val obj = owner.flow(this.videoDraft, this.tags, this.title, this.description, ProgressUpdater(this.owner, null, 0))

            this.owner.progressHandler(obj, true, PublishResultHandler(this.owner, this.description, null))

            ActionBridge.track("publishVideo", ConstantProvider(8))
        } finally {
            // Releasing in finally frees the permit even when a step throws.
            channel.release()
        }
    }
}
