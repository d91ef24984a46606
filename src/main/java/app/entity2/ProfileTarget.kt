/*
 * Declares a singleton TargetType over TextColumn, serialized under the name PROFILE.
 */
package app.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PROFILE")// 用户资料
internal object ProfileTarget : TargetType<TextColumn>(1)
