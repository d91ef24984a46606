/*
 * Serializable manager record linking an admin id and a user id with a feature code; every other
 * field has a default.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Manager(
    val id: Int = 0,
    val adminId: Long,
    val userId: Long,
    val feature: Int,
    val note: String? = null,
    val createTime: Long = 0L,
    val updateTime: Long? = null,
    val state: Int = 0
) {

    /**
     * Takes feature before userId, so positional calls must follow this order rather than the
     * primary constructor's order.
     */
    constructor(
        adminId: Long,
        feature: Int,
        userId: Long,
    ) : this(
        id = 0, adminId = adminId, userId = userId, feature = feature,
        note = null, createTime = 0, updateTime = null, state = 0
    )
}
