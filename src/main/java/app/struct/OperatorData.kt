/*
 * Holds a single required string, des, serialized by OperatorDataSerializer.
 */
package app.struct

import kotlinx.serialization.Serializable

@Serializable(with = OperatorDataSerializer::class)
data class OperatorData(
    val des: String
)
