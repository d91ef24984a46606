/*
 * A serializable option with an id and text; count defaults to 0 when absent.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Option(
    val id: Int,
    val text: String,
    val count: Int = 0, // 该选项的票数
)
