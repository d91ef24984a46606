/*
 * Declares a singleton TargetType over DateColumn that is also a ReportType, serialized as
 * MESSAGE.
 */
package app.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("MESSAGE") internal object MessageTarget : TargetType<DateColumn>(300), ReportType
