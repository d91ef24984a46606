/*
 * Turns a flow of API responses for a single user into Resource values. Each collection wraps the
 * downstream collector with one that also gets the repository, used to save returned users.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterProfileResourceFlow(
    private val source: Flow<ApiResponse<User>>,
    private val repository: UserRepository,
) : Flow<Resource<User>> {

    override suspend fun collect(collector: FlowCollector<Resource<User>>) {
        source.collect(RegisterProfileResourceFlowCollector(collector, repository))
    }
}
