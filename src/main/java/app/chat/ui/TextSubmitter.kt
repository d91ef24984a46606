/*
 * Hands the input message's uuid to MessageActions.submitText; nothing else is read.
 */
package app.chat.ui

import app.content.MessageActions
import app.entity.Message2

class TextSubmitter(
    private val input: Message2,
) {
    suspend fun submit() {
        MessageActions.submitText(input.uuid)
    }
}
