/*
 * Streams followings as Resource values: first Loading, then Loading with one database snapshot,
 * then a database flow wrapped according to the network response type. The class is a suspend
 * function over a collector, so it can serve as a flow body.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.FlowCollector

class MyFollowingsBlock(
    private val userRepository: UserRepository,
    private val followsUserId: Long,
    private val userId: Long,
    private val receiver: UserRepository): suspend (FlowCollector<Resource<List<Pair<Follow, User>>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<Pair<Follow, User>>>>) {
        collector.emit(Resource.Loading<List<Pair<Follow, User>>>(null))
        val dbFlow = MapToListFlow(
            userRepository.followsDao.getMyFollowings(followsUserId).distinctUntilChanged()
        )
        // Only the first emission is kept; it is null if the flow completes without emitting.
        val dbSource = dbFlow.firstOrNull()
        val response = MeifengService2.getMyFollowings(userId)
        collector.emit(Resource.Loading<List<Pair<Follow, User>>>(dbSource))
        when (response) {
            is ApiSuccessResponse->{
                // Saving first means the re-query below already includes the fetched followings.
                receiver.saveFollowAndUser(response.body)
                //注意Dao查询哪张表，发布这张表改变的事件
                val newDbSource= SuccessResponseFlow(MapToListFlow(userRepository.followsDao.getMyFollowings(followsUserId).distinctUntilChanged()))
                // emitAll keeps collecting, so every later table change arrives as another
                // Success.
                collector.emitAll(newDbSource)
            }
            is ApiEmptyResponse->{
                collector.emitAll(EmptyResponseFlow(MapToListFlow(userRepository.followsDao.getMyFollowings(followsUserId).distinctUntilChanged())))
            }
            is ApiErrorResponse->{
                // Reuses the earlier dbFlow rather than a fresh query, paired with the error
                // response.
                collector.emitAll(ErrorResponseFlow(dbFlow, response))
            }
        }
    }
}
