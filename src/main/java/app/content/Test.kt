/*
 * A serializable record with a required nickname. When no creationTime is given, it takes the
 * current clock reading as each instance is built; the other fields default to 0 or null.
 */
package app.content

import kotlinx.serialization.Serializable
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Serializable
data class Test @OptIn(ExperimentalTime::class) constructor(
    val id: Long = 0,
    val nickname: String,
    val des: String? = null,
    val creationTime: Instant = Clock.System.now(),
    val state: Int? = null,
    val content: String? = null,
    val content2: String? = null,
    val content3: String? = null,
    val content4: String? = null,
)
