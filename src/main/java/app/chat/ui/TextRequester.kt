/*
 * Passes only the message's uuid to MessageActions.requestTextSend.
 */
package app.chat.ui

import app.content.MessageActions
import app.entity.Message2

class TextRequester(
    private val input: Message2,
) {
    suspend fun request() {
        MessageActions.requestTextSend(input.uuid)
    }
}
