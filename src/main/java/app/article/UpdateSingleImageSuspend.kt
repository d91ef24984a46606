/*
 * Sends one Content to the update-image endpoint and turns the outcome into an ApiResult. The
 * content is serialized to JSON and posted as a single form field. runCatching catches anything
 * thrown while sending; handleResponse maps HTTP statuses to success or error objects, and
 * handleFailure maps exceptions to error messages. The folded result then goes to sendWithRetry.
 */
package app.article

import app.cache.relation.ContentWithAuthors
import app.config.AppSettings
import app.config.AppSettings.isAndroid
import app.config.AppSettings.isIos
import app.config.SerialModules
import app.entity.Content
import app.http.ClientHolder
import app.http.EmptyFormParameters
import app.http.sendWithRetry
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags.isDebug
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.isSuccess

/**
 * 更新单张图片
 */
suspend fun updateSingleImageSuspend(content: Content) = runCatching {
    val params = Parameters.build {
        append("content", SerialModules.json.encodeToString(Content.serializer(), content))
    }
    ClientHolder.instance.submitForm(
        AppSettings.UpdateSingleImagePath,
        // On iOS an empty form is replaced by a shared placeholder
        if (params.isEmpty() && isIos) EmptyFormParameters else params
    )
}.fold(
    onSuccess = { handleResponse(it) },
    onFailure = { handleFailure(it) }
).also {
    // Runs for every folded result, success or error.
    sendWithRetry(it)
}

/**
 * Runs inside fold's onSuccess, outside runCatching, so a body that fails to deserialize throws
 * out of updateSingleImageSuspend instead of reaching handleFailure.
 */
private suspend fun handleResponse(response: HttpResponse): ApiResult {
    val code = response.status
    return if (code.isSuccess()) {
        // A 204 response reads no body and yields IntegerBox(null), so no deserialization is
        // attempted.
        if (code == HttpStatusCode.NoContent) {
            IntegerBox(null)
        } else {
            val body = response.body<ContentWithAuthors>()
            ApiSuccessResponse(code = code.value, body = body)
        }
    } else {
        val errorCode = code
        var body: ContentWithAuthors? = null
        // For most codes, debug builds show the server's body text (or a fallback when it is
        // empty), while other builds show a fixed message.
        val errorMessage = when (errorCode) {
            HttpStatusCode.UnsupportedMediaType -> if (isDebug) {
                response.body<String>().ifEmpty { "415:不支持的媒体类型" }
            } else "远程服务错误"

            HttpStatusCode.BadRequest -> if (isDebug) {
                response.body<String>().ifEmpty { "400:接口错误" }
            } else "接口错误"

            HttpStatusCode.Forbidden -> if (isDebug) {
                "403 Forbidden ${response.body<String>()}"
            } else {
                "403 Forbidden 没有权限"
            }

            HttpStatusCode.NotFound -> if (isDebug) {
                response.body<String>().ifEmpty { "404 Not Found ${response.describe()}" }
            } else {
                "404 Not Found"
            }

            HttpStatusCode.Conflict -> {
                // Conflict is the only branch that fills body, so a 409 returns the server's
                // ContentWithAuthors alongside the resubmit message.
                body = response.body<ContentWithAuthors?>()
                "数据冲突，请重新提交"
            }

            // A 422 always passes the raw server text through, whatever the debug flag.
            HttpStatusCode.UnprocessableEntity -> response.body<String>()

            HttpStatusCode.ServiceUnavailable -> "服务器繁忙，请稍后再试"
            HttpStatusCode.TooManyRequests -> "尝试次数太多，请1分钟后再试"
            HttpStatusCode.InternalServerError -> if (isDebug)
                response.body<String>().ifEmpty { "500:远程服务错误" }
            else "远程服务错误"

            else -> if (isDebug) {
                // Unlisted codes fall back to a message built from the status code's string form.
                response.body<String>().ifEmpty { "未知错误:$errorCode" }
            } else {
                "未知错误:$errorCode"
            }
        }
        ApiErrorResponse(code = errorCode.value, body = body, errorMessage = errorMessage)
    }
}

/**
 * Checks run in order: the matched type first, then a null message, then platform-specific message
 * text. Anything else returns the exception's own message.
 */
private fun handleFailure(throwable: Throwable): ApiResult {
    return when (throwable) {
        is Aa.a_2 -> ApiErrorResponse(errorMessage = "服务器连接超时")
        else -> {
            val message = throwable.message

            when {
                message == null -> ApiErrorResponse(errorMessage = "未知异常")
                // Android matches by prefix, but iOS matches a substring anywhere in the message.
                isAndroid && message.startsWith("Failed to connect to") ->
                    ApiErrorResponse(errorMessage = "服务器连接失败")

                isIos && message.contains("Could not connect to the server") ->
                    ApiErrorResponse(errorMessage = "服务器连接失败")

                isIos && message.contains("The Internet connection appears to be offline") ->
                    ApiErrorResponse(errorMessage = "网络连接失败")

                else -> ApiErrorResponse(errorMessage = message)
            }
        }
    }
}
