/*
 * Wraps a message so it can be shown later as a toast through Toast.show.
 */
package app.publish

import app.ui4.Toast

class ToastMessage(
    private val message: String,
) {
    suspend fun show() {
        Toast.show(message)
    }
}
