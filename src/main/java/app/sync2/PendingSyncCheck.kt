/*
 * Returns true for a null or empty list; otherwise ListRepository.scheduleSync decides.
 */
package app.sync2

class PendingSyncCheck(private val repository: ListRepository) {
    suspend operator fun invoke(items: Collection<Any?>?): Boolean {
        return if (items.isNullOrEmpty()) {
            true
        } else {
            ListRepository.scheduleSync(repository)
        }
    }
}
