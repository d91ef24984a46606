package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Platform
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.ui.home.me.FileType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.get
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

// Request functions of the service object: posting a setting, fetching the platform,
// downloading the APK bytes and calling the test endpoint.
// Each one runs a ktor request, then maps the response to an ApiResponse.
object MeifengService2 {
    private val client: HttpClient = Graph.client

    /**
     * Posts the setting to the endpoint of its own userId; the same object is sent as the JSON
     * body.
     */
    suspend fun postSetting(s: Setting): ApiResponse<Setting> {
        val result = runCatching {
            client.post(
                Api.User.Id.Setting(
                    Api.User.Id(
                        userId = s.userId
                    )
                )
            ) {
                contentType(ContentType.Application.Json)
                setBody(s)
            }
        }
        if (result.isFailure) {
            // A thrown request (network failure, serialization error) is turned into an
            // ApiResponse here rather than propagating to the caller.
            return result.exceptionOrNull()?.let { ApiResponse.create(it) }
                ?: ApiErrorResponse("unknown error")
        }
        // Safe to unwrap: the failure branch above has already returned.
        val call: HttpResponse = result.getOrThrow()
        val statusCode = call.status.value
        // Status is checked before the body is read, so a failed call never tries to deserialize a
        // Setting from an error body.
        if (!call.status.isSuccess()) {
            return ApiErrorResponse(
                when (statusCode) {
                    // A 418 carries a URL-encoded message in the status description; it is decoded
                    // as UTF-8 and shown as the error text.
                    418 -> URLDecoder.decode(
                        call.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        // A 204 has no body to parse, so it maps to an empty response instead of reaching body().
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        return call.body<Setting>()?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    /**
     * Follows the same mapping as postSetting: thrown error, non-2xx status, 204, then body.
     */
    suspend fun getPlatform(): ApiResponse<Platform> {
        val result = runCatching {
            client.get(Api.Platform())
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) }
                ?: ApiErrorResponse("unknown error")
        }
        val call: HttpResponse = result.getOrThrow()
        val statusCode = call.status.value
        if (!call.status.isSuccess()) {
            return ApiErrorResponse(
                when (statusCode) {
                    418 -> URLDecoder.decode(
                        call.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        // The body is read as nullable, so a JSON null also ends as an empty response.
        return call.body<Platform?>()?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    suspend fun downloadAPK(id: Int): ApiResponse<ByteArray> {
        val result = runCatching {
            // The file type is sent by enum name, so renaming FileType.Apk changes the query the
            // server receives.
            client.get("/api/file?id=${id}&type=${FileType.Apk.name}&fileTag=apk") {
                // The progress callback ignores both counts; the whole body is still read into
                // memory by body<ByteArray>() below.
                onDownload { _, _ -> }
            }
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) }
                ?: ApiErrorResponse("unknown error")
        }
        val call: HttpResponse = result.getOrThrow()
        val statusCode = call.status.value
        if (!call.status.isSuccess()) {
            return ApiErrorResponse(
                when (statusCode) {
                    418 -> URLDecoder.decode(
                        call.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        return call.body<ByteArray>()?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    /**
     * Returns the raw response text of the test endpoint as a String.
     */
    suspend fun getTest(): ApiResponse<String> {
        val result = runCatching {
            client.get("/test/")
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) }
                ?: ApiErrorResponse("unknown error")
        }
        val call: HttpResponse = result.getOrThrow()
        val statusCode = call.status.value
        if (!call.status.isSuccess()) {
            return ApiErrorResponse(
                when (statusCode) {
                    418 -> URLDecoder.decode(
                        call.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        return call.body<String>()?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }
}
