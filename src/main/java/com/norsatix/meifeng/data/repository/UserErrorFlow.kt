/*
 * Wraps each User from the source flow in Resource.Error, carrying the error message of the given
 * response alongside the user.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserErrorFlow(
    private val source: Flow<User>,
    private val response: ApiResponse<*>
) : Flow<Resource.Error<User>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<User>>) {
        // The response must be an ApiErrorResponse, or the cast throws when the first user is
        // emitted.
        source.collect { newUser: User ->
            collector.emit(
                value = Resource.Error(
                    (response as ApiErrorResponse).errorMessage,
                    newUser
                )
            )
        }
    }
}
