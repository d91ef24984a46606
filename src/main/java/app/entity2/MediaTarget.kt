/*
 * Declares a singleton TargetType over FloatColumn, serialized under the name CONTENT.
 */
package app.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CONTENT")// 内容、正文
internal object MediaTarget : TargetType<FloatColumn>(2)
