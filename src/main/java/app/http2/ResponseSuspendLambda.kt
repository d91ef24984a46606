/*
 * Runs the block on the response inside a coroutineScope and returns the block's result.
 */
package app.http2

import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.coroutineScope

internal suspend fun ResponseSuspendLambda(
    receiver: HttpResponse,
    block: suspend (HttpResponse) -> Any?,
): Any? =
    coroutineScope { block.invoke(receiver) }
