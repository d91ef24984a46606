/*
 * Asks the shared provider instance to set the pending list's state to REQUEST_SEND.
 */
package app.chat.ui

import app.status.SendStatus
import app.sync2.ProviderHolder

class BatchSender(
    private val pending: ArrayList<Any>,
) {
    suspend fun send() {
        ProviderHolder.instance().updateStates(pending, SendStatus.REQUEST_SEND)
    }
}
