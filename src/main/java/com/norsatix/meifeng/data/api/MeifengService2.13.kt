package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import android.util.Log
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class MeifengService2 {

    companion object {
        /**
         * Every instance shares the one client from Graph, so its configuration and lifetime are
         * owned there.
         */
        private val client: HttpClient = Graph.client
    }

    suspend fun postFeedback(f: Feedback, images: List<Uri>, context: Context): ApiResponse<Feedback> {
        val response = runCatching {
            client.post(Api.Feedback()) {
                setBody(MultiPartFormDataContent(formData {
                    // The feedback travels as a JSON string in its own form field, alongside the
                    // binary image parts.
                    append("feedback", Json.encodeToString(f))
                    images.forEachIndexed { index, uri ->
                        context.contentResolver.openInputStream(uri)?.use { input ->
                            append("images", input.readBytes(), Headers.build {
                                // Each part gets a distinct name from its position in the list, so
                                // all parts share the field "images" yet remain distinguishable.
                                append(HttpHeaders.ContentDisposition, "filename=\"image$index\"")
                            })
                        }
                    }
                }))
                // Progress is only logged. contentLength may be unknown for streamed multipart
                // bodies.
                onUpload { bytesSentTotal, contentLength ->
                    Log.d("MeifengService2", "upload $bytesSentTotal / $contentLength")
                }
            }
        }.getOrElse {
            // Any thrown failure, network or otherwise, becomes an ApiResponse instead of
            // propagating out of the suspend call.
            return ApiResponse.create(it)
        }
        // 418 carries a URL-encoded error message in the status description
        return when (response.status.value) {
            in 200..299 -> if (response.status.value == 204) ApiEmptyResponse() else response.call.body<Feedback>()?.run { ApiSuccessResponse(this) } ?: ApiEmptyResponse()
            // Status 418 means the server put a URL-encoded message in the reason phrase, so it is
            // decoded as UTF-8 before being shown. If the server ever sends plain text containing
            // '%' or '+', decoding would mangle it or throw.
            418 -> ApiErrorResponse(URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString()))
            419 -> ApiErrorResponse("远程服务错误")
            else -> ApiErrorResponse("unknown error")
        }
    }

    suspend fun getFeedbacks(userId: Long): ApiResponse<List<Feedback>> {
        val response = runCatching {
            client.get(Api.Feedback.UserId(userId = userId))
        }.getOrElse {
            return ApiResponse.create(it)
        }
        return when (response.status.value) {
            in 200..299 -> if (response.status.value == 204) ApiEmptyResponse() else response.call.body<List<Feedback>>()?.run { ApiSuccessResponse(this) } ?: ApiEmptyResponse()
            418 -> ApiErrorResponse(URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString()))
            419 -> ApiErrorResponse("远程服务错误")
            else -> ApiErrorResponse("unknown error")
        }
    }

    @Throws(UnsupportedEncodingException::class)
    suspend fun getFeedback(id: Long): ApiResponse<Feedback> {
        val response = runCatching {
            client.get(Api.Feedback.Id(id = id))
        }.getOrElse {
            return ApiResponse.create(it)
        }
        return when (response.status.value) {
            in 200..299 -> if (response.status.value == 204) ApiEmptyResponse() else response.call.body<Feedback?>()?.run { ApiSuccessResponse(this) } ?: ApiEmptyResponse()
            418 -> ApiErrorResponse(URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString()))
            419 -> ApiErrorResponse("远程服务错误")
            else -> ApiErrorResponse("unknown error")
        }
    }

    suspend fun getFeedbackAll(): ApiResponse<List<Feedback>> {
        val response = runCatching {
            client.get(Api.Feedback.All())
        }.getOrElse {
            return ApiResponse.create(it)
        }
        return when (response.status.value) {
            in 200..299 -> if (response.status.value == 204) ApiEmptyResponse() else response.call.body<List<Feedback>>()?.run { ApiSuccessResponse(this) } ?: ApiEmptyResponse()
            418 -> ApiErrorResponse(URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString()))
            419 -> ApiErrorResponse("远程服务错误")
            else -> ApiErrorResponse("unknown error")
        }
    }
}
