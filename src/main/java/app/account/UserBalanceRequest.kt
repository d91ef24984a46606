/*
 * Requests the current user's balance by posting a form through the shared client and turns the
 * outcome into one ApiResult. A 2xx status gives a success result with the decoded UserBalance, or
 * an empty result when the body decodes to null. Other statuses give an error result whose message
 * depends on the status and on DebugFlags.ENABLE_DEBUG_LOGS. Thrown exceptions give an error
 * result whose message is chosen by exception type and platform-specific message text. Both
 * branches hand their result to CoroutineHelper.sendWithRetry before returning it.
 */
package app.account

import api.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import app.entity.UserBalance
import app.http.ClientHolder
import app.http.CoroutineHelper
import net.EmptyFormFallback
import app.config.AppSettings

object UserBalanceRequest {

    /**
     * Posts the balance request and maps transport failures and response statuses to an
     * [ApiResult]. Every result is passed to [CoroutineHelper.sendWithRetry] before it is returned.
     */
    suspend fun fetchBalance(): ApiResult<*> {
        // runCatching routes anything thrown by submitForm, such as timeouts and connection
        // errors, into onFailure instead of letting it propagate.
        return runCatching {
            ClientHolder.client.submitForm(
                AppSettings.GetUserBalancePath,
                // On iOS an empty form is replaced by a fallback parameter set
                Parameters.build { }.let {
                    // Nothing is added inside the builder, so the set is always empty: iOS always
                    // sends the fallback parameters, and other platforms send an empty form.
                    if (it.isEmpty() && AppSettings.isIos()) EmptyFormFallback.parameters else it
                }
            )
        }.fold(
            onSuccess = { response ->
                val status = response.status
                val apiResult: ApiResult<*> = if (status.isSuccess()) {
                    // A 200 reads the body the same way as every other 2xx status.
                    if (status == HttpStatusCode.OK) {
                        // The elvis operator turns a null body into an empty result, so a 200 with
                        // a null body becomes ApiEmptyResponse(200).
                        response.body<UserBalance?>()?.let { ApiSuccessResponse(status.value, it) } ?: ApiEmptyResponse(status.value)
                    } else {
                        val body = response.body<UserBalance?>()
                        if (body == null) {
                            ApiEmptyResponse(status.value)
                        } else {
                            ApiSuccessResponse(status.value, body)
                        }
                    }
                } else {
                    // errorBody is assigned only in the Conflict branch, so only a 409 carries a
                    // decoded body into the error result.
                    var errorBody: UserBalance? = null
                    // In debug mode, most branches read the raw body text, and ifEmpty substitutes
                    // a fixed message when that text is empty.
                    val errorMessage = when (status) {
                        HttpStatusCode.BadRequest ->
                            if (DebugFlags.ENABLE_DEBUG_LOGS) {
                                response.body<String>().ifEmpty { "400:接口错误" }
                            } else {
                                "接口错误"
                            }

                        // The debug text is concatenated without an emptiness check, so an empty
                        // body leaves only the prefix and its trailing space.
                        HttpStatusCode.Forbidden ->
                            if (DebugFlags.ENABLE_DEBUG_LOGS) {
                                "403 Forbidden " + response.body<String>()
                            } else {
                                "403 Forbidden 没有权限"
                            }

                        HttpStatusCode.NotFound ->
                            if (DebugFlags.ENABLE_DEBUG_LOGS) {
                                response.body<String>().ifEmpty { "404 Not Found ${response.request.url}" }
                            } else {
                                "404 Not Found"
                            }

                        HttpStatusCode.Conflict -> {
                            // A 409 body is decoded as UserBalance rather than read as text, and
                            // the message stays fixed.
                            errorBody = response.body<UserBalance?>()
                            "数据冲突，请重新提交"
                        }

                        HttpStatusCode.UnsupportedMediaType ->
                            if (DebugFlags.ENABLE_DEBUG_LOGS) {
                                response.body<String>().ifEmpty { "415:不支持的媒体类型" }
                            } else {
                                "远程服务错误"
                            }

                        // A 422 returns the raw body text in every mode, even when that text is
                        // empty.
                        HttpStatusCode.UnprocessableEntity -> response.body<String>()

                        // This message is fixed and the body is never read, as with 503 below.
                        HttpStatusCode.TooManyRequests -> "尝试次数太多，请1分钟后再试"

                        HttpStatusCode.InternalServerError ->
                            if (DebugFlags.ENABLE_DEBUG_LOGS) {
                                response.body<String>().ifEmpty { "500:远程服务错误" }
                            } else {
                                "远程服务错误"
                            }

                        HttpStatusCode.ServiceUnavailable -> "服务器繁忙，请稍后再试"

                        else ->
                            if (DebugFlags.ENABLE_DEBUG_LOGS) {
                                // A status with no branch of its own, such as 418, has its string
                                // form embedded in the fallback message.
                                response.body<String>().ifEmpty { "未知错误:$status" }
                            } else {
                                "未知错误:$status"
                            }
                    }
                    ApiErrorResponse(status.value, errorBody, errorMessage)
                }

                apiResult.also {
                    // also returns apiResult unchanged, so it becomes the fold result after being
                    // handed to sendWithRetry.
                    CoroutineHelper.sendWithRetry(it)
                }
            },
            onFailure = { error ->
                val errorMessage = when {
                    // The checks run in order, and the == true comparisons make a null message
                    // count as no match. For example, "Failed to connect to" matches only on
                    // Android, so on iOS it falls through.
                    error is HttpRequestTimeoutException -> "服务器连接超时"
                    error.message?.let { AppSettings.isAndroid() && it.startsWith("Failed to connect to") } == true -> "服务器连接失败"
                    error.message?.let { AppSettings.isIos() && it.contains("Could not connect to the server") } == true -> "服务器连接失败"
                    error.message?.let { AppSettings.isIos() && it.contains("The Internet connection appears to be offline") } == true -> "网络连接失败"
                    else -> error.message ?: "未知异常"
                }
                ApiErrorResponse(errorMessage).also {
                    // This error result is built from the message alone, without a status code.
                    CoroutineHelper.sendWithRetry(it)
                }
            }
        )
    }
}
