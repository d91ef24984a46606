/*
 * Runs the controller's processAction directly in the caller's context when the chosen context is
 * empty, and otherwise inside withContext through a StartupStep.
 */
package app.startup

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

class StartupCheck(private val controller: StartupController) {
    suspend fun run() {
        val context: CoroutineContext = EmptyCoroutineContext
        // Runs in the caller's context unless another context is set.
        if (context == EmptyCoroutineContext) {
            controller.processAction()
        } else {
            withContext(context) {
                StartupStep(controller).run()
            }
        }
    }
}
