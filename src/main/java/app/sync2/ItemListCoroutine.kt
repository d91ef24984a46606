package app.sync2

/**
 * Suspend body that saves [items] through [DataSyncWriter] for [owner].
 */
internal class ItemListCoroutine(
    private val owner: DataSyncWriter,
    private val items: List<Any?>,
) : suspend () -> Unit {
    /**
     * Runs the save once per invocation; calling it again saves the same list again.
     */
    override suspend fun invoke() {
        // The list is handed over as given, including any null entries.
        DataSyncWriter.saveCommentWithUserSimple(owner, items)
    }
}
