/*
 * Clears the sheet through the callback, then shows an unblock message.
 */
package app.state2

import app.ui.globalMessageHost

internal suspend fun UnblockLambda(callback: (UserSpaceSheet?) -> Unit) {
    callback(null)
    globalMessageHost.show("已取消拉黑")
}
