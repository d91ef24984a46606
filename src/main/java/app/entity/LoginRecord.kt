/*
 * Serializable data class holding one login entry; a secondary constructor builds one from a
 * device id alone.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class LoginRecord(
    val id: Long,
    val userId: Long,
    val userDeviceId: Long?,
    val clientVersion: String,
    val ip: String? = null,
    val location: String? = null,
    val createTime: Long = 0L
) {

    /**
     * ip and location become empty strings here, not null, so the serializer writes them even with
     * defaults off.
     */
    constructor(userDeviceId: Long?) : this(
        id = 0L,
        userId = 0L,
        userDeviceId = userDeviceId,
        clientVersion = "2.0.1",
        ip = "",
        location = "",
        createTime = 0L
    )

    companion object
}
