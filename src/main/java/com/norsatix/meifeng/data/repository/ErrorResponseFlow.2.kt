package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the local follow list stream so every list arrives as Resource.Error carrying the API
 * error message alongside the cached data.
 */
class ErrorResponseFlow(private val flow: Flow<List<Pair<Follow, User>>>,
                        private val response: ApiResponse) : Flow<Resource.Error<List<Pair<Follow, User>>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<List<Pair<Follow, User>>>>) {
        flow.collect(ErrorResponseCollector<List<Pair<Follow, User>>>(collector, response))
    }

}
