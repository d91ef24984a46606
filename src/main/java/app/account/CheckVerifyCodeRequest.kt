/*
 * Sends a phone number and a verification code to the server as a form POST and turns the outcome
 * into an ApiResult. If sending throws, the exception becomes an ApiErrorResponse whose message
 * depends on the exception type, the platform and the exception text. If a response arrives, its
 * status decides the result: a failing status gets a message per error code, OK gives an
 * IntegerBox with a null code, and any other passing status gives an ApiSuccessResponse. Every
 * result, from either path, has sendWithRetry called on it before it is returned.
 */
package app.account

import app.client.TimeoutException
import app.config.AppSettings
import app.content2.ErrorCode
import app.content2.FormBody
import app.content2.FormBuilder
import app.fontscale.ResponseChecks
import app.http.ClientHolder
import app.http.CoroutineHelper.sendWithRetry
import app.http.EmptyForm
import app.http.body
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.request.postForm
import app.state.DebugFlags

object CheckVerifyCodeRequest {
    suspend fun submitVerifyCode(phoneNum: Long, verifyCode: String): ApiResult {
        // runCatching covers both building the form and sending it, so an exception from either
        // step reaches getOrElse. The return inside getOrElse exits the whole function, so the
        // status handling below only ever sees a real response.
        val resp = runCatching {
            val client = ClientHolder.client
            val path = AppSettings.CheckVerifyCodePath
            val form = FormBuilder(4)
            form.append("phoneNum", phoneNum.toString())
            form.append("verifyCode", verifyCode)
            val formBody = FormBody(true, form.values)
            // On iOS a form without fields is replaced by the shared empty form
            val parameters = if (formBody.values.isEmpty() && AppSettings.isIos()) EmptyForm.value else formBody
            client.postForm(path, parameters)
        }.getOrElse { err ->
            val realError = when {
                err is TimeoutException -> ApiErrorResponse(message = "服务器连接超时")
                // The timeout check comes first, so a TimeoutException gets the timeout message
                // whatever its text. On Android the connection check matches the start of the
                // message, while on iOS it matches text anywhere in it. A null message always
                // falls through to the fixed fallback text.
                err.message != null && AppSettings.isAndroid() && err.message!!.startsWith(
                    "Failed to connect to"
                ) -> ApiErrorResponse(message = "服务器连接失败")
                err.message != null && AppSettings.isIos() && err.message!!.contains(
                    "Could not connect to the server"
                ) -> ApiErrorResponse(message = "服务器连接失败")
                err.message != null && AppSettings.isIos() && err.message!!.contains(
                    "The Internet connection appears to be offline"
                ) -> ApiErrorResponse(message = "网络连接失败")
                else -> ApiErrorResponse(
                    message = err.message ?: "未知异常"
                )
            }
            realError.sendWithRetry()
            return realError
        }

        val status = resp.status
        // Failure is decided by ResponseChecks.isSuccess, not by the codes listed below, so any
        // failing status that is not named falls into the else branch with the status in its
        // message.
        val result: ApiResult = if (!ResponseChecks.isSuccess(status)) {
            var data: Unit? = null
            // With the debug flag set, the server's own body text is shown where available
            val message = when (status) {
                ErrorCode.BadRequest -> {
                    if (DebugFlags.enabled) {
                        resp.body<String>().ifEmpty { "400:接口错误" }
                    } else {
                        "接口错误"
                    }
                }
                ErrorCode.Forbidden -> {
                    if (DebugFlags.enabled) {
                        "403 Forbidden " + resp.body<String>()
                    } else {
                        "403 Forbidden 没有权限"
                    }
                }
                ErrorCode.NotFound -> {
                    if (DebugFlags.enabled) {
                        // When the body is empty, this fallback puts the string form of the whole
                        // response into the message.
                        resp.body<String>().ifEmpty { "404 Not Found $resp" }
                    } else {
                        "404 Not Found"
                    }
                }
                ErrorCode.Conflict -> {
                    // Only Conflict reads the body into data. Every other case leaves data null,
                    // so the error result carries data only for a conflict.
                    data = resp.body<Unit?>()
                    "数据冲突，请重新提交"
                }
                ErrorCode.UnsupportedMediaType -> {
                    if (DebugFlags.enabled) {
                        resp.body<String>().ifEmpty { "415:不支持的媒体类型" }
                    } else {
                        "远程服务错误"
                    }
                }
                ErrorCode.UnprocessableEntity -> {
                    // This status shows the raw body whether or not the debug flag is set, even
                    // when the body is empty.
                    resp.body<String>()
                }
                ErrorCode.TooManyRequests -> {
                    "尝试次数太多，请1分钟后再试"
                }
                ErrorCode.InternalServerError -> {
                    if (DebugFlags.enabled) {
                        resp.body<String>().ifEmpty { "500:远程服务错误" }
                    } else {
                        "远程服务错误"
                    }
                }
                ErrorCode.ServiceUnavailable -> {
                    "服务器繁忙，请稍后再试"
                }
                else -> {
                    if (DebugFlags.enabled) {
                        resp.body<String>().ifEmpty { "未知错误:$status" }
                    } else {
                        "未知错误:$status"
                    }
                }
            }
            ApiErrorResponse(
                code = status.value,
                data = data,
                message = message,
            )
        } else if (status == ErrorCode.OK) {
            // OK is tested before the general success branch, so a plain OK produces an IntegerBox
            // with a null code. Any other passing status produces an ApiSuccessResponse.
            IntegerBox(
                code = null
            )
        } else {
            ApiSuccessResponse(
                code = status.value,
                data = resp.body<Unit>()
            )
        }
        // As on the exception path, sendWithRetry runs on the result before it is handed back.
        result.sendWithRetry()
        return result
    }
}
