/*
 * Turns an upstream flow of follow and user pairs into a flow of success results, emitting exactly
 * one wrapped value per upstream value in the same order.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 把上游的每个值包装为 [Resource.Success] */
internal class MyFansEmptyResponseFlow(
  private val upstream: Flow<List<Pair<Follow, User>>>
) : Flow<Resource.Success<List<Pair<Follow, User>>>> {
  override suspend fun collect(collector: FlowCollector<Resource.Success<List<Pair<Follow, User>>>>) {
    // Collection stays cold: each call to collect starts a new upstream collection in the caller's
    // coroutine, with no buffering between the two.
    upstream.collect(
        object : FlowCollector<List<Pair<Follow, User>>> {
          override suspend fun emit(value: List<Pair<Follow, User>>) {
            // An empty list is still wrapped and emitted as a Success holding that empty list.
            collector.emit(Resource.Success(value))
          }
        }
    )
  }
}
