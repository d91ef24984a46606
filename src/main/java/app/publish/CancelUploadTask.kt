/*
 * Shows a fixed message through the default preview spec whenever run.
 */
package app.publish

import api.CoverPreviewDefaults

class CancelUploadTask {
    suspend fun run() {
        val spec = CoverPreviewDefaults.previewSpec
        spec.show("无法取消")
    }
}
