/*
 * A required des string plus an optional comment that defaults to null.
 */
package app.struct

import kotlinx.serialization.Serializable

@Serializable(with = StateDataSerializer::class)
data class StateData(
    val des: String,
    val comment: String? = null
)
