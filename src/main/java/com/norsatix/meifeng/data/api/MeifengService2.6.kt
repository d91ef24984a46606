package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Check
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

// Requests for content checks and users, each turned into an ApiResponse.
// A 418 status carries a URL-encoded error message in its description.
object MeifengService2 {
    private val client = Graph.client
    /**
     * Fetches the unchecked contents for a user; an empty list still comes back as
     * ApiSuccessResponse, not ApiEmptyResponse.
     */
    suspend fun getContentsUncheck(userId: Long): ApiResponse<List<ContentWithAuthors>> {
        return runCatching {
            // Any exception thrown by the request, including from a Ktor client that throws on
            // non-2xx responses, lands in the failure branch and is turned into an ApiResponse
            // there.
            client.get(Api.Content.Check(userId = userId))
        }.fold({ response ->
            val code = response.status.value
            if (response.status.isSuccess()) {
                // A 204 has no body to read, so it becomes ApiEmptyResponse before body() is
                // tried.
                if (code == 204) {
                    ApiEmptyResponse()
                } else {
                    val data = response.body<List<ContentWithAuthors>>()
                    data?.let {
                        ApiSuccessResponse(it, null)
                    } ?: ApiEmptyResponse()
                }
            } else {
                val errorMessage = when (code) {
                    // A 418 puts a percent-encoded message in the status reason phrase; it is
                    // decoded as UTF-8 so it can be shown as text.
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    // 419 has a fixed message; any other non-success status gets "unknown error".
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                ApiErrorResponse(errorMessage)
            }
        }, { e ->
            e.run { ApiResponse.create(this) } ?: ApiErrorResponse("unknown error")
        })
    }
    suspend fun updateContentCheck(check: Check): ApiResponse<Unit> {
        return runCatching {
            // The check is posted to the path built from its own userId, so the body and the path
            // name the same user.
            client.post(Api.Content.Check(userId = check.userId)) {
                contentType(ContentType.Application.Json)
                setBody(check)
            }
        }.fold({ response ->
            val code = response.status.value
            if (response.status.isSuccess()) {
                if (code == 204) {
                    ApiEmptyResponse()
                } else {
                    // Unit bodies are non-null, so a 2xx other than 204 always gives
                    // ApiSuccessResponse here.
                    val data = response.body<Unit>()
                    data?.let {
                        ApiSuccessResponse(it, null)
                    } ?: ApiEmptyResponse()
                }
            } else {
                val errorMessage = when (code) {
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                ApiErrorResponse(errorMessage)
            }
        }, { e ->
            e.run { ApiResponse.create(this) } ?: ApiErrorResponse("unknown error")
        })
    }

    suspend fun stopContentsUncheck(userId: Long): ApiResponse<Unit> {
        return runCatching {
            // Success carries no data; only the status decides between empty, success and error.
            client.delete(Api.Content.Check(userId = userId))
        }.fold({ response ->
            val code = response.status.value
            if (response.status.isSuccess()) {
                if (code == 204) {
                    ApiEmptyResponse()
                } else {
                    val data = response.body<Unit>()
                    data?.let {
                        ApiSuccessResponse(it, null)
                    } ?: ApiEmptyResponse()
                }
            } else {
                val errorMessage = when (code) {
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                ApiErrorResponse(errorMessage)
            }
        }, { e ->
            e.run { ApiResponse.create(this) } ?: ApiErrorResponse("unknown error")
        })
    }

    suspend fun getUser(userId: Long): ApiResponse<User> {
        return runCatching {
            client.get(Api.User.Id(id = userId))
        }.fold({ response ->
            val code = response.status.value
            if (response.status.isSuccess()) {
                if (code == 204) {
                    ApiEmptyResponse()
                } else {
                    // The body is read as nullable User so a JSON null gives ApiEmptyResponse
                    // instead of a deserialization failure.
                    val data = response.body<User?>()
                    data?.let {
                        ApiSuccessResponse(it, null)
                    } ?: ApiEmptyResponse()
                }
            } else {
                val errorMessage = when (code) {
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                ApiErrorResponse(errorMessage)
            }
        }, { e ->
            e.run { ApiResponse.create(this) } ?: ApiErrorResponse("unknown error")
        })
    }
}
