package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.entity.Visit
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.ui.login.DEVICE
import com.norsatix.meifeng.ui.login.LoginType
import com.norsatix.meifeng.ui.login.USER_DEVICE
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object MeifengService2 {
    private val client: HttpClient = Graph.client

    // Runs the request and maps its status and body to an ApiResponse; only failures of the
    // request itself are turned into an error response.
    private suspend inline fun <reified T> toApiResponse(remoteCall: () -> HttpResponse): ApiResponse<T> {
        // Exceptions thrown by the call or by body deserialization are both caught here and
        // converted by ApiResponse.create, so callers never see them thrown.
        return runCatching<HttpResponse> {
            remoteCall()
        }.map<HttpResponse, ApiResponse<T>> { response ->
            val status = response.status
            // A 204 is mapped to an empty response before any body is read, so a no-content reply
            // never reaches deserialization into T.
            if (status.isSuccess()) when (status.value) {
                204 -> ApiEmptyResponse()
                else -> {
                    when (val body = response.body<T>()) {
                        // A body that deserializes to null, possible when T is nullable as in
                        // postVisit, is reported as empty rather than success.
                        null -> ApiEmptyResponse()
                        else -> ApiSuccessResponse(body)
                    }
                }
            } else ApiErrorResponse(
                when (status.value) {
                    419 -> "远程服务错误"
                    // For a 418 the status description carries the server's message URL-encoded,
                    // so it is decoded as UTF-8 before being shown; other non-success codes lose
                    // their detail and become a fixed text.
                    418 -> {
                        URLDecoder.decode(
                            status.description,
                            StandardCharsets.UTF_8.toString()
                        )
                    }

                    else -> {
                        "unknown error"
                    }
                }
            )
        }.getOrElse { ex ->
            ApiResponse.create(ex)
        }
    }

    // region 测试

    suspend fun getTest2(): ApiResponse<User> {
        return toApiResponse<User> {
            client.request {
                url("/test/")
                method = HttpMethod.Get
            }
        }
    }

    // endregion

    // region 客户探访
    suspend fun postVisit(visit: Visit) =
        toApiResponse<Visit?> {
            client.post(Api.Visit()) {
                // The visit is sent as multipart form fields built from visitForm, not as JSON.
                setBody(MultiPartFormDataContent(formData(visitForm(visit))))
            }
        }

    // endregion

    // region User

    suspend fun login(
        loginType: LoginType,
        userPwd: UserPassword,
        userLogin: UserLogin
    ): ApiResponse<Pair<User, Login>> {
        return toApiResponse<Pair<User, Login>> {
            client.post(Api.Login()) {
                contentType(ContentType.Application.Json)
                // The login body is sent as JSON and always carries the fixed DEVICE and
                // USER_DEVICE values alongside the caller's credentials.
                setBody(ApiLoginParams(loginType, userPwd, DEVICE, USER_DEVICE, userLogin))
            }
        }
    }

}
