/*
 * Suspend block that shows its stored text through the shared messageHost.
 */
package app.action

import global.messageHost
import kotlinx.coroutines.CoroutineScope

class StoreTextCoroutine(private val text: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        messageHost.show(text)
    }
}
