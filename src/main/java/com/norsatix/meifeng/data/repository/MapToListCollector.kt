/*
 * Forwards each emitted value, cast to a Follow-to-User map, as a list of its entries turned into
 * pairs.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import kotlinx.coroutines.flow.FlowCollector

internal class MapToListCollector<T>(private val collector: FlowCollector<List<Pair<Follow, User>>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val map=value as Map<Follow,User>
        collector.emit(map.toList())
    }
}
