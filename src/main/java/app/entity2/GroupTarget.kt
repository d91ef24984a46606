/*
 * Declares a singleton TargetType over ListColumn, serialized under the name GROUP.
 */
package app.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("GROUP")// 群信息
internal object GroupTarget : TargetType<ListColumn>(5)
