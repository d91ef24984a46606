/*
 * Forwards the TTL and argument block to store.saveContentWithSession when invoked.
 */
package app.sync2

import app.util2.ArgsHolder

class StoreBlockJob(
    private val store: DataSyncWriter,
    private val ttlMillis: Long,
    private val block: ArgsHolder
) {
    suspend operator fun invoke() {
        store.saveContentWithSession(ttlMillis, block)
    }
}
