/*
 * Wraps a flow of follow-to-user maps as a flow of pair lists, converting each map as it arrives
 * during collection.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyFansMapFlow(
    private val source: Flow<Map<Follow, User>>
) : Flow<List<Pair<Follow, User>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<Follow, User>>>) {
        // Each collect call subscribes to the source again, so the source's cold or hot behaviour
        // carries through.
        source.collect(MyFansMapCollector(collector))
    }
}
