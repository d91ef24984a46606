/*
 * Collects viewModel.messagesFlow, passing every emitted value to CacheEntryFactory2 while run
 * suspends.
 */
package app.ui3

import app.config.MainViewModel

class CollectStateCoroutine(val viewModel: MainViewModel) {
    suspend fun run() {
        val messagesFlow = viewModel.messagesFlow
        messagesFlow.collect(CacheEntryFactory2)
    }
}
