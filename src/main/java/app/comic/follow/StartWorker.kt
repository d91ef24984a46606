/*
 * Coroutine body that calls E_2.r on the held worker with argument 0.
 */
package app.comic.follow

import kotlinx.coroutines.CoroutineScope
import m0.E_2

class StartWorker(private val worker: E_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        E_2.r(worker, 0)
    }
}
