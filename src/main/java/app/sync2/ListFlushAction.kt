/*
 * Holds one list and, when invoked, passes it to the repository's users save.
 */
package app.sync2

/** Passes [data2] to [DataSyncWriter.saveUsers]. */
class ListFlushAction(
    val repository: DataSyncWriter,
    val data2: List<Any?>,
) : SuspendLambda(1) {
    override suspend fun invoke() {
        repository.saveUsers(data2)
    }
}
