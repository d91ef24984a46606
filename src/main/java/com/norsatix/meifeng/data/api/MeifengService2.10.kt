package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Every call returns ApiResponse: an error response for transport failures or non-2xx statuses, an
 * empty response for 204 or a null body, and a success response otherwise.
 */
object MeifengService2 {
    private val client = Graph.client

    /**
     * 赋权
     */
    suspend fun postPermission(p: Permission?): ApiResponse<Permission> {
        // Any failure while sending, including the NullPointerException from p!! when p is null,
        // is caught here and turned into an ApiResponse instead of being thrown.
        return runCatching {
            val res: HttpResponse = client.post(
                Api.User.Id.Permission(Api.User.Id(userId = p!!.userId))
            ) {
                contentType(ContentType.Application.Json)
                setBody(p)
            }
            res
        }.getOrElse {
            return ApiResponse.create(it)
        }.let { res ->
            if (!res.status.isSuccess()) {
                val errorMsg = when (res.status.value) {
                    // A 418 carries a URL-encoded, server-written message in its reason phrase; it
                    // is decoded as UTF-8 so it can be shown to the user as is.
                    418 -> URLDecoder.decode(res.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(errorMsg)
            } else if (res.status.value == 204) {
                return ApiEmptyResponse()
            }

            // A body that deserializes to null is treated the same as 204 and gives
            // ApiEmptyResponse.
            return res.body<Permission?>()?.let {
                ApiSuccessResponse(it, null)
            } ?: ApiEmptyResponse()
        }
    }

    /**
     * 获取权限
     */
    suspend fun getPermission(userId: Long): ApiResponse<Pair<Manager?, Permission?>> {
        // Status handling is the same as in postPermission: 418 decodes the reason phrase, 419
        // gives a fixed message, and any other failure gives "unknown error".
        return runCatching {
            val res: HttpResponse = client.get(
                Api.User.Id.Permission(Api.User.Id(userId = userId))
            )
            res
        }.getOrElse {
            return ApiResponse.create(it)
        }.let { res ->
            if (!res.status.isSuccess()) {
                val errorMsg = when (res.status.value) {
                    418 -> URLDecoder.decode(res.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(errorMsg)
            } else if (res.status.value == 204) {
                return ApiEmptyResponse()
            }

            return res.body<Pair<Manager?, Permission?>>()?.let {
                ApiSuccessResponse(it, null)
            } ?: ApiEmptyResponse()
        }
    }

    /**
     * 点赞评论，返回CommentLike与对应的CommentWithUser
     */
    suspend fun postCommentLike(commentLike: CommentLike?): ApiResponse<Pair<CommentLike, CommentWithUser>> {
        // A null commentLike fails on !! inside runCatching and is returned as an error response.
        return runCatching {
            val res: HttpResponse = client.post(
                Api.Comment.Id.Like(Api.Comment.Id(commentId = commentLike!!.commentId), userId = commentLike.userId)
            ) {
                contentType(ContentType.Application.Json)
                setBody(commentLike)
            }
            res
        }.getOrElse {
            return ApiResponse.create(it)
        }.let { res ->
            if (!res.status.isSuccess()) {
                val errorMsg = when (res.status.value) {
                    418 -> URLDecoder.decode(res.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(errorMsg)
            } else if (res.status.value == 204) {
                return ApiEmptyResponse()
            }

            return res.body<Pair<CommentLike, CommentWithUser>>()?.let {
                ApiSuccessResponse(it, null)
            } ?: ApiEmptyResponse()
        }
    }


}
