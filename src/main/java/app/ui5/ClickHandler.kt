/*
 * Click callback that chooses its action by variant: 0 and 1 treat the item as a LikeType and
 * toggle a like, and every other value toggles a FavoriteItem inside the repository's own scope.
 */
package app.ui5

import app.config.AppSettings
import kotlinx.coroutines.launch

private class ClickHandler(
    private val viewModel: ActivityDetailViewModel,
    private val variant: Int,
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (variant) {
            0, 1 -> {
                // A wrong item type throws ClassCastException, and a missing current user id makes
                // !! throw.
                val type = item as LikeType
                val userId = AppSettings.getCurrentUserId()
                viewModel.toggleLike(userId!!, type)
            }
            else -> {
                val favorite = item as FavoriteItem
                val userId = AppSettings.getCurrentUserId()!!
                val repository = viewModel.favoriteRepository
                repository.scope.launch { repository.toggleFavorite(favorite, userId) }
            }
        }
    }
}
