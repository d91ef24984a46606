/*
 * Holds optional comment and content rules and encodes them to JSON through
 * ContentConfigSerializer.
 */
package app.entity

import app.config.SerialModules
import kotlinx.serialization.Serializable

/**
 * 内容配置
 */
@Serializable(with = ContentConfigSerializer::class)
data class ContentConfig(
    val comment: CommentRule? = null,
    val content: ContentRule? = null
) {
    companion object {
        val EMPTY = ContentConfig(null, null)
    }

    fun toJson(): String? {
        // Data-class equality makes any instance with both rules null equal EMPTY, so it returns
        // null.
        return takeIf { it != EMPTY }
            ?.let { SerialModules.lazyModule.encodeToString(ContentConfigSerializer, it) }
    }
}
