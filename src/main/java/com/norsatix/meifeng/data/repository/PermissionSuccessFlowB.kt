/*
 * Maps a flow of manager–permission pairs to Resource.Success values, using
 * PermissionSuccessCollectorB to wrap each emission as upstream produces it.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionSuccessFlowB(private val upstream: Flow<Pair<Manager, Permission>>) :
    Flow<Resource.Success<Pair<Manager, Permission>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<Pair<Manager, Permission>>>) {
        // Completes when upstream completes; an empty upstream yields no values.
        upstream.collect(PermissionSuccessCollectorB(collector))
    }
}
