/*
 * Runs a GET against the configured health path and turns the outcome into an ApiResult. A thrown
 * exception from building or executing the request becomes an error response, chosen by exception
 * type and platform-specific message text. Otherwise the HTTP status decides the result:
 * non-success statuses become error responses, 204 becomes an empty response, and anything else
 * becomes a success response. Every result is passed to CoroutineHelper.sendWithRetry before it is
 * returned.
 */
package app.account

import A.StringUtils
import A0.Dispatch
import Aa.RequestTimeoutException
import Ib.StringSearch
import Ib.StringSearch2
import J8.ClientHolder
import J8.CoroutineHelper
import La.RequestBuilder
import La.url
import Q8.ApiEmptyResponse
import Q8.ApiErrorResponse
import Q8.ApiResult
import Q8.ApiSuccessResponse
import Qa.ErrorCode
import Qa.HttpMethod
import a6.ResponseChecks
import fb.TypeInfo
import app.config.AppSettings
import app.state.DebugFlags
import kotlin.reflect.typeOf

/**
 * The class holds no state, so PRIMARY and SECONDARY behave identically.
 */
class HealthCheckRequest {
    companion object {
        @JvmField
        val PRIMARY = HealthCheckRequest()

        @JvmField
        val SECONDARY = HealthCheckRequest()
    }

    suspend fun checkHealth(): ApiResult {
        // Any exception thrown while reading the client or settings, or while executing the
        // request, lands in getOrElse below.
        val httpResponse = kotlin.runCatching {
            val clientInfo = ClientHolder.client
            val healthPathWithSuffix = AppSettings.HealthPath
            Dispatch(RequestBuilder().also {
                it.url(healthPathWithSuffix)
                it.method = HttpMethod.GET
            }, clientInfo).execute()
        }.getOrElse { error ->
            val errorMsg = error.message

            val errorResponse = when {
                error is RequestTimeoutException -> ApiErrorResponse<Unit>("服务器连接超时")
                // A null message skips the text-matching branches, which need a non-null errorMsg
                // to search.
                errorMsg == null -> ApiErrorResponse<Unit>(errorMessage = error.message ?: "未知异常")
                // Message matching depends on the platform: Android is checked with a
                // case-insensitive prefix match, iOS with case-insensitive substring matches.
                AppSettings.isAndroid() && StringSearch.startsWith(
                    errorMsg,
                    "Failed to connect to",
                    false
                ) -> ApiErrorResponse<Unit>("服务器连接失败")

                AppSettings.isIos() && StringSearch2.contains(
                    errorMsg,
                    "Could not connect to the server",
                    false
                ) -> ApiErrorResponse<Unit>("服务器连接失败")

                AppSettings.isIos() && StringSearch2.contains(
                    errorMsg,
                    "The Internet connection appears to be offline",
                    false
                ) -> ApiErrorResponse<Unit>("网络连接失败")

                else -> ApiErrorResponse<Unit>(errorMessage = error.message ?: "未知异常")
            }
            // Failure returns early, so the status handling below runs only when a response was
            // received.
            return errorResponse.also { CoroutineHelper.sendWithRetry(it) }
        }

        val statusCode = httpResponse.status
        // Branch order matters. A 204 response would normally count as a success, so the success
        // check runs first and 204 is only separated out in the second branch.
        val result: ApiResult = when {
            !ResponseChecks.isSuccess(statusCode) -> {
                // Only a conflict carries the response body along as data.
                var data: Unit? = null
                // With debug flags on, the server's own error text is shown where it has one.
                val errorMessage = when (statusCode) {
                    // In debug mode the body text replaces the generic message, and the fallback
                    // is used only when the body is empty.
                    ErrorCode.BAD_REQUEST -> if (DebugFlags.enabled) {
                        (httpResponse.call.body(typeInfoOf<String>()) as String).ifEmpty { "400:接口错误" }
                    } else {
                        "接口错误"
                    }

                    ErrorCode.FORBIDDEN -> if (DebugFlags.enabled) {
                        "403 Forbidden " + (httpResponse.call.body(typeInfoOf<String>()) as String)
                    } else {
                        "403 Forbidden 没有权限"
                    }

                    ErrorCode.NOT_FOUND -> if (DebugFlags.enabled) {
                        (httpResponse.call.body(typeInfoOf<String>()) as String).ifEmpty {
                            "404 Not Found " + StringUtils.describeResponse(httpResponse)
                        }
                    } else {
                        "404 Not Found"
                    }

                    ErrorCode.CONFLICT -> {
                        // The body is decoded as Unit? and carried as the error's data; every
                        // other status leaves data null.
                        data = httpResponse.call.body(typeInfoOf<Unit?>()) as Unit?
                        "数据冲突，请重新提交"
                    }

                    ErrorCode.UNSUPPORTED_MEDIA_TYPE -> if (DebugFlags.enabled) {
                        (httpResponse.call.body(typeInfoOf<String>()) as String).ifEmpty { "415:不支持的媒体类型" }
                    } else {
                        "远程服务错误"
                    }

                    // This case ignores DebugFlags and always uses the raw body, even when it is
                    // empty.
                    ErrorCode.UNPROCESSABLE_ENTITY -> httpResponse.call.body(typeInfoOf<String>()) as String

                    ErrorCode.TOO_MANY_REQUESTS -> "尝试次数太多，请1分钟后再试"

                    ErrorCode.INTERNAL_SERVER_ERROR -> if (DebugFlags.enabled) {
                        (httpResponse.call.body(typeInfoOf<String>()) as String).ifEmpty { "500:远程服务错误" }
                    } else {
                        "远程服务错误"
                    }

                    ErrorCode.SERVICE_UNAVAILABLE -> "服务器繁忙，请稍后再试"

                    else -> if (DebugFlags.enabled) {
                        (httpResponse.call.body(typeInfoOf<String>()) as String).ifEmpty { "未知错误:$statusCode" }
                    } else {
                        "未知错误:$statusCode"
                    }
                }
                // For example, a 403 with debug off yields an ApiErrorResponse carrying 403, null
                // data and the fixed forbidden text.
                ApiErrorResponse<Unit>(statusCode.value, data, errorMessage)
            }

            statusCode == ErrorCode.NO_CONTENT -> ApiEmptyResponse(null)

            else -> ApiSuccessResponse<Unit>(
                statusCode.value,
                httpResponse.call.body(typeInfoOf<Unit>()) as Unit
            )
        }
        CoroutineHelper.sendWithRetry(result)
        return result
    }

    /**
     * If typeOf throws, the kotlin type falls back to null, so the TypeInfo carries only the
     * class.
     */
    private inline fun <reified T> typeInfoOf(): TypeInfo =
        TypeInfo(T::class, try { typeOf<T>() } catch (e: Throwable) { null })
}
