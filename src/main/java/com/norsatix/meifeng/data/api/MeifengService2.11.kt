package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.common.data.DeltaInteraction
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.entity.Interaction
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
 * A single shared instance; every request goes through the client taken from Graph.
 */
object MeifengService2 {
    private val client = Graph.client

    // Turns the outcome of a request into an ApiResponse: status 418 carries a
    // URL-encoded message in its description, 419 is a remote service failure,
    // 204 and a null body give an empty response.
    private suspend inline fun <reified T> Result<HttpResponse>.toApiResponse(): ApiResponse<T & Any> {
        // A failed Result means the request threw before any response arrived. Its exception
        // becomes the error, with a fixed message only if none is recorded.
        if (!isSuccess) {
            val e = exceptionOrNull()
            return if (e != null) ApiResponse.Companion.create(e) else ApiErrorResponse("unknown error")
        }
        val response = getOrThrow()
        val value = response.status.value
        if (!response.status.isSuccess()) {
            val message = when (value) {
                418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                419 -> "\u8fdc\u7a0b\u670d\u52a1\u9519\u8bef"
                else -> "unknown error"
            }
            return ApiErrorResponse(message)
        }
        // This check must stay before body(). A 204 has no content to deserialize, so reading it
        // would fail.
        if (value == 204) {
            return ApiEmptyResponse()
        }
        // T is reified, so the body is decoded as the caller's exact type. The null check only
        // matters when T is nullable, as in getInteraction.
        val body: T = response.body()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }

    suspend fun getCommentLikes(
        contentId: Long,
        userId: Long,
    ): ApiResponse<List<CommentLike>> {
        // Any exception thrown while sending is captured here, so callers get an ApiResponse
        // instead of a throw.
        return runCatching {
            client.get(Api.Content.Id.Comments.User(
                Api.Content.Id.Comments(Api.Content.Id(contentId = contentId)), userId
            ))
        }.toApiResponse<List<CommentLike>>()
    }

    suspend fun postInteraction(
        interaction: Interaction,
        delta: DeltaInteraction,
    ): ApiResponse<Interaction> {
        return runCatching {
            // The user id goes into the path, and the interaction together with its delta goes
            // into the JSON body.
            client.post(Api.Interaction(userId = interaction.userId)) {
                contentType(ContentType.Application.Json)
                setBody(ApiInteractionParams(interaction, delta))
            }
        }.toApiResponse<Interaction>()
    }

    suspend fun getInteraction(
        userId: Long,
        contentId: Long,
    ): ApiResponse<Interaction> {
        // The server may answer with no interaction, so the body is read as nullable.
        return runCatching {
            client.get(Api.Interaction.Content(
                Api.Interaction(userId = userId), contentId = contentId
            ))
        }.toApiResponse<Interaction?>()
    }

    suspend fun sendClick(
        userId: Long,
        contentId: Long,
        click: Boolean,
    ): ApiResponse<Unit> {
        return runCatching {
            // The click flag is part of the resource path, so this POST carries no body.
            client.post(Api.Interaction.Content.Click(
                Api.Interaction.Content(Api.Interaction(userId = userId), contentId), click
            ))
        }.toApiResponse<Unit>()
    }
}
