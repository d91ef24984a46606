/*
 * Exposes a flow of user-sync API responses as a flow of Resources: each collect of this flow
 * collects the source once and routes every response through UserSyncResourceCollector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.UserSync
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSyncResourceFlow(private val flow: Flow<ApiResponse<UserSync>>) : Flow<Resource<UserSync>> {
    override suspend fun collect(collector: FlowCollector<Resource<UserSync>>) {
        flow.collect(UserSyncResourceCollector<UserSync>(collector))
    }
}
