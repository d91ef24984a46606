/*
 * Serializable Dispatch subtype whose two fields both default when absent from input.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Media(val original: Boolean = false, val duration: Int? = null) : Dispatch()
