/*
 * Fetches the comment state transform data with a GET on a configured path and turns every outcome
 * into an ApiResult. Thrown errors become ApiErrorResponse values whose message depends on the
 * exception type and platform. Non-success statuses map to per-status messages, reading the body
 * only for some statuses or when DebugFlags is on. Success yields an empty or a data response.
 * Each result, failure or not, is passed to CoroutineHelper.sendWithRetry before being returned.
 */
package app.account

import async.TimeoutException
import app.config.AppSettings
import app.http.ClientHolder
import app.http.CoroutineHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.state.DebugFlags
import app.struct.OperatorData
import app.struct.StateData

class CommentStateRequest {
    companion object {
        /**
         * Three separate instances are exposed; the class holds no fields, so each behaves the
         * same.
         */
        @JvmField
        val INSTANCE = CommentStateRequest()
        @JvmField
        val INSTANCE2 = CommentStateRequest()
        @JvmField
        val pooledInstance = CommentStateRequest()
    }

    // region 公共方法

    /**
     * 请求评论状态转换数据，把响应（或请求时抛出的异常）转换为 ApiResult，再交给 sendWithRetry
     */
    suspend fun fetchResult2(): ApiResult {
        // Only the request is wrapped, so any throwable from the client call becomes a failure
        // result instead of propagating; status handling happens below.
        val requestResult = runCatching {
            val fetchClient = ClientHolder.client
            val path = AppSettings.GetCommentStateTransformPath
            fetchClient.get(path)
        }
        val exception = requestResult.exceptionOrNull()
        if (exception != null) {
            // A TimeoutException maps to the connection-timeout message on every platform.
            val failure = if (exception is TimeoutException) {
                ApiErrorResponse("服务器连接超时")
            } else {
                val message = exception.message
                if (message != null) {
                    val safeMessage: String = message as String
                    // Known connection-failure texts are matched per platform: on Android, a
                    // message starting with this prefix; on iOS, two substrings. Any other text
                    // passes through unchanged. For example, an iOS message containing the offline
                    // phrase yields the network-failure message.
                    if (AppSettings.isAndroid() && safeMessage.startsWith("Failed to connect to", false)) {
                        ApiErrorResponse("服务器连接失败")
                    } else if (AppSettings.isIos()) {
                        if (safeMessage.contains("Could not connect to the server", false)) {
                            ApiErrorResponse("服务器连接失败")
                        } else if (safeMessage.contains("The Internet connection appears to be offline", false)) {
                            ApiErrorResponse("网络连接失败")
                        } else {
                            ApiErrorResponse(exception.message ?: "未知异常")
                        }
                    } else {
                        ApiErrorResponse(exception.message ?: "未知异常")
                    }
                } else {
                    ApiErrorResponse(exception.message ?: "未知异常")
                }
            }
            // Failures are pushed too, then returned early so the response handling below never
            // runs.
            CoroutineHelper.sendWithRetry(failure)
            return failure
        }

        // This cannot throw, because the exception case has already returned.
        val response = requestResult.getOrThrow()
        val status = response.status
        val result: ApiResult = if (!status.isSuccess()) {
            // Stays null for every status except 409.
            var conflictData: Triple<Map<Byte?, OperatorData>, Map<Int, StateData>, Map<Byte?, Map<Int, List<Byte?>>>>? = null
            // 调试开关打开时，错误信息取自服务端返回的文本
            val message: String = if (status == HttpStatusCode.BadRequest) {
                if (DebugFlags.enabled) {
                    val text = response.body<String>()
                    if (text.isEmpty()) "400:接口错误" else text
                } else {
                    "接口错误"
                }
            } else if (status == HttpStatusCode.Forbidden) {
                if (DebugFlags.enabled) {
                    "403 Forbidden " + response.body<String>()
                } else {
                    "403 Forbidden 没有权限"
                }
            } else if (status == HttpStatusCode.NotFound) {
                if (DebugFlags.enabled) {
                    val text = response.body<String>()
                    if (text.isEmpty()) "404 Not Found " + response.request.url else text
                } else {
                    "404 Not Found"
                }
            } else if (status == HttpStatusCode.Conflict) {
                // For 409 the body is decoded as the same triple as a success payload and attached
                // to the error, while the message stays fixed.
                conflictData = response.body<Triple<Map<Byte?, OperatorData>, Map<Int, StateData>, Map<Byte?, Map<Int, List<Byte?>>>>?>()
                "数据冲突，请重新提交"
            } else if (status == HttpStatusCode.UnsupportedMediaType) {
                if (DebugFlags.enabled) {
                    val text = response.body<String>()
                    if (text.isEmpty()) "415:不支持的媒体类型" else text
                } else {
                    "远程服务错误"
                }
            } else if (status == HttpStatusCode.UnprocessableEntity) {
                // For 422 the server text becomes the message whether or not the debug flag is
                // set.
                response.body<String>()
            } else if (status == HttpStatusCode.TooManyRequests) {
                "尝试次数太多，请1分钟后再试"
            } else if (status == HttpStatusCode.InternalServerError) {
                if (DebugFlags.enabled) {
                    val text = response.body<String>()
                    if (text.isEmpty()) "500:远程服务错误" else text
                } else {
                    "远程服务错误"
                }
            } else if (status == HttpStatusCode.ServiceUnavailable) {
                "服务器繁忙，请稍后再试"
            } else {
                if (DebugFlags.enabled) {
                    val text = response.body<String>()
                    if (text.isEmpty()) "未知错误:$status" else text
                } else {
                    "未知错误:$status"
                }
            }
            // Carries the numeric status, for example 404, together with the conflict data and the
            // message.
            ApiErrorResponse(status.value, conflictData, message)
        } else if (status == HttpStatusCode.NoContent) {
            ApiEmptyResponse(null)
        } else {
            // The payload type is nullable; a null body becomes an empty response that keeps the
            // status code, otherwise a success response carries the data.
            val data = response.body<Triple<Map<Byte?, OperatorData>, Map<Int, StateData>, Map<Byte?, Map<Int, List<Byte?>>>>?>()
            if (data == null) {
                ApiEmptyResponse(status.value)
            } else {
                ApiSuccessResponse(status.value, data)
            }
        }
        // 推送数据
        CoroutineHelper.sendWithRetry(result)
        return result
    }
    // endregion
}
