/*
 * Adapts a flow of API responses for user lists into a flow of Resource values. Each collection
 * subscribes to the source afresh and wraps the caller's collector in a LoginResourceCollector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResourceFlow(
    private val source: Flow<ApiResponse<List<User>>>
) : Flow<Resource<List<User>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<User>>>) {
        source.collect(LoginResourceCollector(collector))
    }
}
