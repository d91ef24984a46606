/*
 * Wraps a Deferred as a suspend function that ignores the given scope and awaits its result.
 */
package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class FlowCollectCoroutine<T>(private val block: Deferred<T>) : suspend (CoroutineScope) -> T {
  override suspend fun invoke(scope: CoroutineScope): T = block.await()
}
