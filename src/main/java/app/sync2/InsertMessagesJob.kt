/*
 * Hands its message list unchanged to the writer's saveSplitPairs on every invocation.
 */
package app.sync2

class InsertMessagesJob(private val repository: DataSyncWriter, private val messages: List<Any?>) {
    suspend operator fun invoke() {
        repository.saveSplitPairs(
            messages
        )
    }
}
