/*
 * A null or empty account list always needs a refresh; otherwise scheduleSync decides.
 */
package app.sync2

class EmptyListCheckJob(val UI: UserSyncTasks)  {
    suspend operator fun invoke(accounts: List<AnyRow?>?): Boolean {
        if (accounts == null || accounts.isEmpty()) return true

        return UI.scheduleSync()
    }
}
