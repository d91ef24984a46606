/*
 * Sends a request built from the held content, tags and entries, turns the outcome into an
 * ApiResult, and hands that result to CoroutineHelper.publish before returning it. load drives the
 * flow: a thrown exception goes to transportError, a non-success status goes to errorResult, and a
 * success status is decoded in place. Both the failure branch and the status-mapped branch end in
 * publish, so the caller receives the same object that was published. Error bodies are read as
 * plain text through decodeText, and only a 409 response keeps a decoded ContentWithAuthors body.
 */
package app.article

import app.cache.relation.ContentWithAuthors
import app.chat.bubble.ActionContinuation
import app.config.AppSettings
import app.entity.Content
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.http.HeadersBuilder
import app.http.HttpClient
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * The three constructor values are only read, to build the ActionContinuation that HeadersBuilder
 * turns into the request.
 */
class ArticleLoadContinuation(
    private val content: Content,
    private val tags: List<Any>,
    private val entries: List<Any>
) {
    suspend fun load(): ApiResult {
        // 1. Get the article endpoint from AppSettings, prepare headers and execute the request,
        //    capturing all failures locally.
        val outcome = runCatching {
            val endpoint = AppSettings.articlePath
            val headers = HeadersBuilder.buildHeaders(
                ActionContinuation(
                    content = content,
                    tags = tags,
                    entries = entries,
                    authorId = 10
                )
            )
            HttpClient.send(
                client = ClientHolder.client,
                url = endpoint,
                request = headers
            )
        }.onFailure { throwable ->
            return transportError(throwable).publish()
        }

        // Reached only when runCatching succeeded, because onFailure already returned from load,
        // so getOrThrow here yields the response rather than throwing.
        val response: HttpResponse = outcome.getOrThrow()
        val code = response.status
        // 2. Map the status code to a result.
        val result = if (code.isSuccess()) {
            // A 204 carries no content, so body() is skipped and IntegerBox(null) stands as the
            // result.
            if (code == HttpStatusCode.NoContent) {
                IntegerBox(null)
            } else {
                val body: ContentWithAuthors = response.body()
                ApiSuccessResponse(code.value, body)
            }
        } else {
            errorResult(code, response)
        }

        return result.publish()
    }

    /**
     * Returns its receiver unchanged after publishing, which lets each return site publish and
     * return in one expression.
     */
    private suspend fun ApiResult.publish(): ApiResult = also {
        CoroutineHelper.publish(it)
    }

    /**
     * Timeouts are matched by exception type; other failures are matched by platform flag and
     * message text, for example an Android message beginning "Failed to connect to" maps to a
     * fixed connection message. Anything unmatched keeps the raw message, with a fixed fallback
     * when it is null.
     */
    private fun transportError(throwable: Throwable): ApiErrorResponse =
        when (throwable) {
            is HttpRequestTimeoutException -> ApiErrorResponse(errorMessage = "服务器连接超时")
            else -> {
                val msg = throwable.message.orEmpty()
                when {
                    AppSettings.isAndroid && msg.startsWith("Failed to connect to") ->
                        ApiErrorResponse(errorMessage = "服务器连接失败")
                    AppSettings.isIos && msg.contains("Could not connect to the server") ->
                        ApiErrorResponse(errorMessage = "服务器连接失败")
                    AppSettings.isIos && msg.contains("The Internet connection appears to be offline") ->
                        ApiErrorResponse(errorMessage = "网络连接失败")
                    else -> ApiErrorResponse(errorMessage = throwable.message ?: "未知异常")
                }
            }
        }

    private suspend fun errorResult(
        code: HttpStatusCode,
        response: HttpResponse
    ): ApiResult {
        val flags = DebugFlags
        var body: ContentWithAuthors? = null
        // In debug builds most branches prefer the server's text and fall back to a fixed message
        // when it is empty, while release builds show fixed text. 422 always shows the server
        // text, and 429 and 503 never read the body.
        val message: String = when (code) {
            HttpStatusCode.BadRequest -> if (flags.isDebug) decodeText(response).ifEmpty { "400:接口错误" } else "接口错误"
            HttpStatusCode.Forbidden -> if (flags.isDebug) "403 Forbidden ${decodeText(response)}" else "403 Forbidden 没有权限"
            HttpStatusCode.NotFound -> if (flags.isDebug) decodeText(response).ifEmpty {
                "404 Not Found ${response.call.request.url}"
            } else "404 Not Found"
            HttpStatusCode.Conflict -> {
                // Only the conflict branch decodes a typed, nullable body, which is passed through
                // in the returned ApiErrorResponse; every other status leaves body null.
                body = response.body<ContentWithAuthors?>()
                "数据冲突，请重新提交"
            }
            HttpStatusCode.UnsupportedMediaType -> if (flags.isDebug) decodeText(response).ifEmpty { "415:不支持的媒体类型" } else "远程服务错误"
            HttpStatusCode.UnprocessableEntity -> decodeText(response)
            HttpStatusCode.TooManyRequests -> "尝试次数太多，请1分钟后再试"
            HttpStatusCode.InternalServerError -> if (flags.isDebug) decodeText(response).ifEmpty { "500:远程服务错误" } else "远程服务错误"
            HttpStatusCode.ServiceUnavailable -> "服务器繁忙，请稍后再试"
            else -> if (flags.isDebug) {
                // The code is interpolated through HttpStatusCode's text form, which includes its
                // numeric value, so an unlisted 418 still shows its number.
                decodeText(response).ifEmpty { "未知错误:$code" }
            } else "未知错误:$code"
        }

        return ApiErrorResponse(
            code = code.value,
            body = body,  // ContentWithAuthors or null
            errorMessage = message
        )
    }

    /**
     * Reads the whole body as a String, so an empty body gives "" and triggers the ifEmpty
     * fallbacks in errorResult.
     */
    private suspend fun decodeText(response: HttpResponse): String =
        response.body()
}
