/*
 * Performs one GET to the user-state path and turns every outcome into an ApiResult. Thrown errors
 * become ApiErrorResponse messages, non-2xx statuses map to per-code errors, and 2xx replies
 * become an IntegerBox or an ApiSuccessResponse holding the three-map body. Every result, failure
 * or success, goes to CoroutineHelper.sendWithRetry before it is returned, so callers get the
 * value that was sent. DebugFlags.enabled decides whether several error messages show the raw
 * response body.
 */
package app.account

import app.config.AppSettings
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import app.struct.OperatorData
import app.struct.StateData
import app.text.StringFormat
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

class UserStateRequest {

    companion object {
        /**
         * The class has no fields, so this and INSTANCE2 behave the same although they are
         * separate objects.
         */
        val INSTANCE: UserStateRequest = UserStateRequest()
        val INSTANCE2: UserStateRequest = UserStateRequest()
    }

    suspend fun fetchUserState(): ApiResult {
        val response = runCatching {
            ClientHolder.client.get(AppSettings.GetUserStateTransformPath)
        }.getOrElse { error ->
            val errorResult: ApiResult = if (error is HttpRequestTimeoutException) {
                ApiErrorResponse("服务器连接超时")
            } else {
                val message = error.message
                var connectionError: ApiResult? = null
                if (message != null) {
                    // Android is matched on a message prefix and iOS on substrings; a message that
                    // matches neither, or a null message, leaves connectionError null.
                    if (AppSettings.isAndroid() && message.startsWith("Failed to connect to")) {
                        connectionError = ApiErrorResponse("服务器连接失败")
                    } else if (AppSettings.isIos()) {
                        if (message.contains("Could not connect to the server")) {
                            connectionError = ApiErrorResponse("服务器连接失败")
                        } else if (message.contains("The Internet connection appears to be offline")) {
                            connectionError = ApiErrorResponse("网络连接失败")
                        }
                    }
                }
                // For example, an Android message "Failed to connect to host" gives the
                // connection-failed text; an unmatched message is passed through as is, and a null
                // message gets the fixed fallback text.
                connectionError ?: ApiErrorResponse(error.message ?: "未知异常")
            }
            CoroutineHelper.sendWithRetry(errorResult)
            // Returning here skips all status handling, so sendWithRetry runs only once on this
            // path.
            return errorResult
        }
        val status = response.status
        // isSuccess covers the 2xx range, so every other code, redirects included, takes this
        // branch.
        val result: ApiResult = if (!status.isSuccess()) {
            when (status) {
                HttpStatusCode.BadRequest -> ApiErrorResponse(
                    status.value, null,
                    if (DebugFlags.enabled) response.body<String>().ifEmpty { "400:接口错误" } else "接口错误"
                )
                HttpStatusCode.Forbidden -> ApiErrorResponse(
                    status.value, null,
                    if (DebugFlags.enabled) "403 Forbidden " + response.body<String>() else "403 Forbidden 没有权限"
                )
                HttpStatusCode.NotFound -> ApiErrorResponse(
                    status.value, null,
                    if (DebugFlags.enabled) {
                        // In debug mode an empty 404 body falls back to text built by
                        // StringFormat.responseText, so the message is never blank.
                        response.body<String>().ifEmpty { "404 Not Found ${StringFormat.responseText(response)}" }
                    } else {
                        "404 Not Found"
                    }
                )
                // 409 is the only error case that decodes the three-map body, so the caller
                // receives the conflicting data along with the message.
                HttpStatusCode.Conflict -> ApiErrorResponse(
                    status.value,
                    response.body<Triple<Map<Int, StateData>, Map<Int, OperatorData>, Map<Int, Map<Int, List<Int>>>>?>(),
                    "数据冲突，请重新提交"
                )
                HttpStatusCode.UnsupportedMediaType -> ApiErrorResponse(
                    status.value, null,
                    if (DebugFlags.enabled) response.body<String>().ifEmpty { "415:不支持的媒体类型" } else "远程服务错误"
                )
                // 422 always uses the raw body as the message, whatever the debug flag.
                HttpStatusCode.UnprocessableEntity -> ApiErrorResponse(status.value, null, response.body<String>())
                HttpStatusCode.TooManyRequests -> ApiErrorResponse(status.value, null, "尝试次数太多，请1分钟后再试")
                HttpStatusCode.InternalServerError -> ApiErrorResponse(
                    status.value, null,
                    if (DebugFlags.enabled) response.body<String>().ifEmpty { "500:远程服务错误" } else "远程服务错误"
                )
                HttpStatusCode.ServiceUnavailable -> ApiErrorResponse(status.value, null, "服务器繁忙，请稍后再试")
                else -> ApiErrorResponse(
                    status.value, null,
                    if (DebugFlags.enabled) response.body<String>().ifEmpty { "未知错误:$status" } else "未知错误:$status"
                )
            }
        } else if (status == HttpStatusCode.NoContent) {
            // A 204 carries no payload here, so its result is an IntegerBox with no value, unlike
            // the other 2xx codes.
            IntegerBox(null)
        } else {
            // Any 2xx other than 204 is read as the three-map body; a null body yields an
            // IntegerBox carrying the status code instead.
            val stateData = response.body<Triple<Map<Int, StateData>, Map<Int, OperatorData>, Map<Int, Map<Int, List<Int>>>>?>()
            // For example, a 200 whose body decodes to null yields IntegerBox(200) and not a
            // success response.
            if (stateData == null) IntegerBox(status.value) else ApiSuccessResponse(status.value, stateData)
        }
        // Both error and success results from a response reach this single send, matching the one
        // on the failure path.
        CoroutineHelper.sendWithRetry(result)
        return result
    }
}
