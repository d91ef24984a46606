/*
 * Turns an upstream flow of follow and user pairs into a flow of error results, one per upstream
 * value, each pairing the same stored API error message with the list.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 把上游的每个值连同接口错误信息包装为 [Resource.Error] */
internal class MyFansErrorFlow(
  private val upstream: Flow<List<Pair<Follow, User>>>,
  private val apiResponse: ApiResponse<*>
) : Flow<Resource.Error<List<Pair<Follow, User>>>> {
  override suspend fun collect(collector: FlowCollector<Resource.Error<List<Pair<Follow, User>>>>) {
    upstream.collect(
        object : FlowCollector<List<Pair<Follow, User>>> {
          override suspend fun emit(value: List<Pair<Follow, User>>) {
            // Precondition: apiResponse must be an ApiErrorResponse. The cast runs on every
            // emission rather than at construction, so a wrong type fails at the first value, and
            // an upstream that emits nothing never casts.
            collector.emit(Resource.Error((apiResponse as ApiErrorResponse<*>).errorMessage, value))
          }
        })
  }
}
