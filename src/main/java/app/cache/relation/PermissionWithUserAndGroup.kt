/*
 * Serializable pairing of a permission with a user, with equality, hash and text form overridden
 * over only these two fields.
 */
package app.cache.relation

import app.entity.PermissionEntity
import app.entity.UserEntity
import kotlinx.serialization.Serializable

@Serializable
data class PermissionWithUserAndGroup(
    val permission: PermissionEntity,
    val user: UserEntity,
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is PermissionWithUserAndGroup && permission == other.permission && user == other.user
    }

    /**
     * Hashing a two-item list keeps field order, so pairs that are equal under equals hash alike.
     */
    override fun hashCode(): Int = listOf(permission, user).hashCode()

    override fun toString(): String = "PermissionWithUserAndGroup(permission:$permission, user:$user)"

    companion object
}
