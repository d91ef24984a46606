/*
 * Builds a detail view model from a comment id, an optional parent id and a numeric type, acting
 * as a function whose creation extras go unused.
 */
package app.comment.audio

import androidx.lifecycle.viewmodel.CreationExtras
import app.contentdetail.ContentDetailViewModel
import app.ui5.ActivityDetailViewModel

class CommentViewModelFactory(
    private val commentId: Long,
    private val parentId: Int?,
    private val type: Int
) : (CreationExtras) -> Any {
    override fun invoke(extras: CreationExtras): Any {
        // Only type 1 yields an ActivityDetailViewModel; 0, 2, 3 and every other value give a
        // ContentDetailViewModel.
        return when (type) {
            0 -> ContentDetailViewModel(commentId, parentId, null)
            1 -> ActivityDetailViewModel(commentId, parentId, null)
            2 -> ContentDetailViewModel(commentId, parentId, null)
            3 -> ContentDetailViewModel(commentId, parentId, null)
            else -> {
                ContentDetailViewModel(commentId, parentId, null)
            }
        }
    }
}
