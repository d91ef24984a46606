/*
 * Shows the status message through SwitchHolder.invokeWithFlags, using the preview spec and flag
 * 10.
 */
package app.ui3

import api.CoverPreviewDefaults
import app.compat.SwitchHolder

class ShowStatusToast(val message: String) {

    suspend fun show() {
        SwitchHolder.invokeWithFlags(CoverPreviewDefaults.previewSpec, message, 10)
    }
}
