/*
 * Turns a user's manager and permission rows into a stream of Resource states. It emits Loading
 * first with no data and then with the first locally stored pair. It then asks MeifengService2 for
 * the remote pair. On success it stores the non-null halves and streams the local pair as Success,
 * on an empty response it streams the local pair unchanged as Success, and on an error it streams
 * the local pair as Error.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

// Emits the cached manager/permission pair while loading, stores the fetched pair and then streams the local data.
suspend fun FlowCollector<Resource<Pair<Manager?, Permission?>>>.permissionBoundFlow(
    repository: UserRepository,
    userId: Long,
    serviceUserId: Long
) {
    // Emitted before any database read, so a collector gets a state at once.
    emit(Resource.Loading(null))

    val localResultFlow: Flow<Pair<Manager?, Permission?>> = combine(
        repository.managerDao.getManager(userId = userId),
        repository.permissionDao.getPermission(userId = userId)
    ) { manager: Manager?, permission: Permission? ->
        Pair(manager, permission)
    }

    // combine waits until both DAO flows have emitted once; firstOrNull takes that single pair and
    // stops collecting, giving null only if the combined flow completes without a value.
    val firstLocalResult: Pair<Manager?, Permission?>? = localResultFlow.firstOrNull()

    // Re-emits Loading with the cached pair before the request, so callers see cached data during
    // the wait for the network.
    emit(Resource.Loading(data = firstLocalResult))

    val response = MeifengService2.getPermission(serviceUserId)

    when (response) {
        is ApiSuccessResponse -> {
            val pair = response.body

            val remoteManager: Manager? = pair.first
            // Only non-null halves are inserted, so a null manager or permission from the server
            // leaves the stored row as it was.
            remoteManager?.let {
                repository.managerDao.insert(it)
            }

            val remotePermission: Permission? = pair.second
            remotePermission?.let {
                repository.permissionDao.insert(it)
            }

            // Built after the inserts, so the first Success reflects the stored data; emitAll
            // keeps emitting Success for each local change until the DAO flows complete.
            val newLocalResultFlow: Flow<Pair<Manager?, Permission?>> = combine(
                repository.managerDao.getManager(userId = userId),
                repository.permissionDao.getPermission(userId = userId)
            ) { manager: Manager?, permission: Permission? ->
                Pair(manager, permission)
            }

            emitAll(newLocalResultFlow.map { Resource.Success(it) })
        }

        is ApiEmptyResponse -> {
            // Nothing is written here, yet the local pair is still reported as Success.
            val newLocalResultFlow: Flow<Pair<Manager?, Permission?>> = combine(
                repository.managerDao.getManager(userId = userId),
                repository.permissionDao.getPermission(userId = userId)
            ) { manager: Manager?, permission: Permission? ->
                Pair(manager, permission)
            }

            emitAll(newLocalResultFlow.map { Resource.Success(it) })
        }

        is ApiErrorResponse -> {
            emitAll(
                localResultFlow.map {
                    // The same error message is paired with every local emission, so later
                    // database updates still arrive as Error.
                    Resource.Error(response.errorMessage, it)
                }
            )
        }
    }
}
