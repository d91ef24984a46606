/*
 * Holds nullable lists of new and old likes, favorites and comment likes; LikeListSection's
 * variant 3 renders this state only when all six lists are non-null.
 */
package app.notifications

data class NewLikeFavoriteViewState(
    val newLikes: List<*>?,
    val oldLikes: List<*>?,
    val newFavorites: List<*>?,
    val oldFavorites: List<*>?,
    val newCommentLikes: List<*>?,
    val oldCommentLikes: List<*>?
) {
    /**
     * Prints the fields in declaration order, and a null list prints as null.
     */
    override fun toString(): String {
        return "NewLikeFavoriteViewState(" +
            "newLikes=$newLikes, " +
            "oldLikes=$oldLikes, " +
            "newFavorites=$newFavorites, " +
            "oldFavorites=$oldFavorites, " +
            "newCommentLikes=$newCommentLikes, " +
            "oldCommentLikes=$oldCommentLikes" +
            ")"
    }
}
