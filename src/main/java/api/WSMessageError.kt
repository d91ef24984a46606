/*
 * Serializable error payload: required message, optional uuid, and a permanent flag defaulting to
 * false.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
data class WSMessageError(
    val uuid: String? = null,
    val msg: String,
    val permanent: Boolean = false,
)
