/*
 * Reconciles locally stored notifications against a kept set: uploadLocalSync keeps those whose
 * ids appear in a given list, selectAndSync keeps those a predicate maps to a non-null value, and
 * both delete the rest by id through the ServiceHolder25 instance.
 */
package app.sync2

import app.content.ServiceHolder25
import app.entity.Notification

object FeedbackSyncs {

    suspend fun uploadLocalSync(
        tasks: List<Notification>,
        remoteIds: ArrayList<Notification>
    ) {
        // Matching is by id only; e.g. tasks 1, 2, 3 against remote 2 deletes 1 and 3, and an
        // empty remote list deletes every task.
        val remoteIdSet = HashSet<Long>()
        for (remote in remoteIds) {
            remoteIdSet.add(remote.id)
        }

        val itemsToDelete = ArrayList<Notification>()
        for (task in tasks) {
            if (task.id !in remoteIdSet) {
                itemsToDelete.add(task)
            }
        }

        if (itemsToDelete.isNotEmpty()) {
            val db = ServiceHolder25.getInstance()
            val deleteIds = itemsToDelete.map { it.id }
            db.deleteByIds(deleteIds)
        }
    }

    val service: FeedbackSyncService by lazy {
        FeedbackSyncService()
    }

    suspend fun selectAndSync(
        tasks: List<Notification>,
        predicate: (Notification) -> Any?
    ): ArrayList<Pair<Notification, Any?>> {
        val remoteIds = ArrayList<Pair<Notification, Any?>>()
        for (task in tasks) {
            val remoteValue = predicate(task)
            if (remoteValue != null) {
                remoteIds.add(Pair(task, remoteValue))
            }
        }

        val remoteIdSet = HashSet<Long>()
        // Ids come from kept pairs, so a task sharing an id with a kept task is not deleted even
        // if its own mapping was null.
        for (remote in remoteIds) {
            val localNotif = remote.first
            remoteIdSet.add(localNotif.id)
        }

        // Items without a mapped value are removed from the local store
        val orphans = ArrayList<Notification>()
        for (task in tasks) {
            if (task.id !in remoteIdSet) {
                orphans.add(task)
            }
        }

        if (orphans.isNotEmpty()) {
            val db = ServiceHolder25.getInstance()
            val orphanIds = orphans.map { it.id }
            db.deleteByIds(orphanIds)
        }

        // Pairs keep the input order of tasks.
        return remoteIds
    }
}
