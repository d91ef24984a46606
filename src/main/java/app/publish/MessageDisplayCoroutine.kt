/*
 * Wraps one snackbar message; run suspends until the snackbar is dismissed.
 */
package app.publish

import app.snackbar.AppSnackbar

class MessageDisplayCoroutine(
    private val message: String
) {
    suspend fun run() {
        AppSnackbar.hostState.showSnackbar(message)
    }
}
