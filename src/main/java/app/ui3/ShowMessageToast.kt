/*
 * Passes the given message to SwitchHolder.invokeWithFlags with the preview spec and flag 10.
 */
package app.ui3

import api.CoverPreviewDefaults
import app.compat.SwitchHolder

class ShowMessageToast(val message: String) {

    suspend fun show() {
        SwitchHolder.invokeWithFlags(CoverPreviewDefaults.previewSpec, message, 10)
    }
}
