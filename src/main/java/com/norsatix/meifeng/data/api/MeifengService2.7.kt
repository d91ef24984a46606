package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.util.encodeBase64
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

// Account-related request functions of MeifengService2:
// updating the user's profile, uploading an avatar, changing the password and
// cancelling the account. Each one builds a request, sends it and maps the
// response to an ApiResponse.
class MeifengService2() {
    companion object {
        private val client: HttpClient = Graph.client
    }

    suspend fun userUpdate(
        userId: Long,
        nickName: String?,
        openID: String?,
        intro: String?,
    ): ApiResponse<User> {
        // runCatching turns network and serialization exceptions into a Result, so this function
        // returns an ApiResponse instead of throwing to the caller.
        val result = runCatching {
            client.post(Api.User.Id.Update(Api.User.Id(userId = userId), nickName, openID, intro))
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            return if (error != null) ApiResponse.create<User>(error) else ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        var errorMessage = "unknown error"
        val statusCode = response.status.value
        // Any non-2xx status ends here; only 418 and 419 get a specific message, every other
        // status reports "unknown error".
        if (!response.status.isSuccess()) {
            when (statusCode) {
                // 418 carries a URL-encoded message in the status description
                418 -> errorMessage = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                // 419 is treated as a failure on the remote side and yields a fixed message with
                // no detail from the response.
                419 -> errorMessage = "远程服务错误"
            }
            return ApiErrorResponse(errorMessage = errorMessage)
        }
        // A success status other than 204 still reads a body below; 204 has none, so it must be
        // handled before deserializing.
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        val body: User = response.body()
        // The declared type is non-null, so this null check only matters if deserialization yields
        // null despite the type.
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }

    suspend fun updateAvatar(userId: Long, uri: Uri, context: Context): ApiResponse<User> {
        val result = runCatching {
            client.post(Api.User.Id.Update.Avatar(Api.User.Id.Update(Api.User.Id(userId = userId)))) {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            // If the content resolver returns null for the uri, no "file" part is
                            // appended and the request is still sent with an empty multipart body.
                            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                                append("file", inputStream.readBytes(), Headers.build {
                                    // The server sees the file name "avatar.jpg" whatever the
                                    // source format of the picked image is.
                                    append(HttpHeaders.ContentDisposition, "filename=\"avatar.jpg\"")})
                            }
                        }
                    )
                )
                // The progress callback only prints byte counts; it reports nothing back to the
                // caller.
                onUpload { bytesSentTotal, contentLength ->
                    println("Sent $bytesSentTotal bytes from $contentLength")
                }
            }
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            return if (error != null) ApiResponse.create<User>(error) else ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        var errorMessage = "unknown error"
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                // 418 carries a URL-encoded message in the status description
                418 -> errorMessage = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                419 -> errorMessage = "远程服务错误"
            }
            return ApiErrorResponse(errorMessage = errorMessage)
        }
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        val body: User = response.body()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }

    suspend fun updatePassword(userId: Long, oldPwd: ByteArray, newPwd: ByteArray
    ): ApiResponse<Unit> {
        val result = runCatching {
            // This call uses a literal path instead of the typed Api resources, so it must be kept
            // in step with the server route by hand.
            client.submitForm(
                url = "/api/user/$userId/update/password",
                formParameters = parameters {
                    // Both passwords travel as Base64 text in a form body; Base64 is an encoding,
                    // so the server must decode it to get the original bytes.
                    append("oldPwd", oldPwd.encodeBase64())
                    append("newPwd", newPwd.encodeBase64())
                }
            )
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            return if (error != null) ApiResponse.create<Unit>(error) else ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        var errorMessage = "unknown error"
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                // 418 carries a URL-encoded message in the status description
                418 -> errorMessage = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                419 -> errorMessage = "远程服务错误"
            }
            return ApiErrorResponse(errorMessage = errorMessage)
        }
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        // For Unit, body() just ends the call; any success other than 204 becomes
        // ApiSuccessResponse(Unit).
        val body: Unit = response.body()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }

    /**
     * Sends only the user id in the resource path; an empty 2xx reply maps to ApiEmptyResponse.
     */
    suspend fun accountCancellation(userId: Long): ApiResponse<Unit> {
        val result = runCatching {
            client.post(Api.User.Id.AccountCancellation(Api.User.Id(userId = userId)))
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            return if (error != null) ApiResponse.create<Unit>(error) else ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        var errorMessage = "unknown error"
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                // 418 carries a URL-encoded message in the status description
                418 -> errorMessage = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                419 -> errorMessage = "远程服务错误"
            }
            return ApiErrorResponse(errorMessage = errorMessage)
        }
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        val body: Unit = response.body()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }
}
