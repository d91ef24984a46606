/*
 * Builds a request to the content-state path, sends it with the shared client, and turns the reply
 * or any thrown failure into an ApiResult, which is then handed to CoroutineHelper.sendWithRetry.
 * Status codes that a6.g.A rejects become an ApiErrorResponse with a message chosen per code.
 * Accepted codes give an ApiSuccessResponse when the body parses to the map triple, and an
 * IntegerBox otherwise. Exceptions become connection messages picked by platform and message text.
 */
package app.account

import A0.Z_2
import Qa.F_2
import Qa.I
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
import kotlin.reflect.typeOf

/**
 * Parsed body shape: three maps keyed by Int, the last holding nested Int lists.
 */
private typealias ApiResultJson = Triple<Map<Int, StateData>, Map<Int, OperatorData>, Map<Int, Map<Int, List<Int>>>>

// Reads the call's body as T; the runtime type is left out when it cannot be built.
private suspend inline fun <reified T> wa.f_2.fetch(): T {
    // typeOf can throw for some T, so null is passed and the read falls back to the class alone.
    val type = try {
        typeOf<T>()
    } catch (e: Throwable) {
        null
    }
    return a(fb.a_2(T::class, type)) as T
}

class ContentStateRequest {
    companion object {
        val INSTANCE = ContentStateRequest()
        val INSTANCE2 = ContentStateRequest()
        val Retry = ContentStateRequest()
    }

    /**
     * Only failures from building and sending reach getOrElse, since map does not catch and a
     * throw while reading the body leaves this function.
     */
    suspend fun mapRequestResult(): ApiResult =
        runCatching {
            val client = ClientHolder.client
            val builder = La.c_2()
            La.d_2.a(builder, AppSettings.GetContentStateTransformPath)
            builder.d(F_2.b)
            Z_2(builder, client).q()
        }.map {
            val respErrorCode = it.f()
            if (!a6.g.A(respErrorCode)) {
                val errorMsg = when (respErrorCode) {
                    // With typedErrors off, the fixed text is used and the body is not read.
                    I.A -> if (DebugFlags.typedErrors) it.h0().fetch<String>().ifEmpty { "400:接口错误" } else "接口错误"
                    I.C -> if (DebugFlags.typedErrors) "403 Forbidden ${it.h0().fetch<String>()}" else "403 Forbidden 没有权限"
                    I.F -> if (DebugFlags.typedErrors) it.h0().fetch<String>().ifEmpty { "404 Not Found ${StringFormat.describe(it)}" } else "404 Not Found"
                    I.G -> "数据冲突，请重新提交"
                    I.X -> if (DebugFlags.typedErrors) it.h0().fetch<String>().ifEmpty { "415:不支持的媒体类型" } else "远程服务错误"
                    // This code returns the body text whatever the flag says.
                    I.Y -> it.h0().fetch<String>()

                    I.Z -> "尝试次数太多，请1分钟后再试"
                    I.k0 -> if (DebugFlags.typedErrors) it.h0().fetch<String>().ifEmpty { "500:远程服务错误" } else "远程服务错误"
                    I.l0 -> "服务器繁忙，请稍后再试"

                    else -> if (DebugFlags.typedErrors) it.h0().fetch<String>().ifEmpty { "未知错误:$respErrorCode" } else "未知错误:$respErrorCode"
                }
                // Only I.G carries a parsed body inside the error.
                val errorBody = when (respErrorCode) {
                    I.G -> it.h0().fetch<ApiResultJson?>()
                    else -> null
                }
                ApiErrorResponse(respErrorCode.a, errorBody, errorMsg)
            } else when (respErrorCode) {
                // I.d skips the body; other codes give IntegerBox with the code when the body
                // parses to null.
                I.d -> IntegerBox(null)
                else -> it.h0().fetch<ApiResultJson?>()
                    ?.let { ApiSuccessResponse(respErrorCode.a, it) }
                    ?: IntegerBox(respErrorCode.a)
            }
        }.getOrElse {
            when (it) {
                is Aa.a_2 -> ApiErrorResponse("服务器连接超时")
                else -> ApiErrorResponse(when {
                    // For example, on Android "Failed to connect to host" matches here; unmatched
                    // failures use their own message, then fixed text.
                    it.message?.let { m ->
                        AppSettings.isAndroid() && m.startsWith("Failed to connect to")
                                || AppSettings.isIos() && m.contains("Could not connect to the server")
                    } == true -> "服务器连接失败"
                    it.message?.let { m ->
                        AppSettings.isIos() && "The Internet connection appears to be offline" in m
                    } == true -> "网络连接失败"
                    else -> null
                } ?: it.message ?: "未知异常")
            }
        }.also { CoroutineHelper.sendWithRetry(it) }
}
