/*
 * Turns an integer kind into a one-argument callback that forwards a screen action, together with
 * the current user's id, to ContentDetailViewModel. Kinds 0 and 1 both call likeComment with a
 * PublishRequest, and every other kind calls favoriteRecord with a FavoriteType.
 */
package app.contentdetail

import app.config.currentUserId
import app.model.FavoriteType
import app.model.PublishRequest

class ContentDetailActionHandler(
    private val kind: Int,
    private val viewModel: ContentDetailViewModel,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the argument is not of the type that this
                // kind expects.
                val label = p1 as PublishRequest
                // The !! throws if no user id is available, so this handler must only run while a
                // user is signed in.
                val userId = currentUserId()!!
                viewModel.likeComment(userId, label)
            }

            1 -> {
                val label = p1 as PublishRequest
                val userId = currentUserId()!!
                viewModel.likeComment(userId, label)
            }

            else -> {
                val label = p1 as FavoriteType
                val userId = currentUserId()!!
                viewModel.favoriteRecord(label, userId)
            }
        }
    }
}
