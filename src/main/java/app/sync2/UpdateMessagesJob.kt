/*
 * Forwards its message list unchanged to the writer's saveFeedbackWithOptionalUser on each
 * invocation.
 */
package app.sync2

class UpdateMessagesJob(private val repository: DataSyncWriter, private val messages: List<Any?>) {
    suspend operator fun invoke() {
        repository.saveFeedbackWithOptionalUser(
            messages
        )
    }
}
