/*
 * Forwards message as-is to the shared previewSpec's showMessage.
 */
package app.comment.audio

import api.CoverPreviewDefaults

internal class CommentTextSendJob(private val message: String) {
    suspend operator fun invoke() {
        CoverPreviewDefaults.previewSpec.showMessage(message)
    }
}
