/*
 * Holds one log entry as an immutable value. LogSerializer reads and writes it, and the defaults
 * of id, createTime and state decide which elements that serializer may omit and what it fills in.
 */
package app.entity

import kotlinx.serialization.Serializable

/**
 * Custom serializer keeps the serial name "com.soltanix.entity.Log" rather than one derived from
 * Log2.
 */
@Serializable(with = LogSerializer::class)
data class Log2(
    val id: Long = 0,
    val userId: Long?,
    val hashId: Int,
    val level: Byte,
    val platformId: Byte,
    val deviceInfo: String?,
    val productInfo: String,
    val content: String,
    val locale: String?,
    val createTime: Long = 0,
    val state: Byte? = 0,
) {
    /**
     * The text starts with "Log" rather than "Log2", to match the serial name. It includes content
     * and deviceInfo in full.
     */
    override fun toString(): String =
        "Log(id=$id, userId=$userId, hashId=$hashId, level=$level, platformId=$platformId, " +
            "deviceInfo=$deviceInfo, productInfo=$productInfo, content=$content, locale=$locale, " +
            "createTime=$createTime, state=$state)"
}
