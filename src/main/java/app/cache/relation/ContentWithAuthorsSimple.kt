package app.cache.relation

import app.entity.Content
import app.entity.UserSimple
import app.util.participatedActivityOf
import kotlinx.serialization.Serializable

/**
 * Serialized graph of a content, its authors and related contents; relatedContents defaults to
 * empty when absent from input, and participatedActivity is recomputed from it.
 */
@Serializable
data class ContentWithAuthorsSimple(
    val content: Content,
    val authors: List<UserSimple>,
    val relatedContents: List<Content> = listOf(),
) {
    // Declared in the body, so it is serialized but left out of equals, hashCode and toString
    val participatedActivity: ParticipatedActivity? = participatedActivityOf(relatedContents)
}
