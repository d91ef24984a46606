/*
 * Shows, through AppMessages.host, a message that this work has been taken down or deleted.
 */
package app.contentdetail

import app.common.AppMessages

suspend fun showRemovedWorkMessage() {
    AppMessages.host.showMessage("该作品已下架或删除")
}
