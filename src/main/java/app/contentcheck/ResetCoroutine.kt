/*
 * Coroutine body that gets the repository from ResultMapper and calls reset on it.
 */
package app.contentcheck

import kotlinx.coroutines.CoroutineScope
import sync2.ResultMapper

class ResetCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = ResultMapper.repository()
        repo.reset()
    }
}
