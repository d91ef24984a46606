/*
 * Serializable pairing of a manager with a user, with equality, hash and text form overridden over
 * only these two fields.
 */
package app.cache.relation

import app.entity.Manager
import app.entity.UserEntity
import kotlinx.serialization.Serializable

@Serializable
data class ManagerWithUserAndGroup(
    val manager: Manager,
    val user: UserEntity,
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is ManagerWithUserAndGroup && manager == other.manager && user == other.user
    }

    /**
     * Hashing a two-item list keeps field order and stays consistent with equals.
     */
    override fun hashCode(): Int = listOf(manager, user).hashCode()

    override fun toString(): String = "ManagerWithUserAndGroup(manager:$manager, user:$user)"

    companion object
}
