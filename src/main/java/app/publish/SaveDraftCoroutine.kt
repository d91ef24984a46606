/*
 * Shows the given message through the NoticeCenter host.
 */
package app.publish

import app.notice.NoticeCenter

class SaveDraftCoroutine(
    private val message: String
) {
    suspend fun run() {
        NoticeCenter.host.show(message)
    }
}
