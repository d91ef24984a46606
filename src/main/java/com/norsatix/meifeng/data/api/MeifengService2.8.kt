package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.entity.User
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

// Suspend calls that fetch a user's followings, fans, works and favorites from the API
// and turn each reply into an ApiResponse.
// Status 418 carries a URL-encoded error message in its description; 419 means a remote service error.
class MeifengService2 {
    /**
     * One client, taken from Graph, is shared by every instance of this service.
     */
    companion object {
        private val client: HttpClient = Graph.client
    }

    /**
     * Each call returns the followings of userId as Follow/User pairs. An empty result can come
     * back as ApiEmptyResponse (204) rather than an empty list.
     */
    suspend fun getMyFollowings(userId: Long): ApiResponse<List<Pair<Follow, User>>> {
        // Only the request goes through runCatching, so a failed connection or timeout becomes
        // ApiResponse.create(err) rather than an exception.
        return kotlin.runCatching {
            client.get(
                Api.User.Id.Follows(
                    Api.User.Id(userId = userId),
                )
            )
        }.fold({ response ->
            var msg = "unknown error"
            val code = response.status.value
            // Only 2xx statuses take this branch. A 3xx, 4xx or 5xx reply always ends as
            // ApiErrorResponse.
            if (response.status.isSuccess()) when (code) {
                // A 204 reply has no body to parse, so it must be matched before the else branch
                // calls body().
                204 -> ApiEmptyResponse()
                else -> response.body<List<Pair<Follow, User>>>().let {
                    ApiSuccessResponse(it, null)
                }
            } else {
                // The reason phrase of a 418 reply is percent-encoded and is decoded as UTF-8
                // before it is shown. Any other failure status except 419 keeps the default
                // "unknown error" message.
                if (code == 418) msg = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                if (code == 419) msg = "远程服务错误"
                ApiErrorResponse(msg)
            }
        }, { err ->
            ApiResponse.create(err)
        })
    }

    /**
     * This method handles replies the same way as getMyFollowings, but for the user's fans.
     */
    suspend fun getMyFans(userId: Long): ApiResponse<List<Pair<Follow, User>>> {
        return kotlin.runCatching {
            client.get(
                Api.User.Id.Fans(
                    Api.User.Id(userId = userId),
                )
            )
        }.fold({ response ->
            var msg = "unknown error"
            val code = response.status.value
            if (response.status.isSuccess()) when (code) {
                204 -> ApiEmptyResponse()
                else -> response.body<List<Pair<Follow, User>>>().let {
                    ApiSuccessResponse(it, null)
                }
            } else {
                if (code == 418) msg = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                if (code == 419) msg = "远程服务错误"
                ApiErrorResponse(msg)
            }
        }, { err ->
            ApiResponse.create(err)
        })
    }

    /**
     * This method handles replies the same way as getMyFollowings, but returns the user's works
     * with their authors.
     */
    suspend fun getMyWorks(userId: Long): ApiResponse<List<ContentWithAuthors>> {
        return kotlin.runCatching {
            client.get(
                Api.User.Id.Works(
                    Api.User.Id(userId = userId),
                )
            )
        }.fold({ response ->
            var msg = "unknown error"
            val code = response.status.value
            if (response.status.isSuccess()) when (code) {
                204 -> ApiEmptyResponse()
                else -> response.body<List<ContentWithAuthors>>().let {
                    ApiSuccessResponse(it, null)
                }
            } else {
                if (code == 418) msg = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                if (code == 419) msg = "远程服务错误"
                ApiErrorResponse(msg)
            }
        }, { err ->
            ApiResponse.create(err)
        })
    }

    /**
     * This method handles replies the same way as getMyFollowings, but returns each favorite as an
     * Interaction paired with its content.
     */
    suspend fun getMyFavorites(userId: Long): ApiResponse<List<Pair<Interaction, ContentWithAuthors>>> {
        return kotlin.runCatching {
            client.get(
                Api.User.Id.Favorites(
                    Api.User.Id(userId = userId),
                )
            )
        }.fold({ response ->
            var msg = "unknown error"
            val code = response.status.value
            if (response.status.isSuccess()) when (code) {
                204 -> ApiEmptyResponse()
                else -> response.body<List<Pair<Interaction, ContentWithAuthors>>>().let {
                    ApiSuccessResponse(it, null)
                }
            } else {
                if (code == 418) msg = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                if (code == 419) msg = "远程服务错误"
                ApiErrorResponse(msg)
            }
        }, { err ->
            ApiResponse.create(err)
        })
    }
}
