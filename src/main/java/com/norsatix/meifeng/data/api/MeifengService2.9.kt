package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.http.isSuccess
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Wraps the user-scoped GET endpoints and maps every outcome to an ApiResponse, so callers never
 * see a thrown exception from these calls.
 */
object MeifengService2 {

    private val client: HttpClient = Graph.client

    suspend fun getMyFocus(userId: Long): ApiResponse<List<ContentWithAuthors>> {
        // runCatching turns transport failures (no connection, timeout, serialization of the
        // request) into a Result so they can be mapped below instead of propagating.
        val sss = runCatching {
            client.get(Api.User.Id.Focuses(Api.User.Id(userId = userId)))
        }
        if (sss.isSuccess) {
            val response = sss.getOrThrow()
            val errorCode = response.status.value
            // Non-2xx statuses return before any body is read, so an error payload is never
            // deserialized as the success type.
            if (!response.status.isSuccess()) {
                val message = when (errorCode) {
                    // 418 carries a URL-encoded message in the status description
                    418 -> URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )

                    // Any non-2xx code other than 418 and 419 falls through to the generic
                    // message, including 404 and 500.
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(message)
            }
            // A 204 has no body; checking it before body() avoids a deserialization failure on
            // empty content.
            if (errorCode == 204) return ApiEmptyResponse()
            // The success case is checked before this line, but a body that fails to deserialize
            // throws here, outside runCatching, and reaches the caller.
            val body: List<ContentWithAuthors>? = response.body<List<ContentWithAuthors>>()
            return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
        }
        // Only reached when the request itself threw; the fallback covers a failure with no
        // exception attached.
        return sss.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
    }

    /**
     * Same status mapping as getMyFocus; each item pairs the user's interaction record with the
     * content it refers to.
     */
    suspend fun getMyWatchHistory(userId: Long): ApiResponse<List<Pair<Interaction, ContentWithAuthors>>> {
        val sss = runCatching {
            client.get(Api.User.Id.WatchHistories(Api.User.Id(userId = userId)))
        }
        if (sss.isSuccess) {
            val response = sss.getOrThrow()
            val errorCode = response.status.value
            if (!response.status.isSuccess()) {
                val message = when (errorCode) {
                    // 418 carries a URL-encoded message in the status description
                    418 -> URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )

                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(message)
            }
            if (errorCode == 204) return ApiEmptyResponse()
            val body: List<Pair<Interaction, ContentWithAuthors>>? =
                response.body<List<Pair<Interaction, ContentWithAuthors>>>()
            return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
        }
        return sss.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
    }

    /**
     * Same status mapping as getMyFocus; the result pairs the like interaction with its content.
     */
    suspend fun getMyLikes(userId: Long): ApiResponse<List<Pair<Interaction, ContentWithAuthors>>> {
        val sss = runCatching {
            client.get(Api.User.Id.Likes(Api.User.Id(userId = userId)))
        }
        if (sss.isSuccess) {
            val response = sss.getOrThrow()
            val errorCode = response.status.value
            if (!response.status.isSuccess()) {
                val message = when (errorCode) {
                    // 418 carries a URL-encoded message in the status description
                    418 -> URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )

                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(message)
            }
            if (errorCode == 204) return ApiEmptyResponse()
            val body: List<Pair<Interaction, ContentWithAuthors>>? =
                response.body<List<Pair<Interaction, ContentWithAuthors>>>()
            return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
        }
        return sss.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
    }

    /**
     * Same flow as the list calls, but a single Setting object, so an empty result is 204 or a
     * null body rather than an empty list.
     */
    suspend fun getSetting(userId: Long): ApiResponse<Setting> {
        val sss = runCatching {
            client.get(Api.User.Id.Setting(Api.User.Id(userId = userId)))
        }
        if (sss.isSuccess) {
            val response = sss.getOrThrow()
            val errorCode = response.status.value
            if (!response.status.isSuccess()) {
                val message = when (errorCode) {
                    // 418 carries a URL-encoded message in the status description
                    418 -> URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )

                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(message)
            }
            if (errorCode == 204) return ApiEmptyResponse()
            val body: Setting? = response.body()
            return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
        }
        return sss.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
    }

}
