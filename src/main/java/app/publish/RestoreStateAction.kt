/*
 * Submits a state update from -100 back to 0 and shows a message when it fails.
 */
package app.publish

import app.config.MainViewModel

internal class RestoreStateAction(private val owner: ReEditViewModel) {
    suspend fun run() {
        val success = ReEditViewModel.submitUpdate(owner, -100, 0)
        if (!success) {
            MainViewModel.showMessage("状态恢复失败，可在更多操作里手动提审")
        }
    }
}
