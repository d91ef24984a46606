/*
 * On dispose, clears the service locator only while it still holds [contentId].
 */
package app.comment.audio

import app.config.ServiceLocator

class ClearCachedIdHandle(val contentId: Long) : Q0.z_2 {
    override fun dispose() {
        if (ServiceLocator.get().instanceLazy.value == contentId) ServiceLocator.get().clear()
    }
}
