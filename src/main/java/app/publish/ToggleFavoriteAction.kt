/*
 * When add is true, toggles the item's id in the shared favorites set. Otherwise it navigates to a
 * publish screen chosen by the item's type: DatabaseConstants.VIDEO opens PublishVideo, and any
 * other type opens PublishArticleRequest, both with the item's id.
 */
package app.publish

import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.navigation.NavHostController
import app.config.PublishArticleRequest
import app.config.PublishVideo
import app.entity.Content
import app.db.DatabaseConstants
import app.ui.navigateTo

class ToggleFavoriteAction(
    val add: Boolean,
    val favorites: SnapshotStateSet<Long>,
    val item: Content,
    val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val id = item.id
        if (add) {
            // Toggles the id: removes it when it was already present
            if (!favorites.add(id)) {
                favorites.remove(id)
            }
        } else {
            navigateTo(
                navController,
                if (item.type == DatabaseConstants.VIDEO) {
                    PublishVideo(id)
                } else {
                    PublishArticleRequest(id)
                },
            )
        }
    }
}
