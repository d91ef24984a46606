/*
 * Sends a POST to the STS token path through the shared client and turns the outcome into an
 * ApiResult. Thrown exceptions become ApiErrorResponse values, with fixed connection messages
 * matched per platform on Android and iOS. Success codes give either an empty IntegerBox or an
 * ApiSuccessResponse carrying the body text. Each error code maps to a fixed message, and in
 * several branches the body text replaces it when DebugFlags.isEnableDetailError is set.
 * fetchResult resolves first and then passes the finished result to CoroutineHelper.sendWithRetry.
 */
package app.account

import app.async.Dispatch
import app.check.ResponseChecks
import app.config.AppSettings
import app.config.GetAliyunSTSTokenPath
import app.content2.ErrorCode
import app.content2.HttpMethod
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.net.TimeoutException
import app.format.StringFormat
import app.reflect.TypeToken
import app.request.RequestBuilder
import app.request.setPath
import app.response.HttpResponse
import app.state.DebugFlags
import kotlin.reflect.typeOf

class AliyunStsTokenRequest {

    companion object {
        // 创建单例
        @JvmField
        val INSTANCE = AliyunStsTokenRequest()
        @JvmField
        val INSTANCE2 = AliyunStsTokenRequest()
        @JvmField
        val Fallback = AliyunStsTokenRequest()
    }

    /**
     * resolve completes before sendWithRetry sees the result, and the same object r is returned to
     * the caller.
     */
    suspend fun fetchResult(): ApiResult {
        val r = resolve()
        CoroutineHelper.sendWithRetry(r)
        return r
    }

    private suspend fun resolve(): ApiResult {
        // Any exception from building or executing the request is held here and inspected before
        // getOrThrow is reached.
        val runCatching = runCatching {
            val client = ClientHolder.client
            val path = GetAliyunSTSTokenPath

            val builder = RequestBuilder()
            builder.setMethod(HttpMethod.POST)
            builder.setPath(path)
            builder.method = HttpMethod.POST
            Dispatch(builder, client).execute()
        }

        val e = runCatching.exceptionOrNull()

        if (e != null) {
            // Timeouts are checked first, so they never reach the message matching below.
            if (e is TimeoutException) {
                return ApiErrorResponse("服务器连接超时")
            } else {
                val msg = e.message
                if (msg != null) {
                    // Android matches by prefix and iOS by substring; with no platform match, or a
                    // null message, control falls through to the raw message or the fallback text.
                    if (AppSettings.isAndroid)
                    {
                        if (msg.startsWith("Failed to connect to")) {
                            return ApiErrorResponse("服务器连接失败")
                        }
                    }
                    if (AppSettings.isIos)
                    {
                        if (msg.contains("Could not connect to the server")) {
                            return ApiErrorResponse("服务器连接失败")
                        }
                        if (msg.contains("The Internet connection appears to be offline")) {
                            return ApiErrorResponse("网络连接失败")
                        }
                    }
                }
                return ApiErrorResponse(e.message ?: "未知异常")
            }
        }

        // Cannot throw here, because the exception case has already returned.
        val apiResponse: HttpResponse = runCatching.getOrThrow()
        val code = apiResponse.errorCode()
        if (ResponseChecks.isSuccess(code)) {
            // EMPTY counts as success but returns IntegerBox(null) without reading the body.
            if (code == ErrorCode.EMPTY) {
                return IntegerBox(null)
            }
            val message = fetchText(apiResponse)
            return ApiSuccessResponse(code.code, message)
        }
        // Assigned only in some branches, where it serves as the default or fallback text.
        val errorMessage: String?
        var stBody: String? = null
        val message = when (code) {
            ErrorCode.API_ERROR -> {
                errorMessage = "接口错误"
                if (DebugFlags.isEnableDetailError) {
                    fetchText(apiResponse).ifEmpty { "400:接口错误" }
                } else errorMessage
            }

            ErrorCode.FORBIDDEN -> {
                errorMessage = "403 Forbidden 没有权限"
                if (DebugFlags.isEnableDetailError) {
                    "403 Forbidden " + fetchText(apiResponse)
                } else errorMessage
            }

            ErrorCode.NOT_FOUND -> {
                errorMessage = "404 Not Found"
                if (DebugFlags.isEnableDetailError) {
                    fetchText(apiResponse).ifEmpty { "404 Not Found " + StringFormat.describe(apiResponse) }
                } else errorMessage
            }

            // CONFLICT is the only branch that fills stBody, using the nullable read so a null
            // body stays null.
            ErrorCode.CONFLICT -> {
                stBody = fetchNullableText(apiResponse)
                "数据冲突，请重新提交"
            }

            // Here and for SERVER_ERROR, the flag off shows the generic remote-service text rather
            // than errorMessage.
            ErrorCode.UNSUPPORTED_MEDIA_TYPE -> {
                errorMessage = "415:不支持的媒体类型"
                if (DebugFlags.isEnableDetailError) {
                    fetchText(apiResponse).ifEmpty { errorMessage }
                } else "远程服务错误"
            }

            // the server's body is shown as the message as it is
            ErrorCode.BUSINESS_ERROR -> {
                fetchText(apiResponse)
            }

            ErrorCode.SERVER_ERROR -> {
                errorMessage = "500:远程服务错误"
                if (DebugFlags.isEnableDetailError) {
                    fetchText(apiResponse).ifEmpty { errorMessage }
                } else "远程服务错误"
            }

            // TOO_MANY_ATTEMPTS and BUSY ignore the debug flag and never read the body.
            ErrorCode.TOO_MANY_ATTEMPTS -> {
                "尝试次数太多，请1分钟后再试"
            }
            ErrorCode.BUSY -> {
                errorMessage = "服务器繁忙，请稍后再试"
                errorMessage
            }

            else -> {
                // The ErrorCode is interpolated through its string form, giving the prefix
                // followed by that text.
                errorMessage = "未知错误:$code"
                if (DebugFlags.isEnableDetailError) {
                    fetchText(apiResponse).ifEmpty { errorMessage }
                } else errorMessage
            }
        }
        // stBody is null for every code except CONFLICT.
        return ApiErrorResponse(message, code.code, stBody)
    }

    /**
     * If typeOf throws, the token carries a null type; the result is cast to a non-null String.
     */
    private suspend fun fetchText(apiResponse: HttpResponse): String {
        return apiResponse.apiCall().call(
            TypeToken(String::class, try { typeOf<String>() } catch (e: Throwable) { null })
        ) as String
    }

    /**
     * Differs from fetchText only in the nullable type and the String? cast, so a null body passes
     * through.
     */
    private suspend fun fetchNullableText(apiResponse: HttpResponse): String? {
        return apiResponse.apiCall().call(
            TypeToken(String::class, try { typeOf<String?>() } catch (e: Throwable) { null })
        ) as String?
    }
}
