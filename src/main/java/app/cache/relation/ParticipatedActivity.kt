/*
 * Serializable pairing of a content relation with an activity held as a content update entity.
 */
package app.cache.relation

import app.entity.ContentRelation
import app.entity.ContentUpdateEntity
import kotlinx.serialization.Serializable

@Serializable
data class ParticipatedActivity(
    val contentRelation: ContentRelation,
    val activity: ContentUpdateEntity,
) {
    companion object
}
