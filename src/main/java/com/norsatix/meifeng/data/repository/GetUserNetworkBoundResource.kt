/*
 * Emits loading, success or error states for one user into the caller's collector. It reads the
 * cached row once and reports it as loading, then asks the service for the user. After that it
 * keeps forwarding the DAO's stream for the row. The row is looked up by dbUserId, while the
 * service is queried with userId.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

suspend fun FlowCollector<Resource<User>>.getUserNetworkBoundResource(repository: UserRepository, dbUserId: Long, userId: Long) {
    emit(Resource.Loading(null))
    val flow: Flow<User?> = repository.usersDao.userWithID(dbUserId)
    // Only the first value is taken here; the same flow is collected again from the start in the
    // error branch.
    val dbUser: User? = flow.firstOrNull()

    // Loading is sent again before the network call so the screen can show the cached user while
    // waiting.
    emit(Resource.Loading(dbUser))
    val response = MeifengService2.getUser(userId)

    when (response) {
        is ApiSuccessResponse -> {
            // A null body stores nothing, so the success stream then shows whatever row was
            // already cached.
            response.body?.let {
                repository.usersDao.insert(it)
            }
            emitAll(repository.usersDao.userWithID(dbUserId).map<User?, Resource<User>> {
                Resource.Success(it)
            })
        }
        is ApiEmptyResponse -> {
            emitAll(repository.usersDao.userWithID(dbUserId).map<User?, Resource<User>> {
                Resource.Success(it)
            })
        }
        is ApiErrorResponse -> {
            // Falls back to the cached user alongside the error message
            emitAll(flow.map { Resource.Error<User>(response.errorMessage, it) })
        }
    }
}
