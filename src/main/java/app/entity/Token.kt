/*
 * Serializable holder for a single token string; the companion can carry extensions.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val token: String
) {
    companion object
}
