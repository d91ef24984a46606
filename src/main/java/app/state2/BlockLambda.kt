/*
 * Clears the sheet through the callback, then shows a block-confirmed message.
 */
package app.state2

import app.ui.globalMessageHost

internal suspend fun BlockLambda(callback: (UserSpaceSheet?) -> Unit) {
    callback(null)
    globalMessageHost.show("拉黑成功！")
}
