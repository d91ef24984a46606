/*
 * Emits the my-focus resources into the caller's collector in a fixed order: an empty loading
 * state, then loading with the cached database list, then either a stream of database updates or
 * an error stream, chosen by the network result.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

suspend fun FlowCollector<Resource<List<ContentWithAuthors>>>.fetchMyFocus(
    repository: ContentRepository,
    userId: Long,
    contentRepository: ContentRepository
    ) {
        // 启动前发送加载中事实
        emit(Resource.Loading(null))
        // 从本地数据库中加载
        val myFocusContentsFlow = repository.contentsDao.getMyFocus(userId).distinctUntilChanged()
        // Takes only the first database emission, so the cached list can be shown while the
        // request runs; it is null if the flow ends without emitting.
        val localData = myFocusContentsFlow.firstOrNull()
        emit(Resource.Loading(localData))
        // 从网络接口中加载
        val requestResponse = MeifengService2.getMyFocus(userId)
        when(requestResponse) {
            is ApiSuccessResponse -> {
                val remoteData = requestResponse.body
                // The save comes before the new query is opened, so that query runs after it.
                contentRepository.saveContentWithAuthors(remoteData)
                val newMyFocusContentsFlow = repository.contentsDao.getMyFocus(userId).distinctUntilChanged()
                emitAll(MyFocusSuccessFlow(newMyFocusContentsFlow))
            }
            is ApiEmptyResponse -> {
                val newMyFocusContentsFlow = repository.contentsDao.getMyFocus(userId).distinctUntilChanged()
                emitAll(MyFocusSuccessTailFlow(newMyFocusContentsFlow))
            }
            is ApiErrorResponse -> {
                // Reuses the local flow opened before the request, and passes the failed response
                // along with it.
                emitAll(MyFocusErrorFlow(myFocusContentsFlow, requestResponse))
            }
        }
    }
