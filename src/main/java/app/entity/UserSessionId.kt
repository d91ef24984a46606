/*
 * Serializable record keyed by a user id that pairs four session ids with optional byte states and
 * adds five more session ids; every field but userId has a default of 0 or null.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserSessionId(
    val userId: Long,
    val nicknameSessionId: Int = 0,
    val nicknameSessionIdState: Byte? = null,
    val avatarSessionId: Int = 0,
    val avatarSessionIdState: Byte? = null,
    val introSessionId: Int = 0,
    val introSessionIdState: Byte? = null,
    val voiceSessionId: Int = 0,
    val voiceSessionIdState: Byte? = null,
    val commentPrivilegeSessionId: Int = 0,
    val publishPrivilegeSessionId: Int = 0,
    val rewardPrivilegeSessionId: Int = 0,
    val livePrivilegeSessionId: Int = 0,
    val stateSessionId: Int = 0,
)
