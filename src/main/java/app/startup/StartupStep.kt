/*
 * Suspending step that calls the controller's processAction once.
 */
package app.startup

class StartupStep(private val controller: StartupController) {
    suspend fun run() {
        controller.processAction()
    }
}
