/*
 * Posts a cash-out request to the backend and turns every outcome into an ApiResult: a failed
 * call, a 204, any other 2xx, or an error status. Exceptions from the post become user-facing
 * messages, and error statuses become messages that, for several codes, include the response body
 * only when DebugFlags.isDebug is set. Each result is passed to CoroutineHelper.sendWithRetry
 * before it is returned. The object keeps no state and takes its client, path and platform checks
 * from ClientHolder and BackendEnvironment.
 */
package app.account

import app.async.TimeoutException
import app.config.BackendEnvironment
import app.entity.UserBalance
import app.entity.UserCashOut
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess

object CashOutRequest{

    suspend fun submitCashOut(request: UserCashOut): ApiResult<Pair<UserBalance, UserCashOut?>> {
        // runCatching wraps only the network call; the body reads further down sit outside it, so
        // an exception while decoding goes to the caller instead of becoming an ApiErrorResponse.
        val result = runCatching {
            ClientHolder.client.post(BackendEnvironment.PostCashOutPath) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        }
        // The getOrElse block returns from submitCashOut itself, so the code after it only runs
        // with a real response.
        val response = result.getOrElse {
            // TimeoutException is matched by type, and every other exception by its message text.
            // The platform check keeps an Android message from matching on iOS and the reverse: on
            // iOS, "The Internet connection appears to be offline" gives the network-failure text,
            // not the server-failure one.
            val errorMessage = when (it) {
                is TimeoutException -> {
                    "服务器连接超时"
                }
                else -> {
                    // Connection failures are reported with platform-specific messages
                    when {
                        it.message?.startsWith("Failed to connect to") == true && BackendEnvironment.isAndroid() -> {
                            "服务器连接失败"
                        }

                        it.message?.contains("Could not connect to the server") == true && BackendEnvironment.isIos() -> {
                            "服务器连接失败"
                        }

                        it.message?.contains("The Internet connection appears to be offline") == true && BackendEnvironment.isIos() -> {
                            "网络连接失败"
                        }

                        else -> {
                            // Uses the raw exception message, or a fixed text when the message is
                            // null.
                            it.message ?: "未知异常"
                        }
                    }
                }
            }
            val response = ApiErrorResponse<Pair<UserBalance, UserCashOut?>>(errorMessage = errorMessage)
            CoroutineHelper.sendWithRetry(response)
            return response
        }
        val code = response.status
        if (code.isSuccess()){
            // A 204 has no body, so it becomes an ApiEmptyResponse and nothing is decoded.
            if (code==HttpStatusCode.NoContent) {
                val response = ApiEmptyResponse<Pair<UserBalance, UserCashOut?>>(null)
                CoroutineHelper.sendWithRetry(response)
                return response
            }else{
                // Any other 2xx, such as 200 or 201, decodes the body as the pair and keeps the
                // status code.
                return  ApiSuccessResponse(code.value, response.body<Pair<UserBalance, UserCashOut?>>()).also {
                    CoroutineHelper.sendWithRetry(it)
                }
            }
        }else{
            // Only a conflict response carries a body that is passed on with the error
            var conflictData: Pair<UserBalance, UserCashOut?>? = null
            // In debug builds, several branches show the raw body; ifEmpty puts in a fixed text
            // when the server sent an empty body.
            val errorMessage = when(code){
                HttpStatusCode.BadRequest -> {
                    if (DebugFlags.isDebug) {
                        response.body<String>().ifEmpty { "400:接口错误" }
                    }else{
                        "接口错误"
                    }
                }
                HttpStatusCode.Forbidden -> {
                    if (DebugFlags.isDebug) {
                        "403 Forbidden " + response.body<String>()
                    }else{
                        "403 Forbidden 没有权限"
                    }
                }
                HttpStatusCode.NotFound -> {
                    if (DebugFlags.isDebug) {
                        response.body<String>().ifEmpty { "404 Not Found ${response.request.url}" }
                    }else{
                        "404 Not Found"
                    }
                }
                HttpStatusCode.Conflict -> {
                    // Decoded as a nullable pair, so a conflict with a null body still leaves
                    // conflictData null.
                    conflictData = response.body<Pair<UserBalance, UserCashOut?>?>()
                    "数据冲突，请重新提交"
                }
                HttpStatusCode.UnsupportedMediaType -> {
                    if (DebugFlags.isDebug) {
                        response.body<String>().ifEmpty { "415:不支持的媒体类型" }
                    }else{
                        "远程服务错误"
                    }
                }
                // A 422 always shows the server's body, in debug and release builds alike.
                HttpStatusCode.UnprocessableEntity -> {
                    response.body<String>()
                }
                HttpStatusCode.TooManyRequests ->{
                    "尝试次数太多，请1分钟后再试"
                }
                HttpStatusCode.InternalServerError->{
                    if (DebugFlags.isDebug) {
                        response.body<String>().ifEmpty { "500:远程服务错误" }
                    }else{
                        "远程服务错误"
                    }
                }
                HttpStatusCode.ServiceUnavailable->{
                    "服务器繁忙，请稍后再试"
                }
                else -> {
                    if (DebugFlags.isDebug) {
                        response.body<String>().ifEmpty { "未知错误:$code" }
                    }else{
                        "未知错误:$code"
                    }
                }
            }
            // conflictData is non-null only after the 409 branch; every other status sends null
            // with its message.
            return ApiErrorResponse(code.value, conflictData, errorMessage).also {
                CoroutineHelper.sendWithRetry(it)
            }
        }
    }
}
