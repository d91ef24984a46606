/*
 * Shows one fixed toast text through the shared AppToasts helper.
 */
package app.chat.ui

import app.notify.AppToasts

class EmptyInputNotifier {
    suspend fun notifyEmpty() {
        AppToasts.helper.toast("消息不能为空")
    }
}
