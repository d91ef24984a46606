/*
 * Shows a message through the shared previewSpec: the required comment character count when
 * publicationCount is non-null, otherwise a fixed notice that the comment is too long.
 */
package app.comment.audio

import api.CoverPreviewDefaults

internal class CommentCountMessageJob(private val publicationCount: Int?) {
    suspend operator fun invoke() {
        CoverPreviewDefaults.previewSpec.showMessage(
            if (publicationCount != null) "该作品要求评论为${publicationCount}个字" else "评论字数太多"
        )
    }
}
