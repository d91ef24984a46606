package app.entity

import kotlinx.serialization.Serializable

/**
 * 赠送徽章通知
 */
@Serializable
data class AwardBadge(
    val awards: List<AwardItem> = emptyList()
) : Dispatch()
