/*
 * Serializable login parameters in which every field has a default, with phoneArea defaulting to
 * 86.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class Login(
    val autoBack: Boolean = true,
    val userId: Long? = null,
    val phoneNum: Long? = null,
    val phoneArea: Int? = 86
)
