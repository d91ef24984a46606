/*
 * Collects the controller's flow and passes each effect to handleEffect. collectLatest cancels an
 * unfinished handler when a newer effect arrives, and collection lasts as long as the flow does,
 * running under withContext if a non-empty context is set.
 */
package app.startup

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class StartupSequence(private val controller: StartupController) {
    suspend fun run() {
        val context: CoroutineContext = EmptyCoroutineContext
        // Collects in the caller's context unless another context is set.
        if (context == EmptyCoroutineContext) {
            controller.flow.collectLatest { effect ->
                controller.handleEffect(effect)
            }
        } else {
            withContext(context) {
                controller.flow.collectLatest { effect ->
                    controller.handleEffect(effect)
                }
            }
        }
    }
}
