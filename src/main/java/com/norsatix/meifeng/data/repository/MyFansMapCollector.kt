/*
 * Adapts a collector of follow-to-user maps so each map reaches a downstream collector of pair
 * lists.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User

import kotlinx.coroutines.flow.FlowCollector

class MyFansMapCollector(
    private val downstream: FlowCollector<List<Pair<Follow, User>>>
) : FlowCollector<Map<Follow, User>> {
    override suspend fun emit(value: Map<Follow, User>) {
        // Pairs come out in the map's own iteration order.
        downstream.emit(value.toList())
    }
}
