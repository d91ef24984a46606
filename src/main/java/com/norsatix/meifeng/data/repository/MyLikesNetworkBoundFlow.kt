package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

internal fun ContentRepository.getMyLikesNetworkBound(
    userId: Long,
    serviceUserId: Long,
    receiver: ContentRepository
): Flow<Resource<List<Pair<Interaction, ContentWithAuthors>>>> = flow {
    // Sends Loading with no data first so the caller can show progress before the database is
    // read.
    emit(Resource.Loading(null))
    // Let it collect db
    val cachedContents =
        MyLikesListFlow(contentsDao.getMyLikes(userId).distinctUntilChanged())
    // Take only the very first one emitted, no more, no less
    val cachedData = cachedContents.firstOrNull()
    // The second Loading carries the first cached list and goes out before the request, so that
    // data shows during the wait.
    emit(Resource.Loading(cachedData))
    val response = MeifengService2.getMyLikes(serviceUserId)
    // Each branch hands collection over to emitAll, which does not return while the database flow
    // keeps emitting.
    when (response) {
        is ApiSuccessResponse -> {
            // Get response, publish to db
            receiver.saveInteractionToContentWithAuthors(response.body)
            // On publish, the db should change, hence let it emit again
            val publishedData =
                MyLikesListFlow(contentsDao.getMyLikes(userId).distinctUntilChanged())
            // Then emit to resource
            emitAll(MyLikesSuccessFlow(publishedData))
        }
        is ApiEmptyResponse -> {
            // Response empty, do not modify db
            val emptyList =
                MyLikesListFlow(contentsDao.getMyLikes(userId).distinctUntilChanged())
            // Emit to resource
            emitAll(MyLikesLocalFlow(emptyList))
        }
        is ApiErrorResponse -> {
            // Error received, do not modify db
            // Check db
            val errorContentsCheck = cachedContents
            // Empty or not empty no matter. Still Error
            // Send Error
            emitAll(ErrorResourceFlow(errorContentsCheck, response))
        }
    }
}
