/*
 * Presents a flow of Follow-User pair lists as a flow of Resource.Success, wrapping each list
 * through SuccessResponseCollector when collected.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessResponseFlow(private val flow: Flow<List<Pair<Follow, User>>>)
    : Flow<Resource.Success<List<Pair<Follow, User>>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<Pair<Follow, User>>>>) {
        // Each source list becomes exactly one Success.
        flow.collect(SuccessResponseCollector<List<Pair<Follow, User>>>(collector))
    }
}
