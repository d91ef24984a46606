package com.norsatix.meifeng.data.entity

import java.time.OffsetDateTime

/**
 * 用户自建收藏品的分组类型。
 */
data class UserFavoriteDirectory(
    /**
     * 用户 ID
     */
    val userID: Long,
    /**
     * 在用户的所有收藏类型中的唯一序号。
     */
    val directoryID: Byte,
    val title: String,
    val style: String,
    val creationTime: OffsetDateTime
)
