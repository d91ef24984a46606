package app.account

import app.async.CallExecutor
import app.checks.isSuccess
import app.config.AppSettings
import app.content2.ErrorCode
import app.content2.RequestMethod
import app.http.ClientHolder
import app.http.sendWithRetry
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.network.TimeoutException
import app.request.RequestBuilder
import app.request.setPath
import app.state.DebugFlags
import app.struct.OperatorData
import app.struct.StateData

/**
 * Sends a GET to the configured profile-state transform path and turns the outcome into an
 * ApiResult. Every result, whether success, HTTP error or transport failure, is passed to
 * sendWithRetry before it is returned.
 */
suspend fun AccountLoader.mapResult(): ApiResult {
    // runCatching covers only building and sending the request. Any throwable from those steps
    // goes to onFailure, which returns from mapResult itself, so getOrThrow below only ever
    // unwraps a successful send.
    val httpResponse = runCatching {
        val method = RequestMethod.GET
        val path = AppSettings.GetUserProfileStateTransformPath
        val builder = RequestBuilder()
        builder.setPath(path)
        builder.setMethod(method)
        CallExecutor(builder, ClientHolder.client).send()
    }.onFailure { exception ->
        // Transport failures become user-facing messages per platform
        val message = exception.message
        // Branch order matters: a TimeoutException wins whatever its message says. The text checks
        // run only when the message is non-null and only under the matching platform flag.
        // Anything else keeps the raw message, or a fixed fallback when it is null.
        val serverResult: ApiErrorResponse = when {
            exception is TimeoutException -> ApiErrorResponse("服务器连接超时")
            message != null && AppSettings.isAndroid && message.startsWith("Failed to connect to") ->
                ApiErrorResponse("服务器连接失败")

            message != null && AppSettings.isIos && message.contains("Could not connect to the server") ->
                ApiErrorResponse("服务器连接失败")

            message != null && AppSettings.isIos && message.contains("The Internet connection appears to be offline") ->
                ApiErrorResponse("网络连接失败")

            else -> ApiErrorResponse(exception.message ?: "未知异常")
        }
        sendWithRetry(serverResult)
        // This non-local return skips all of the status-code mapping below.
        return serverResult
    }.getOrThrow()
    val errorCode = httpResponse.errorCode
    val result = httpResponse.apiCall.run {
        if (errorCode.isSuccess()) {
            // NoContent counts as success but has no body, so it yields IntegerBox(null) without
            // reading anything.
            if (errorCode == ErrorCode.NoContent) {
                IntegerBox(null)
            } else {
                // If decoding the triple of maps gives null, the caller gets IntegerBox holding
                // the server code instead of an ApiSuccessResponse.
                val body = readBodyOrNull<Triple<Map<Byte, StateData>, Map<Int, OperatorData>, Map<Byte, Map<Int, List<Byte>>>>>()
                body?.let {
                    ApiSuccessResponse(
                        code = errorCode.serverErrorCode(),
                        body = it
                    )
                } ?: IntegerBox(errorCode.serverErrorCode())
            }
        } else {
            // Stays null for every status except Conflict, the only branch that decodes a
            // structured body into it.
            var errorBody: Triple<Map<Byte, StateData>, Map<Int, OperatorData>, Map<Byte, Map<Int, List<Byte>>>>? =
                null
            // Most branches read the body as text only in debug builds and fall back to a fixed
            // message when it is empty. Forbidden appends the body even when it is empty.
            // TooManyRequests and ServiceUnavailable never read the body.
            val errorMessage = when (errorCode) {
                ErrorCode.BadRequest -> {
                    if (DebugFlags.isDebug) {
                        val str: String = readBody()
                        str.ifEmpty { "400:接口错误" }
                    } else "接口错误"
                }

                ErrorCode.Forbidden -> {
                    if (DebugFlags.isDebug) "403 Forbidden " + readBody<String>() else "403 Forbidden 没有权限"
                }

                ErrorCode.NotFound -> if (DebugFlags.isDebug) {
                    val str: String = readBody()
                    // Example: a debug build receiving a 404 with an empty body gets the fixed 404
                    // prefix followed by the response's debug string.
                    str.ifEmpty { "404 Not Found ${httpResponse.toDebugString()}" }
                } else "404 Not Found"

                ErrorCode.Conflict -> {
                    errorBody =
                        readBodyOrNull<Triple<Map<Byte, StateData>, Map<Int, OperatorData>, Map<Byte, Map<Int, List<Byte>>>>>()
                    "数据冲突，请重新提交"
                }

                ErrorCode.UnsupportedMediaType -> {
                    if (DebugFlags.isDebug) {
                        val str: String = readBody()
                        str.ifEmpty { "415:不支持的媒体类型" }
                    } else {
                        "远程服务错误"
                    }
                }

                // Always returns the raw body text, empty or not, in both debug and release.
                ErrorCode.UnprocessableEntity -> {
                    val str: String = readBody()
                    str
                }

                ErrorCode.TooManyRequests -> {
                    "尝试次数太多，请1分钟后再试"
                }

                ErrorCode.InternalServerError -> {
                    if (DebugFlags.isDebug) {
                        val str: String = readBody()
                        str.ifEmpty { "500:远程服务错误" }
                    } else {
                        "远程服务错误"
                    }
                }

                ErrorCode.ServiceUnavailable -> {
                    "服务器繁忙，请稍后再试"
                }

                else -> {
                    if (DebugFlags.isDebug) {
                        val str: String = readBody()
                        // Unlisted codes put the error code's string form into the message in both
                        // modes.
                        str.ifEmpty { "未知错误:$errorCode" }
                    } else {
                        "未知错误:$errorCode"
                    }
                }
            }
            // The message is always set, and body is non-null only for a Conflict whose body
            // decoded.
            ApiErrorResponse(
                code = errorCode.serverErrorCode(),
                body = errorBody,
                errorMessage = errorMessage,
            )
        }
    }
    // Success and HTTP-error results get the same reporting as the transport-failure path.
    sendWithRetry(result)
    return result
}
