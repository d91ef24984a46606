/*
 * Shows a fixed message through the shared message host, without reading any state.
 */
package app.founder.state

import app.compat.SwitchHolder

internal suspend fun permissionChange() {
    SwitchHolder.messageHost.showMessage("权限没有变化")
}
