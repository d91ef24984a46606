package app.sync2

/**
 * Returns true for a null or empty list; otherwise [repository] decides whether a fetch is due.
 */
class EmptyListCheck(
    val repository: ListRepository
) : SuspendLambda(2) {
    /**
     * The repository is consulted only for a non-empty list; a null or empty one always fetches.
     */
    override suspend fun invoke(sourceData: List<Any?>?): Boolean = sourceData == null || sourceData.isEmpty() || ListRepository.shouldSync(repository)
}
