/*
 * Builds a resource stream of a user's fans. It signals loading, emits the first cached database
 * snapshot, then queries the network. The response type chooses which database-backed flow
 * collection is handed to. Every branch reads the same DAO query, and the success branch stores
 * the response before subscribing.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

internal class MyFansResourceBuilder(
    private val repository: UserRepository,
    private val userId: Long,
    private val fansUserId: Long,
    private val receiver: UserRepository,
) {
    // Emits cached fans while loading, then continues from the database depending on the network result.
    suspend operator fun invoke(
        collector: FlowCollector<Resource<List<Pair<Follow, User>>>>
    ) {
        // Null data signals loading before any cache read has happened.
        collector.emit(Resource.Loading<List<Pair<Follow, User>>>(null))
        val dbFlow = MyFansMapFlow(
            repository.followsDao.getMyFans(userId)
                .distinctUntilChanged()
        )

        // Suspends until the first database snapshot arrives; this is null if the query flow
        // completes without emitting.
        val seed = dbFlow.firstOrNull()
        collector.emit(Resource.Loading(seed))
        // The service is queried with fansUserId, while the database query uses userId.
        val apiResponse = MeifengService2.getMyFans(fansUserId)

        when (apiResponse) {
            is ApiErrorResponse -> {
                // The error flow receives the already-built database flow together with the error
                // response.
                collector.emitAll(MyFansErrorFlow(dbFlow, apiResponse))
            }
            is ApiSuccessResponse -> {
                // Saving before emitAll means the fresh query starts from a database that already
                // holds the fetched fans.
                receiver.saveFollowAndUser(apiResponse.body)
                collector.emitAll(
                    MyFansSuccessFlow(
                        MyFansMapFlow(
                            repository.followsDao.getMyFans(userId)
                                .distinctUntilChanged()
                        )
                    )
                )
            }
            is ApiEmptyResponse -> {
                collector.emitAll(
                    MyFansEmptyResponseFlow(
                        MyFansMapFlow(
                            repository.followsDao.getMyFans(userId)
                                .distinctUntilChanged()
                        )
                    )
                )
            }
        }
    }
}
