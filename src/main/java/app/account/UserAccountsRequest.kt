/*
 * Sends one form request through the shared API client to a configured path and turns the outcome
 * into an ApiResult. If the call throws, the exception becomes an ApiErrorResponse whose message
 * depends on the exception type and the platform. If a response arrives, its status picks either a
 * success that carries a decoded account list or an error with a fixed or debug-only message. Both
 * paths pass the result to sendWithRetry before returning it.
 */
package app.account

import app.config.AppSettings
import app.entity.UserAccount
import app.http.ClientHolder
import app.http.FormDefaults
import app.http.sendWithRetry
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.forms.submitForm
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.isSuccess

// Fetches the user's accounts and maps the outcome of the request into an API result.
object UserAccountsRequest {

    suspend fun getUserAccounts(): ApiResult {
        val r = try {
            val path = AppSettings.GetUserAccountsPath
            // The builder adds nothing, so the form is always empty and iOS always gets
            // FormDefaults.iosParameters.
            val parameters = Parameters.build { }
            ClientHolder.apiClient.submitForm(
                url = path,
                // iOS gets a placeholder form instead of an empty one
                formParameters = if (parameters.isEmpty() && AppSettings.isIos()) FormDefaults.iosParameters else parameters
            )
        } catch (e: Throwable) {
            val failure = if (e is HttpRequestTimeoutException) {
                ApiErrorResponse(errorMessage = "服务器连接超时")
            } else {
                val message = e.message
                // Branch order matters: the Android prefix check runs first, then any other
                // non-iOS platform stops at null before the iOS-only substring checks.
                val knownMessage = when {
                    message == null -> null
                    AppSettings.isAndroid() && message.startsWith("Failed to connect to") -> "服务器连接失败"
                    !AppSettings.isIos() -> null
                    message.contains("Could not connect to the server") -> "服务器连接失败"
                    message.contains("The Internet connection appears to be offline") -> "网络连接失败"
                    else -> null
                }
                // The message is chosen in order: a recognised text, then the raw exception
                // message, then a fixed unknown-error text.
                ApiErrorResponse(errorMessage = knownMessage ?: e.message ?: "未知异常")
            }
            sendWithRetry(failure)
            // Returning early means the status mapping below runs only when a response was
            // actually received.
            return failure
        }

        val status = r.status
        val apiResult = if (status.isSuccess()) {
            // A 204 response has no body to decode, so it yields IntegerBox(null). Any other 2xx
            // status, such as 201, is decoded as an account list.
            if (status == HttpStatusCode.NoContent) {
                IntegerBox(null)
            } else {
                val accounts = r.body<List<UserAccount>>()
                ApiSuccessResponse(status.value, accounts)
            }
        } else when (status) {
            HttpStatusCode.BadRequest -> ApiErrorResponse(
                code = status.value,
                errorMessage = if (DebugFlags.enabled) {
                    // In debug mode the raw body is shown, with a status-tagged fallback if it is
                    // empty. Otherwise a fixed text is used. The 404, 415, 500 and default
                    // branches follow the same pattern.
                    r.body<String>().ifEmpty { "400:接口错误" }
                } else {
                    "接口错误"
                }
            )

            HttpStatusCode.Forbidden -> ApiErrorResponse(
                code = status.value,
                errorMessage = if (DebugFlags.enabled) {
                    "403 Forbidden ${r.body<String>()}"
                } else {
                    "403 Forbidden 没有权限"
                }
            )

            HttpStatusCode.NotFound -> ApiErrorResponse(
                code = status.value,
                errorMessage = if (DebugFlags.enabled) {
                    // The fallback interpolates the response object's string form.
                    r.body<String>().ifEmpty { "404 Not Found $r" }
                } else {
                    "404 Not Found"
                }
            )

            // A conflict response has its body decoded as a nullable account list and attached to
            // the error, whatever the debug flag.
            HttpStatusCode.Conflict -> ApiErrorResponse(
                code = status.value,
                body = r.body<List<UserAccount>?>(),
                errorMessage = "数据冲突，请重新提交"
            )

            HttpStatusCode.UnsupportedMediaType -> ApiErrorResponse(
                code = status.value,
                errorMessage = if (DebugFlags.enabled) {
                    r.body<String>().ifEmpty { "415:不支持的媒体类型" }
                } else {
                    "远程服务错误"
                }
            )

            // A 422 response always uses the raw body text as the message, even when debug mode is
            // off.
            HttpStatusCode.UnprocessableEntity -> ApiErrorResponse(
                code = status.value,
                errorMessage = r.body<String>()
            )

            HttpStatusCode.TooManyRequests -> ApiErrorResponse(
                code = status.value,
                errorMessage = "尝试次数太多，请1分钟后再试"
            )

            HttpStatusCode.InternalServerError -> ApiErrorResponse(
                code = status.value,
                errorMessage = if (DebugFlags.enabled) {
                    r.body<String>().ifEmpty { "500:远程服务错误" }
                } else {
                    "远程服务错误"
                }
            )

            HttpStatusCode.ServiceUnavailable -> ApiErrorResponse(
                code = status.value,
                errorMessage = "服务器繁忙，请稍后再试"
            )

            else -> ApiErrorResponse(
                code = status.value,
                errorMessage =
                    if (DebugFlags.enabled) {
                        r.body<String>().ifEmpty { "未知错误:$status" }
                    } else {
                        "未知错误:$status"
                    }
            )
        }
        // Each received response, whether success or error, is passed to sendWithRetry, as
        // failures are in the catch block.
        sendWithRetry(apiResult)
        return apiResult
    }

}
