/*
 * Same pairing as RelatedContent, but holding the related side as a content update entity.
 */
package app.cache.relation

import app.entity.ContentRelation
import app.entity.ContentUpdateEntity
import kotlinx.serialization.Serializable

@Serializable
data class RelatedContentSimple(
    val contentRelation: ContentRelation,
    val relatedContent: ContentUpdateEntity,
) {
    companion object
}
