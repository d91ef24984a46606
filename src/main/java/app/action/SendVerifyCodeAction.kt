/*
 * Suspend block for launch that shows the given text through the global message host.
 */
package app.action

import app.globals.messageHost
import kotlinx.coroutines.CoroutineScope

class SendVerifyCodeAction(
    val phone: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        messageHost.show(phone)
    }
}
