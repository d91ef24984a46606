/*
 * Submits an article as a form post and turns the outcome into an ApiResult. The content, tags and
 * authors are each encoded as JSON. Exceptions thrown before any response arrives become an
 * ApiErrorResponse, with a message picked by exception type and by platform-specific error text. A
 * response is sorted by its status into an empty result for 204, a parsed success, or an error
 * with a status-specific message. Every path returns through sendAndReturn, which hands the result
 * to ApiResultHandler and notifies the "publishArticle" action.
 */
package app.article

import app.cache.relation.ContentWithAuthors
import app.chat.bubble.ActionBridge
import app.chat.bubble.ApiActionFailed
import app.chat.bubble.ApiActionSuccess
import app.config.AppSettings
import app.entity.Content
import app.http.ApiResultHandler
import app.http.ClientHolder
import app.http.HeadersBuilder
import app.http.JsonSerializer
import app.http.TimeoutException
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * Authors and tags are star-projected lists, so elements of any type reach JsonSerializer.encode
 * unchecked.
 */
class PublishArticleCoroutine(
    private val content: Content,
    private val authors: List<*>,
    private val tags: List<*>,
) {
    suspend fun invoke(): ApiResult {
        // Only the request itself is guarded; reading the body may still throw
        val responseResult = runCatching {
            ClientHolder.client.submitForm(
                AppSettings.ArticlePath,
                HeadersBuilder.buildHeaders {
                    append("content", JsonSerializer.encode(content))
                    append("labels", JsonSerializer.encode(tags))
                    append("authors", JsonSerializer.encode(authors))
                }
            )
        }
        val e = responseResult.exceptionOrNull()
        if (e != null) {
            // Timeouts are recognised by type; every other exception is recognised only by its
            // message text, so unmatched text falls through to the raw message.
            val response: ApiErrorResponse = when (e) {
                is TimeoutException -> {
                    ApiErrorResponse(
                        message = "服务器连接超时",
                    )
                }

                else -> {
                    // A null exception message is replaced by a fixed fallback before any
                    // matching, so the checks below never see null.
                    val eString = e.message ?: "未知异常"
                    // Android matches a message prefix, such as "Failed to connect to host", while
                    // iOS matches substrings anywhere in the message.
                    if (AppSettings.isAndroid() && eString.startsWith("Failed to connect to")) {
                        ApiErrorResponse(
                            message = "服务器连接失败",
                        )
                    } else if (AppSettings.isIos() && eString.contains("Could not connect to the server")) {
                        ApiErrorResponse(
                            message = "服务器连接失败",
                        )
                    } else if (AppSettings.isIos() && eString.contains("The Internet connection appears to be offline")) {
                        ApiErrorResponse(
                            message = "网络连接失败",
                        )
                    } else {
                        ApiErrorResponse(
                            message = eString,
                        )
                    }
                }
            }
            return sendAndReturn(response)
        }
        val response = responseResult.getOrThrow()
        val serverCode = response.status
        if (serverCode.isSuccess()) {
            // A 204 has no body to parse, so it yields IntegerBox(null), which sendAndReturn
            // reports to no action callback.
            if (serverCode == HttpStatusCode.NoContent) {
                return sendAndReturn(IntegerBox(null))
            } else {
                // Any other 2xx, for example 201, is parsed as ContentWithAuthors, and its status
                // value is kept in the success response.
                val result = response.body<ContentWithAuthors>()
                return sendAndReturn(
                    ApiSuccessResponse(
                        serverCode.value,
                        result,
                    )
                )
            }
        } else {
            // For most statuses, debug builds show the server body, falling back to status-tagged
            // text when the body is empty, while release builds show fixed text. A 422 always
            // shows the body, and 503, 409 and 429 never do. For example, a debug 404 with an
            // empty body gives "404 Not Found " plus the request URL.
            val errorBody: String = when (serverCode) {
                HttpStatusCode.UnsupportedMediaType -> {
                    if (DebugFlags.isDebug) response.body<String>()
                        .ifEmpty { "415:不支持的媒体类型" } else "远程服务错误"
                }

                HttpStatusCode.UnprocessableEntity -> {
                    response.body<String>()
                }

                HttpStatusCode.BadRequest -> {
                    if (DebugFlags.isDebug) response.body<String>().ifEmpty { "400:接口错误" } else "接口错误"
                }

                HttpStatusCode.InternalServerError -> {
                    if (DebugFlags.isDebug) response.body<String>()
                        .ifEmpty { "500:远程服务错误" } else "远程服务错误"
                }

                HttpStatusCode.ServiceUnavailable -> {
                    "服务器繁忙，请稍后再试"
                }

                HttpStatusCode.Forbidden -> {
                    if (DebugFlags.isDebug) "403 Forbidden " + response.body<String>() else "403 Forbidden 没有权限"
                }

                HttpStatusCode.NotFound -> {
                    if (DebugFlags.isDebug) response.body<String>()
                        .ifEmpty { "404 Not Found " + response.call.request.url } else "404 Not Found"
                }

                HttpStatusCode.Conflict -> {
                    "数据冲突，请重新提交"
                }

                HttpStatusCode.TooManyRequests -> {
                    "尝试次数太多，请1分钟后再试"
                }

                else -> {
                    if (DebugFlags.isDebug) response.body<String>()
                        .ifEmpty { "未知错误:" + serverCode } else "未知错误:" + serverCode
                }
            }
            // Only a 409 Conflict has its body parsed into serverResult; every other error status
            // carries null.
            val body = if (serverCode == HttpStatusCode.Conflict) {
                response.body<ContentWithAuthors?>()
            } else null
            return sendAndReturn(
                ApiErrorResponse(
                    message = errorBody,
                    serverResult = body,
                    errorHttpCode = serverCode.value,
                )
            )
        }
    }

    /**
     * The result goes to ApiResultHandler first, and only then is the action notified through the
     * callback the send block receives.
     */
    private suspend fun sendAndReturn(response: ApiResult): ApiResult {
        ApiResultHandler.handle(response)
        ActionBridge.send("publishArticle") {
            when (response) {
                is ApiSuccessResponse<*> -> {
                    it(ApiActionSuccess)
                }

                is ApiErrorResponse -> {
                    it(ApiActionFailed(response.message))
                }

                is IntegerBox -> {}
            }
        }
        return response
    }
}
