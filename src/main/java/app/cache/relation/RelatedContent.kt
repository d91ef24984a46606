/*
 * Serializable pairing of a content relation with the full related content entity.
 */
package app.cache.relation

import app.entity.Content
import app.entity.ContentRelation
import kotlinx.serialization.Serializable

@Serializable
data class RelatedContent(
    val contentRelation: ContentRelation,
    val relatedContent: Content,
) {
    companion object
}
