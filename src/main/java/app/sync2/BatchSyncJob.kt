/*
 * Passes the purchase list to a BatchInsertTask on the ServiceHolder11 database, then runs the
 * sync tracker through GeneralUtils.runSuspended, in that order.
 */
package app.sync2

import app.content.BatchInsertTask
import app.content.ServiceHolder11
import app.flow.transform.SyncTracker
import app.util2.GeneralUtils
import com.bumptech.glide.f_2

class BatchSyncJob(val repository: SyncSource, val syncWorker: SyncTracker) {


    suspend operator fun invoke(syncRepo: List<PurchaseInfo?>) {
        val database = ServiceHolder11.getInstance()
        f_2.q(database.database, BatchInsertTask(database,syncRepo,0), false, true)

        GeneralUtils.runSuspended(syncWorker)
    }
}
