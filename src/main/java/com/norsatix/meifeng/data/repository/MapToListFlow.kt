/*
 * Adapts a flow of Follow-to-User maps into a flow of pair lists; each collect runs the source
 * through MapToListCollector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapToListFlow(private val flow: Flow<Map<Follow,User>>)
    : Flow<List<Pair<Follow, User>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<Follow, User>>>) {
        flow.collect(MapToListCollector<Map<Follow, User>>(collector))
    }

}
