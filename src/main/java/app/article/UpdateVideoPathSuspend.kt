/*
 * Posts a video path update for a content item and turns every outcome into an ApiResult. The
 * request is built from content, path and parent, and any thrown exception becomes an
 * ApiErrorResponse whose message depends on the platform and the exception text. A success status
 * gives an IntegerBox for 204 or an ApiSuccessResponse with the decoded ContentWithAuthors. Other
 * statuses map to error messages, some taken from the response text only when DebugFlags.enabled
 * is set. Each of the three return paths passes its result to CoroutineHelper.sendWithRetry before
 * returning it.
 */
package app.article

import app.cache.relation.ContentWithAuthors
import app.config.AppSettings
import app.entity.Content
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.http.HeadersBuilder
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

suspend fun updateVideoPath(content: Content?, path: String?, parent: String?): ApiResult {
    // runCatching wraps both building the request and sending it, so a failure in either step
    // lands in the exception branch below.
    val result = runCatching {
        val httpHeaders = HeadersBuilder.buildHeaders(newInstance(content, path, parent))
        // Whatever buildHeaders returns is passed as submitForm's second argument, which Ktor's
        // signature takes as the form parameters.
        ClientHolder.client.submitForm(AppSettings.UpdateVideoPath, httpHeaders)
    }
    val exception = result.exceptionOrNull()
    val httpResponse: HttpResponse =
        if (exception != null) {
            val apiResult = if (exception is RequestTimeoutException) {
                ApiErrorResponse("服务器连接超时")
            } else {
                val message = exception.message
                // With no exception message the whole let yields null and the chain ends at the
                // unknown-exception text; with a message, the platform checks pick a fixed text or
                // else the raw message is kept. Example: on Android "Failed to connect to host"
                // gives the connection-failed text, while "timeout" stays "timeout".
                val errorMessage = message?.let {
                    val message = exception.message
                    val statusCode2 = message?.let { msg ->
                        if (AppSettings.isAndroid() && msg.startsWith("Failed to connect to", false)) {
                            "服务器连接失败"
                        } else if (AppSettings.isIos() &&
                                (msg.contains("Could not connect to the server", false) ||
                                        msg.contains("The Internet connection appears to be offline", false)
                                        )) {
                            // On iOS a message containing "The Internet connection appears to be
                            // offline" fails this test and gets the network-failed text instead.
                            if (msg.contains("Could not connect to the server", false)) {
                                "服务器连接失败"
                            } else if (msg.contains("The Internet connection appears to be offline", false)) {
                                "网络连接失败"
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    statusCode2
                } ?: (exception.message ?: "未知异常")
                ApiErrorResponse(errorMessage)
            }
            CoroutineHelper.sendWithRetry(apiResult)
            // Returning here skips all status handling, so httpResponse is only assigned from a
            // successful request.
            return apiResult
        } else {
            result.getOrThrow()
        }
    val status = httpResponse.status
    if (status.isSuccess()) {
        // A 204 has no body to decode, so body() is not called and an IntegerBox holding null is
        // the success value.
        val apiResult: ApiResult = if (status == HttpStatusCode.NoContent) {
            IntegerBox(null)
        } else {
            // body() decodes the response as ContentWithAuthors, and a decoding failure throws
            // here, outside runCatching.
            val contentSuspend:ContentWithAuthors = httpResponse.body()
            ApiSuccessResponse(code = status.value, body = contentSuspend)
        }
        CoroutineHelper.sendWithRetry(apiResult)
        return apiResult
    } else {
        // Each branch yields a message paired with an optional body, and only the 409 branch fills
        // in the body.
        val p:Pair<String, ContentWithAuthors?> = when (status) {
            HttpStatusCode.BadRequest -> {
                // With debug on, the server's text is shown, or a status-tagged text if that text
                // is empty; with debug off, a fixed message is used.
                if (DebugFlags.enabled) {
                    val messageSuspend:String = httpResponse.body()
                    if (messageSuspend.isEmpty()) {
                        "400:接口错误" to null
                    } else {
                        messageSuspend to null
                    }
                } else {
                    "接口错误" to null
                }
            }
            HttpStatusCode.Forbidden -> {
                if (DebugFlags.enabled) {
                    val messageSuspend:String = httpResponse.body()
                    "403 Forbidden $messageSuspend" to null
                } else {
                    "403 Forbidden 没有权限" to null
                }
            }
            HttpStatusCode.NotFound -> {
                if (DebugFlags.enabled) {
                    val messageSuspend:String = httpResponse.body()
                    if (messageSuspend.isEmpty()) {
                        // For a 404 with an empty body, the message names the requested URL.
                        val requestUrl = httpResponse.request.url
                        "404 Not Found $requestUrl" to null
                    } else {
                        messageSuspend to null
                    }
                } else {
                    "404 Not Found" to null
                }
            }
            HttpStatusCode.Conflict -> {
                // The body is decoded as a nullable ContentWithAuthors and returned in the error
                // response alongside the resubmit message.
                val contentSuspend:ContentWithAuthors? = httpResponse.body()
                "数据冲突，请重新提交" to contentSuspend
            }
            HttpStatusCode.UnsupportedMediaType -> {
                if (DebugFlags.enabled) {
                    val messageSuspend:String = httpResponse.body()
                    if (messageSuspend.isEmpty()) {
                        "415:不支持的媒体类型" to null
                    } else {
                        messageSuspend to null
                    }
                } else {
                    "远程服务错误" to null
                }
            }
            HttpStatusCode.UnprocessableEntity -> {
                // A 422 always shows the server's text, whatever DebugFlags says.
                val messageSuspend:String = httpResponse.body()
                messageSuspend to null
            }
            // 429 and 503 use fixed messages and never read the body.
            HttpStatusCode.TooManyRequests -> {
                "尝试次数太多，请1分钟后再试" to null
            }
            HttpStatusCode.InternalServerError -> {
                if (DebugFlags.enabled) {
                    val messageSuspend:String = httpResponse.body()
                    if (messageSuspend.isEmpty()) {
                        "500:远程服务错误" to null
                    } else {
                        messageSuspend to null
                    }
                } else {
                    "远程服务错误" to null
                }
            }
            HttpStatusCode.ServiceUnavailable -> {
                "服务器繁忙，请稍后再试" to null
            }
            else -> {
                if (DebugFlags.enabled) {
                    val messageSuspend:String = httpResponse.body()
                    if (messageSuspend.isEmpty()) {
                        val statusCode:String = "未知错误:${status}"
                        statusCode to null
                    } else {
                        messageSuspend to null
                    }
                } else {
                    val statusCode:String = "未知错误:${status}"
                    statusCode to null
                }
            }
        }
        val message = p.first
        val body2 = p.second
        // The numeric status, such as 404, is stored as code next to the chosen message.
        val errorResponse = ApiErrorResponse(code = status.value, errorMessage = message, body = body2)
        CoroutineHelper.sendWithRetry(errorResponse)
        return errorResponse
    }
}
