/*
 * Converts each API response for a user profile into a Resource and passes it downstream. A
 * success stores the user through the repository's usersDao before emitting it. An empty response
 * becomes a success with no data, and an error becomes an Error carrying its message.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class RegisterProfileResourceFlowCollector<T>(
    private val collector: FlowCollector<Resource<User>>,
    private val repository: UserRepository,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unconstrained, so every emitted value must actually be an ApiResponse<User> for
        // this cast to hold.
        val response = value as ApiResponse<User>
        val result: Resource<User> = when (response) {
            is ApiSuccessResponse -> {
                val user = response.body
                // id 为 0 时不写入本地数据库
                if (user.id != 0L) {
                    repository.usersDao.insert(user)
                    Resource.Success(response.body)
                } else {
                    // Downstream sees the same result here as for an empty response, so an id-0
                    // user is indistinguishable from no body.
                    Resource.Success(null)
                }
            }

            is ApiEmptyResponse -> Resource.Success(null)

            is ApiErrorResponse -> Resource.Error(response.errorMessage, null)
        }
        // The insert completes earlier in this same call, so the database already holds the user
        // when Success arrives.
        collector.emit(result)
    }
}
