/*
 * A CoroutineScope over a given context that can be closed as an AutoCloseable; close cancels the
 * Job held in that context.
 */
package app.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ContextScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
