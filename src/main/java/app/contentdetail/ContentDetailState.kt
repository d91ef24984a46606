/*
 * Holds one immutable snapshot of the content detail screen: the content with its authors,
 * per-comment like data, and the like, favorite and reward values.
 */
package app.contentdetail

import app.cache.relation.ContentWithAuthors

data class ContentDetailState(
    val contentWithAuthors: ContentWithAuthors?,
    val comments: Nothing? = null,
    val commentLike: Map<Long, Any>?,
    val like: Boolean?,
    val favorite: Boolean,
    val reward: Long?,
    val rewardCount: Byte?
) {
    /**
     * The text labels the type ContentDetailViewState and always prints comments=null, because a
     * Nothing? field can only be null.
     */
    override fun toString(): String =
        "ContentDetailViewState(contentWithAuthors=" + contentWithAuthors + ", comments=null, commentLike=" +
            commentLike + ", like=" + like + ", favorite=" + favorite + ", reward=" + reward +
            ", rewardCount=" + rewardCount + ")"
}
