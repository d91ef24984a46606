/*
 * Submits one comment and its link entries as a form post, then turns the outcome into an
 * ApiResult. submit builds headers from a CreateCommentRequest and sends them through the shared
 * client. A thrown exception is mapped by connectionError. A returned response is split by status
 * into successResult or errorResult. Both the exception path and the response path end in finish.
 */
package app.article

import app.config.AppSettings
import app.entity.Comment
import app.cache.relation.CommentWithUserSimple
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.http.HeadersBuilder
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.network.TimeoutException
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * Holds one comment and its entries, and each submit call sends them again from scratch.
 */
class CommentSubmitJob(
    private val comment: Comment,
    private val items: List<OpenLinkEntry>,
) {
    suspend fun submit(): ApiResult {
        val response = try {
            val path = AppSettings.CreateCommentPath
            val headers = HeadersBuilder.buildHeaders(CreateCommentRequest(comment, items))
            ClientHolder.client.submitForm(path, headers)
        } catch (throwable: Throwable) {
            // Returning from inside the catch skips the status handling, but finish still runs, so
            // connection failures reach the handler too.
            return finish(connectionError(throwable))
        }

        val code = response.status
        // isSuccess covers every 2xx status, so 201 goes to successResult while 409 goes to
        // errorResult.
        val result = if (code.isSuccess()) {
            successResult(response, code)
        } else {
            errorResult(response, code)
        }
        return finish(result)
    }

    // Every result goes through the shared handler before it is returned.
    private suspend fun finish(result: ApiResult): ApiResult {
        CoroutineHelper.handleResult(result)
        return result
    }

    /**
     * Branches are tested in order and the first match wins: the timeout type, then
     * platform-specific message checks, and finally the raw message or a fixed fallback when the
     * message is null.
     */
    private fun connectionError(throwable: Throwable): ApiErrorResponse = when {
        throwable is TimeoutException -> ApiErrorResponse(errorMessage = "服务器连接超时")

        // With a null message, let yields null, and null == true is false, so the branch is
        // skipped.
        throwable.message?.let { message ->
            AppSettings.isAndroid() && message.startsWith(
                "Failed to connect to"
            )
        } == true -> ApiErrorResponse(errorMessage = "服务器连接失败")

        throwable.message?.let { message ->
            AppSettings.isIos() && message.contains("Could not connect to the server")
        } == true -> ApiErrorResponse(errorMessage = "服务器连接失败")

        throwable.message?.let { message ->
            AppSettings.isIos() && message.contains("The Internet connection appears to be offline")
        } == true -> ApiErrorResponse(errorMessage = "网络连接失败")

        else -> ApiErrorResponse(errorMessage = throwable.message ?: "未知异常")
    }

    private suspend fun successResult(response: HttpResponse, code: HttpStatusCode): ApiResult {
        // A 204 response is answered with an IntegerBox holding null instead of reading a body.
        if (code == HttpStatusCode.NoContent) {
            return IntegerBox(null)
        }
        return ApiSuccessResponse(
            code = code.value,
            body = response.body<CommentWithUserSimple>()
        )
    }

    private suspend fun errorResult(response: HttpResponse, code: HttpStatusCode): ApiErrorResponse {
        // As a local function, the body is read only on the branches that call it.
        suspend fun text(): String = response.body<String>()

        val message: String = when (code) {
            // In debug mode the server text is shown, and empty text falls back to a fixed
            // message.
            HttpStatusCode.BadRequest -> if (DebugFlags.isDebug) text().ifEmpty { "400:接口错误" } else "接口错误"
            HttpStatusCode.Forbidden -> if (DebugFlags.isDebug) "403 Forbidden ${text()}" else "403 Forbidden 没有权限"
            HttpStatusCode.NotFound -> if (DebugFlags.isDebug) {
                text().ifEmpty { "404 Not Found ${response.request.url}" }
            } else {
                "404 Not Found"
            }

            // Conflict returns early with the deserialized body, bypassing the shared return
            // below, so the caller gets the conflicting data along with the code.
            HttpStatusCode.Conflict -> {
                val body = response.body<CommentWithUserSimple?>()
                return ApiErrorResponse(
                    errorMessage = "数据冲突，请重新提交",
                    code = code.value,
                    body = body
                )
            }

            HttpStatusCode.UnsupportedMediaType -> if (DebugFlags.isDebug) text().ifEmpty { "415:不支持的媒体类型" } else "远程服务错误"
            // 422 shows the server text whether or not debug is on, even if that text is empty.
            HttpStatusCode.UnprocessableEntity -> text()

            HttpStatusCode.TooManyRequests -> "尝试次数太多，请1分钟后再试"
            HttpStatusCode.InternalServerError -> if (DebugFlags.isDebug) text().ifEmpty { "500:远程服务错误" } else "远程服务错误"
            HttpStatusCode.ServiceUnavailable -> "服务器繁忙，请稍后再试"
            else -> if (DebugFlags.isDebug) text().ifEmpty { "未知错误:$code" } else "未知错误:$code"
        }
        // code.value is the numeric status, such as 404 for NotFound.
        return ApiErrorResponse(errorMessage = message, code = code.value)
    }
}
