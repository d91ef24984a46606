package app.founder.state

import api.CoverPreviewDefaults
import app.compat.SwitchHolder

/**
 * Coroutine wrapper that shows notification when permissions unchanged
 */
class PermissionsUnchangedNotifier {
    suspend fun run() {
        val result = CoverPreviewDefaults.previewSpec
        // Shows the fixed notice with the preview spec and flag value 10.
        SwitchHolder.invokeWithFlags(result, "权限没有变化", 10)
    }
}
