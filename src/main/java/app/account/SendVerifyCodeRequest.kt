/*
 * Sends a phone number as a form field to the verify-code path and turns the outcome into an
 * ApiResult. A thrown exception becomes an error message chosen by exception type, platform and
 * message text. Otherwise the response's errorCode picks a success, status or error result. Both
 * paths pass the result to ResultUtils.handle before returning it, so the caller gets the same
 * object that was handled.
 */
package app.account

import app.config.AppSettings
import app.content2.ErrorCode
import app.http.ClientHolder
import app.http.ResponseChecks
import app.http.ResultUtils
import app.http.send
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiStatusResponse
import app.model.ApiSuccessResponse
import app.state.DebugFlags

class SendVerifyCodeRequest {
    suspend fun sendVerifyCode(phone: Long): ApiResult {
        // runCatching turns any Throwable from the send into a failed Result instead of letting it
        // propagate.
        val result = runCatching {
            ClientHolder.client.send(
                AppSettings.sendVerifyCodePath,
                formContent2 {
                    // The Long is sent as its decimal text, so 13800000000 becomes "13800000000".
                    add("phoneNum", phone.toString())
                }
            )
        }
        //处理异常
        result.exceptionOrNull()?.let { error ->
            val message = error.message
            // Branch order matters because the Aa.a_2 type check wins before any text match. On
            // Android the message must start with the phrase, while on iOS the phrase may appear
            // anywhere in it. A null message skips every text branch and ends with "未知异常".
            val errorResult = if (error is Aa.a_2) {
                ApiErrorResponse("服务器连接超时")
            } else if (message != null && AppSettings.isAndroid && message.startsWith("Failed to connect to")) {
                ApiErrorResponse("服务器连接失败")
            } else if (message != null && AppSettings.isIos && message.run { "Could not connect to the server" in this }) {
                ApiErrorResponse("服务器连接失败")
            } else if (message != null && AppSettings.isIos && message.run { "The Internet connection appears to be offline" in this }) {
                ApiErrorResponse("网络连接失败")
            } else {
                ApiErrorResponse(error.message ?: "未知异常")
            }
            ResultUtils.handle(errorResult)
            // This early return means getOrThrow below only runs after a successful send and
            // cannot throw.
            return errorResult
        }
        //处理返回
        val response = result.getOrThrow()
        val status = response.errorCode
        // Among success codes, only ErrorCode.d gives a bodiless ApiSuccessResponse. Any other
        // success code keeps its code and a body read as Unit.
        val apiResult: ApiResult = if (ResponseChecks.isSuccess(status)) {
            if (status == ErrorCode.d) ApiSuccessResponse(null)   //成功
            else ApiStatusResponse(status.code, response.body<Unit>())
        } else when (status) {
            // Debug builds show the raw body text here, or the fixed label when the body is empty.
            // Release builds show only the fixed label.
            ErrorCode.A -> ApiErrorResponse(
                code = status.code,
                body = null,
                message =
                    if (DebugFlags.isDebug) response.body<String>().ifEmpty { "400:接口错误" } else
                        "接口错误"
            )

            ErrorCode.C -> ApiErrorResponse(
                code = status.code,
                body = null,
                message =
                    if (DebugFlags.isDebug) "403 Forbidden ${response.body<String>()}" else
                        "403 Forbidden 没有权限"
            )

            ErrorCode.F -> ApiErrorResponse(
                code = status.code,
                body = null,
                message =
                    if (DebugFlags.isDebug) response.body<String>().ifEmpty { "404 Not Found ${response.logInfo}" } else
                        "404 Not Found"
            )

            // This is the only error branch that keeps a body, which it reads as nullable Unit.
            ErrorCode.G -> ApiErrorResponse(
                code = status.code,
                body = response.body<Unit?>(),
                message = "数据冲突，请重新提交"
            )

            // The body text becomes the message in every build, even when it is empty.
            ErrorCode.Y -> ApiErrorResponse(
                code = status.code,
                body = null,
                message = response.body<String>()
            )

            ErrorCode.Z -> ApiErrorResponse(
                code = status.code,
                body = null,
                message = "尝试次数太多，请1分钟后再试"
            )
            ErrorCode.k0 -> ApiErrorResponse(
                code = status.code,
                body = null,
                message =
                    if (DebugFlags.isDebug) response.body<String>().ifEmpty { "500:远程服务错误" } else
                        "远程服务错误"
            )

            ErrorCode.l0 -> ApiErrorResponse(
                code = status.code,
                body = null,
                message = "服务器繁忙，请稍后再试"
            )

            ErrorCode.X -> ApiErrorResponse(
                code = status.code,
                body = null,
                message = if (DebugFlags.isDebug) response.body<String>().ifEmpty { "415:不支持的媒体类型" } else
                    "远程服务错误"
            )

            else -> ApiErrorResponse(
                code = status.code,
                body = null,
                message = if (DebugFlags.isDebug) response.body<String>()
                    .ifEmpty { "未知错误:${status}" } else {
                    "未知错误:${status}"
                }
            )
        }
        // Results from the response path go through the same handle call as the exception path.
        ResultUtils.handle(apiResult)
        return apiResult
    }
}
