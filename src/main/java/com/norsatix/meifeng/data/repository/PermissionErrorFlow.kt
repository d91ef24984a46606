/*
 * Turns a flow of manager–permission pairs into a flow of Resource.Error values, each tagged with
 * the same response's error message.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionErrorFlow(private val upstream: Flow<Pair<Manager, Permission>>,private val apiResponse: ApiResponse<*>) :
    Flow<Resource.Error<Pair<Manager, Permission>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<Pair<Manager, Permission>>>) {
        // Each collect call collects upstream again through a new PermissionErrorCollector, so the
        // values, their order and completion all come from upstream.
        upstream.collect(PermissionErrorCollector(collector,apiResponse))
    }
}
