/*
 * Hands the key list to store.saveAllContentSimpleWithAuthors when invoked.
 */
package app.sync2

class KeyDeleteJob(
    private val store: DataSyncWriter,
    private val keys: List<Any?>
) {
    suspend operator fun invoke() {
        store.saveAllContentSimpleWithAuthors(keys)
    }
}
