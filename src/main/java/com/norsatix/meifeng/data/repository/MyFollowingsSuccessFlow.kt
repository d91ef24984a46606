/*
 * Turns a flow of follow-user pair lists into a flow where every list arrives wrapped as
 * Resource.Success.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyFollowingsSuccessFlow(
    private val source: Flow<List<Pair<Follow, User>>>
) : Flow<Resource.Success<List<Pair<Follow, User>>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<Pair<Follow, User>>>>) {
        // Wrapping happens one emission at a time through MyFollowingsFlowCollector, with no
        // buffering in between.
        source.collect(MyFollowingsFlowCollector(collector))
    }
}
