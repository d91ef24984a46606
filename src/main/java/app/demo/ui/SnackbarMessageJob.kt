/*
 * Posts one test snackbar through CoverPreviewDefaults.switchHolder, whose text is a fixed prefix
 * followed by messageNumber, e.g. 7.
 */
package app.demo.ui

import kotlinx.coroutines.CoroutineScope
import api.CoverPreviewDefaults

/**
 * 触发一条带编号的测试 snackbar
 */
class SnackbarMessageJob(
    private val messageNumber: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoverPreviewDefaults.switchHolder.showMessage("测试Snackbar $messageNumber")
    }
}
