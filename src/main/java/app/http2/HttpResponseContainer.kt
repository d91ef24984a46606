/*
 * Pairs a response object with the TypeToken it is expected to match.
 */
package app.http2

import app.reflect.TypeToken

@ConsistentCopyVisibility
internal data class HttpResponseContainer internal constructor(
    val expectedType: TypeToken,
    val response: Any,
)
