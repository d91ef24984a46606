/*
 * Declares a singleton TargetType over CounterColumn, serialized under the name CONTENT.
 */
package app.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CONTENT")// 内容、正文
internal object ArticleTarget : TargetType<CounterColumn>(601)
