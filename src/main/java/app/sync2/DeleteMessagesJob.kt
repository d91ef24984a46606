/*
 * Passes its message list unchanged to the writer's saveFollowAndUserSimple each time it is
 * invoked.
 */
package app.sync2

class DeleteMessagesJob(private val repository: DataSyncWriter, private val messages: List<Any?>) {
    suspend operator fun invoke() {
        repository.saveFollowAndUserSimple(
            messages
        )
    }
}
