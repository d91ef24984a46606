/*
 * Posts an article update as a form request and turns the outcome into an ApiResult. invoke sends
 * the content, path, ids and the constant 11 through ActionContinuation and FormParams. If the
 * request throws, the exception becomes an error result, using connectionError when its message
 * matches a known platform failure. Otherwise the response status is classified as success, empty
 * or error, and the error message depends on the status and DebugFlags.isDebug. Every result,
 * success or error, goes to ResultUtils.handle before it is returned.
 */
package app.article

import app.cache.relation.ContentWithAuthors
import app.config.AppSettings
import app.content2.ErrorCode
import app.entity.Content
import app.chat.bubble.ActionContinuation
import app.http.ClientHolder
import app.http.FormParams
import app.http.HttpResponse
import app.http.RequestTimeoutException
import app.http.Requests
import app.http.ResultUtils
import app.http.body
import app.model.ApiResult
import app.state.DebugFlags
import app.ui6.ResponseChecks

class ArticleUpdater(
    private val content: Content,
    private val path: String,
    private val articleIds: List<Long>,
) {

    suspend operator fun invoke(): ApiResult {
        // An exception from sending, including a timeout, is caught here, so invoke returns an
        // error result instead of throwing; the early return skips all status handling.
        val response: HttpResponse = runCatching {
            Requests.postForm(
                ClientHolder.client,
                AppSettings.UpdateArticlePath,
                FormParams.build(ActionContinuation(content, path, articleIds, 11)),
            )
        }.getOrElse { e ->
            val error: ApiResult = if (e is RequestTimeoutException) {
                // A timeout gets a fixed message and no status code, because no response exists.
                ApiResult.ApiErrorResponse(errorMessage = "\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6")
            } else {
                // Other failures try the platform mapping first; if nothing matches, the
                // exception's own message is used, or a fixed fallback when the message is null.
                connectionError(e.message)
                    ?: ApiResult.ApiErrorResponse(errorMessage = e.message ?: "\u672a\u77e5\u5f02\u5e38")
            }
            // Exception errors go through ResultUtils.handle in the same way as response results
            // do at the end.
            ResultUtils.handle(error)
            return error
        }

        val status = response.status
        val result: ApiResult = if (ResponseChecks.isSuccess(status)) {
            // Inside the success branch, No Content yields an empty result instead of reading a
            // body.
            if (status == ErrorCode.NoContent) {
                ApiResult.ApiEmptyResponse(null)
            } else {
                // Any other success status is decoded as ContentWithAuthors and kept with its
                // numeric code.
                ApiResult.ApiSuccessResponse(status.value, response.body<ContentWithAuthors>())
            }
        } else {
            // This is assigned only in the Conflict branch, so every other error result carries a
            // null body.
            var conflictBody: ContentWithAuthors? = null
            // In debug builds the server's own error text is shown where available.
            val message: String = when (status) {
                // For 400, 404, 415, 500 and unlisted statuses, a debug build shows the response
                // text and falls back to a fixed message when that text is empty; a non-debug
                // build always uses the fixed message.
                ErrorCode.BadRequest -> if (DebugFlags.isDebug) {
                    response.body<String>().ifEmpty { "400:\u63a5\u53e3\u9519\u8bef" }
                } else {
                    "\u63a5\u53e3\u9519\u8bef"
                }
                ErrorCode.Forbidden -> if (DebugFlags.isDebug) {
                    "403 Forbidden " + response.body<String>()
                } else {
                    "403 Forbidden \u6ca1\u6709\u6743\u9650"
                }
                ErrorCode.NotFound -> if (DebugFlags.isDebug) {
                    // The 404 fallback appends the request URL so the failing endpoint is visible.
                    response.body<String>().ifEmpty { "404 Not Found " + response.request.url }
                } else {
                    "404 Not Found"
                }
                ErrorCode.Conflict -> {
                    // Conflict reads the server's ContentWithAuthors so the caller receives the
                    // conflicting data in the error body, alongside a fixed message.
                    conflictBody = response.body<ContentWithAuthors?>()
                    "\u6570\u636e\u51b2\u7a81\uff0c\u8bf7\u91cd\u65b0\u63d0\u4ea4"
                }
                ErrorCode.UnsupportedMediaType -> if (DebugFlags.isDebug) {
                    response.body<String>().ifEmpty { "415:\u4e0d\u652f\u6301\u7684\u5a92\u4f53\u7c7b\u578b" }
                } else {
                    "\u8fdc\u7a0b\u670d\u52a1\u9519\u8bef"
                }
                // 422 uses the server text as the message in every build, even when that text is
                // empty.
                ErrorCode.UnprocessableEntity -> response.body<String>()
                // 429 and 503 use fixed messages whatever the debug flag is.
                ErrorCode.TooManyRequests -> "\u5c1d\u8bd5\u6b21\u6570\u592a\u591a\uff0c\u8bf71\u5206\u949f\u540e\u518d\u8bd5"
                ErrorCode.InternalServerError -> if (DebugFlags.isDebug) {
                    response.body<String>().ifEmpty { "500:\u8fdc\u7a0b\u670d\u52a1\u9519\u8bef" }
                } else {
                    "\u8fdc\u7a0b\u670d\u52a1\u9519\u8bef"
                }
                ErrorCode.ServiceUnavailable -> "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                else -> if (DebugFlags.isDebug) {
                    response.body<String>().ifEmpty { "\u672a\u77e5\u9519\u8bef:$status" }
                } else {
                    "\u672a\u77e5\u9519\u8bef:$status"
                }
            }
            // Response errors keep the HTTP status value as code; the exception errors above do
            // not set one.
            ApiResult.ApiErrorResponse(
                code = status.value,
                body = conflictBody,
                errorMessage = message,
            )
        }
        ResultUtils.handle(result)
        return result
    }

    // Maps platform-specific connection failure messages to user-facing errors.
    private fun connectionError(message: String?): ApiResult? {
        // A null message cannot match any pattern, so the caller falls back to its own default.
        if (message == null) {
            return null
        }
        // Android matches on the message prefix, while iOS matches on substrings; on any other
        // platform, or for unmatched text, the method returns null.
        if (AppSettings.isAndroid() && message.startsWith("Failed to connect to")) {
            return ApiResult.ApiErrorResponse(errorMessage = "\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25")
        }
        if (AppSettings.isIos()) {
            // On iOS, an unreachable server and an offline device get different fixed messages.
            if (message.contains("Could not connect to the server")) {
                return ApiResult.ApiErrorResponse(errorMessage = "\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25")
            }
            if (message.contains("The Internet connection appears to be offline")) {
                return ApiResult.ApiErrorResponse(errorMessage = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25")
            }
        }
        return null
    }
}
