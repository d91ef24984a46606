/*
 * Decides on a sync: a null or empty list always syncs, otherwise the owner decides.
 */
package app.sync2

class EmptyListChecker(
    private val owner: ListRepository
) {
    suspend fun invoke(list: List<*>?): Boolean {
        if (list == null || list.isEmpty()) return true
        return owner.scheduleSync()
    }
}
