/*
 * Shows, through AppMessages.host, a message that rewards are capped at eight.
 */
package app.contentdetail

import app.common.AppMessages

suspend fun rewardLimitMessage() {
    AppMessages.host.showMessage("最多打赏8次")
}
