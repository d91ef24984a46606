/*
 * Passes a fixed network-connected text to SwitchHolder.invokeWithFlags with flag 10.
 */
package app.ui3

import api.CoverPreviewDefaults
import app.compat.SwitchHolder

class NetworkConnectedToast {

    suspend fun show() {
        SwitchHolder.invokeWithFlags(CoverPreviewDefaults.previewSpec, "网络连接成功", 10)
    }
}
