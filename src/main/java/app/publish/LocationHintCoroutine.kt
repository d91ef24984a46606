/*
 * Shows one fixed text through the app-wide message host.
 */
package app.publish

import app.core.AppState

internal suspend fun LocationHintCoroutine() {
    AppState.messageHost.show("该照片没有位置信息")
}
