/*
 * Serializable data class with an optional category and an official flag, extending Dispatch.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Tag(val category: String? = null, val isOfficial: Boolean = false) : Dispatch() {
    companion object
}
