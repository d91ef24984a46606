/*
 * Each of the three suspending methods switches to a dispatcher (the held one, Main or Default)
 * and suspends there until its coroutine is cancelled, doing no other work.
 */
package app.sync2

import app.util3.DispatcherHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

class CacheMaintenance {

    suspend fun flushCache() {
        withContext(DispatcherHolder.dispatcher) {
            awaitCancellation()
        }
    }

    suspend fun refreshStatus() {
        withContext(Dispatchers.Main) {
            awaitCancellation()
        }
    }

    suspend fun purgeExpired() {
        withContext(Dispatchers.Default) {
            awaitCancellation()
        }
    }
}
