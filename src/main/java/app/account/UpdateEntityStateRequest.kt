/*
 * Sends a state-update request built from the caller's header list and turns each outcome into an
 * ApiResult. A thrown exception becomes an error result whose message depends on the exception
 * type, the platform and the message text. A received response is split by status into a success
 * branch and a per-status error branch. Each of the three return paths passes its result to
 * CoroutineHelper.sendWithRetry and then returns that same result. In debug mode, most error
 * statuses replace their fixed message with the response body text.
 */
package app.account

import app.content2.ErrorCode
import app.entity.UserAccount
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.http.body
import app.http.headers
import app.http.sendRequest
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import app.config.AppSettings
import app.ui.admin.ResponseChecks
import app.config.AppSettings.isAndroid
import app.config.AppSettings.isIos
import app.util.TimeoutException

object UpdateEntityStateRequest {
    /**
     * 提交实体状态更新并解析响应
     * - 成功：返回用户账户信息
     * - 失败：返回带错误信息的结果，调试模式下优先使用服务器返回的错误信息
     * 所有结果都会先交给 CoroutineHelper.sendWithRetry 再返回
     */
    suspend fun loadUserAccount(relativeUrl: List<String>): ApiResult {
        // The error is kept outside the try so the branch below can inspect it; response is null
        // exactly when error is set, which is why the else branch can use !! on it.
        var error: Throwable? = null
        val response = try {
            ClientHolder.client.sendRequest(
                AppSettings.UpdateEntityStatePath,
                headers {
                    // The caller's list goes only into the headers builder; the request path is
                    // always AppSettings.UpdateEntityStatePath.
                    appendAll(relativeUrl)
                }
            )
        } catch (e: Throwable) {
            error = e
            null
        }
        if (error != null) {
            val errorMessage = error.message
            // Order matters: a timeout is matched by type before any message check, and each
            // connection check needs a non-null message on a matching platform. For example, "The
            // Internet connection appears to be offline" gives 网络连接失败 on iOS, but on Android it
            // falls through to the raw message. A null message ends as 未知异常.
            val errorResult = if (error is TimeoutException) {
                ApiErrorResponse(message = "服务器连接超时")
            } else if (errorMessage != null && isAndroid() && errorMessage.startsWith("Failed to connect to")) {
                ApiErrorResponse(message = "服务器连接失败")
            } else if (errorMessage != null && isIos() && errorMessage.contains("Could not connect to the server")) {
                ApiErrorResponse(message = "服务器连接失败")
            } else if (errorMessage != null && isIos() && errorMessage.contains("The Internet connection appears to be offline")) {
                ApiErrorResponse(message = "网络连接失败")
            } else {
                ApiErrorResponse(message = errorMessage ?: "未知异常")
            }
            CoroutineHelper.sendWithRetry(errorResult)
            return errorResult
        } else {
            val code = response!!.status
            if (ResponseChecks.isSuccess(code)) {
                // NoContent passes the success check but has no body, so it yields
                // IntegerBox(null) instead of reading a UserAccount.
                val successResult: ApiResult = if (code == ErrorCode.NoContent) {
                    IntegerBox(null)
                } else {
                    val result = response.body<UserAccount>()
                    ApiSuccessResponse(code.value, result)
                }
                CoroutineHelper.sendWithRetry(successResult)
                return successResult
            }
            // Every branch records code.value. Conflict is the only branch that attaches the body,
            // a nullable UserAccount, as data.
            val errorResult = when (code) {
                ErrorCode.BadRequest -> {
                    var errorMessage = "接口错误"
                    if (DebugFlags.isDebug) {
                        val result = response.body<String>()
                        // In debug mode an empty body gives "400:接口错误", and a non-empty body is
                        // used word for word.
                        errorMessage = if (result.isEmpty()) "400:接口错误" else result
                    }
                    ApiErrorResponse(code.value, null, errorMessage)
                }

                ErrorCode.Forbidden -> {
                    var errorMessage = "403 Forbidden 没有权限"
                    if (DebugFlags.isDebug) {
                        val result = response.body<String>()
                        // Unlike the other debug branches, the body is appended even when it is
                        // empty, which gives "403 Forbidden " with a trailing space.
                        errorMessage = "403 Forbidden " + result
                    }
                    ApiErrorResponse(code.value, null, errorMessage)
                }

                ErrorCode.NotFound -> {
                    var errorMessage = "404 Not Found"
                    if (DebugFlags.isDebug) {
                        val result = response.body<String>()
                        // If the body is empty, the message embeds the response's string form
                        // after "404 Not Found".
                        errorMessage = if (result.isEmpty()) "404 Not Found $response" else result
                    }
                    ApiErrorResponse(code.value, null, errorMessage)
                }

                ErrorCode.Conflict -> {
                    val result = response.body<UserAccount?>()
                    ApiErrorResponse(code.value, result, "数据冲突，请重新提交")
                }

                ErrorCode.UnsupportedMediaType -> {
                    var errorMessage = "远程服务错误"
                    if (DebugFlags.isDebug) {
                        val result = response.body<String>()
                        errorMessage = if (result.isEmpty()) "415:不支持的媒体类型" else result
                    }
                    ApiErrorResponse(code.value, null, errorMessage)
                }

                ErrorCode.UnprocessableEntity -> {
                    // The body is read as the message whether or not debug mode is on, so an empty
                    // body gives an empty message.
                    val errorMessage = response.body<String>()
                    ApiErrorResponse(code.value, null, errorMessage)
                }

                // The fixed message is returned without reading the body.
                ErrorCode.TooManyRequests -> ApiErrorResponse(code.value, null, "尝试次数太多，请1分钟后再试")
                ErrorCode.InternalServerError -> {
                    var errorMessage = "远程服务错误"
                    if (DebugFlags.isDebug) {
                        val result = response.body<String>()
                        errorMessage = if (result.isEmpty()) "500:远程服务错误" else result
                    }
                    ApiErrorResponse(code.value, null, errorMessage)
                }

                ErrorCode.ServiceUnavailable -> ApiErrorResponse(code.value, null, "服务器繁忙，请稍后再试")
                else -> {
                    // The default message embeds the status's string form; in debug mode a
                    // non-empty body replaces it.
                    var errorMessage = "未知错误:$code"
                    if (DebugFlags.isDebug) {
                        val result = response.body<String>()
                        errorMessage = if (result.isEmpty()) "未知错误:$code" else result
                    }
                    ApiErrorResponse(code.value, null, errorMessage)
                }
            }
            CoroutineHelper.sendWithRetry(errorResult)
            return errorResult
        }
    }
}
