/*
 * Declares a singleton TargetType over IndexedColumn that is also a ReportType, serialized as
 * USER.
 */
package app.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("USER")// 用户
internal object UserTarget : TargetType<IndexedColumn>(0), ReportType
