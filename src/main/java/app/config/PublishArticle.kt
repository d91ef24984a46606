package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serialized through the hand-written PublishArticleSerializer; both ids default to null when absent.
 */
@Serializable(with = PublishArticleSerializer::class)
data class PublishArticle(
    val draftId: Long? = null,
    val hashTagId: Long? = null
) {
    companion object {
        /**
         * Returns the same hand-written serializer the annotation names, so both routes encode
         * alike.
         */
        val serializer: KSerializer<PublishArticle>
            get() = PublishArticleSerializer
    }
}
