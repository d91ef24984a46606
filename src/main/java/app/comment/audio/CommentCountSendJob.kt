/*
 * Shows the required comment character count through the shared previewSpec; a null
 * publicationCount appears in the text as the word "null".
 */
package app.comment.audio

import api.CoverPreviewDefaults

internal class CommentCountSendJob(private val publicationCount: Int?) {
    suspend operator fun invoke() {
        CoverPreviewDefaults.previewSpec.showMessage("该作品要求评论为${publicationCount}个字")
    }
}
