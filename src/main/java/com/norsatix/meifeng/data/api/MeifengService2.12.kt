package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

// Follow, unfollow and device requests: each builds a resource URL, sends it and turns the
// response into an ApiResponse.
class MeifengService2 {

    /**
     * One client is shared by every instance of this class, so plugins and configuration set on
     * Graph.client apply to all these calls.
     */
    companion object {
        private val client = Graph.client
    }

    /**
     * Returns an error response for a non-2xx status, an empty response for 204, and otherwise the
     * decoded users and follow record.
     */
    suspend fun postFollow(userId: Long, followUserId: Long): ApiResponse<Triple<User, Follow, User>> {
        // runCatching only wraps the request itself; any non-2xx status still arrives here as a
        // successful response and is sorted out in onSuccess.
        return client.runCatching {
            // The outer Interaction carries the acting user's id and the nested User carries the
            // target's id, so swapping the two arguments follows in the wrong direction.
            post(
                Api.Interaction.User.Follow(
                    Api.Interaction.User(
                        Api.Interaction(
                            userId = userId
                        ),
                        userId = followUserId
                    )
                )
            )
        }.fold(
            onSuccess = {
                if (!it.status.isSuccess()) {
                    // 418 carries a URL-encoded message in the status description
                    ApiErrorResponse(
                        when (it.status.value) {
                            // URLDecoder also turns '+' into a space, so a description encoded
                            // with '%20' or '+' decodes the same; a malformed '%' sequence throws
                            // IllegalArgumentException here, outside runCatching.
                            418 -> URLDecoder.decode(it.status.description, StandardCharsets.UTF_8.toString())
                            419 -> "远程服务错误"
                            else -> "unknown error"
                        }
                    )
                } else if (it.status.value == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val body = it.body<Triple<User, Follow, User>>()
                    if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

    /**
     * Same status handling as postFollow; the outer Interaction takes the acting user and the
     * nested User takes the one being unfollowed.
     */
    suspend fun postUnfollow(userId: Long, unfollowUserId: Long): ApiResponse<Triple<User, Follow, User>> {
        return client.runCatching {
            post(
                Api.Interaction.User.Unfollow(
                    Api.Interaction.User(
                        Api.Interaction(
                            userId = userId
                        ),
                        userId = unfollowUserId
                    )
                )
            )
        }.fold(
            onSuccess = {
                if (!it.status.isSuccess()) {
                    // 418 carries a URL-encoded message in the status description
                    ApiErrorResponse(
                        when (it.status.value) {
                            418 -> URLDecoder.decode(it.status.description, StandardCharsets.UTF_8.toString())
                            419 -> "远程服务错误"
                            else -> "unknown error"
                        }
                    )
                } else if (it.status.value == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val body = it.body<Triple<User, Follow, User>>()
                    if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

    /**
     * Looks up a device by id, which becomes part of the request path through Api.Device.Id.
     */
    suspend fun getDevice(id: String): ApiResponse<Device> {
        return client.runCatching {
            get(
                Api.Device.Id(
                    id = id
                )
            )
        }.fold(
            onSuccess = {
                if (!it.status.isSuccess()) {
                    // 418 carries a URL-encoded message in the status description
                    ApiErrorResponse(
                        when (it.status.value) {
                            // The same status mapping as in the follow calls; 419 maps to a fixed
                            // message and other failures to a generic one.
                            418 -> URLDecoder.decode(it.status.description, StandardCharsets.UTF_8.toString())
                            419 -> "远程服务错误"
                            else -> "unknown error"
                        }
                    )
                } else if (it.status.value == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val body = it.body<Device>()
                    if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

    suspend fun postDevice(device: Device): ApiResponse<Device> {
        return client.runCatching {
            post(Api.Device())
        }.fold(
            onSuccess = {
                if (!it.status.isSuccess()) {
                    // 418 carries a URL-encoded message in the status description
                    ApiErrorResponse(
                        when (it.status.value) {
                            418 -> URLDecoder.decode(it.status.description, StandardCharsets.UTF_8.toString())
                            419 -> "远程服务错误"
                            else -> "unknown error"
                        }
                    )
                } else if (it.status.value == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val body = it.body<Device>()
                    if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }
}
