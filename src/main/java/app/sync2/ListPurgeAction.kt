/*
 * Holds one list and, when invoked, passes it to the repository's impression purge.
 */
package app.sync2

/** Passes [data2] to [DataSyncWriter.purgeArticlesAsImpressions]. */
class ListPurgeAction(
    val repository: DataSyncWriter,
    val data2: List<Any?>,
) : SuspendLambda(1) {
    override suspend fun invoke() {
        repository.purgeArticlesAsImpressions(data2)
    }
}
