/*
 * Issues a GET request for the user privilege state and turns every outcome into an ApiResult: a
 * thrown exception, a 2xx response or any other status. Transport failures become ApiErrorResponse
 * messages chosen by exception type, platform and exception text. 2xx responses become an
 * IntegerBox or an ApiSuccessResponse carrying a decoded triple of maps. Other statuses become an
 * ApiErrorResponse with a status-specific message, which shows raw body text when
 * DebugFlags.isDebuggable is set. Each result goes through CoroutineHelper.sendWithRetry before it
 * is returned.
 */
package app.account

import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import app.struct.OperatorData
import model.OperatorEntry
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.config.AppSettings

/**
 * The private constructor means instances exist only through the companion's two fields.
 */
class UserPrivilegeStateRequest private constructor() {

    /**
     * Requests the user privilege state and maps the response, or the failure,
     * into an [ApiResult]. Every result is passed to [CoroutineHelper.sendWithRetry]
     * before it is returned.
     */
    suspend fun mapErrorState(): ApiResult {

        // runCatching turns any exception thrown by the request into a failed Result instead of
        // letting it propagate, so failures are mapped before the response is touched.
        val outcome = runCatching {
            ClientHolder.client.get(AppSettings.GetUserPrivilegeStateTransformPath)
        }
        val resultError: Throwable? = outcome.exceptionOrNull()

        if (resultError != null){
            // The timeout check comes first, so a timeout gets its own message on every platform.
            val result = if (resultError is HttpRequestTimeoutException) {
                ApiErrorResponse("服务器连接超时")
            } else {
                // On Android only a message starting with the connect-failure prefix is matched;
                // on iOS two substrings are matched. Any unmatched case, or a null message, falls
                // through the elvis to the raw message, or to a fixed unknown-error text. Example:
                // iOS with "Socket closed" gives the inner null, then ApiErrorResponse("Socket
                // closed").
                resultError.message?.let {
                    when {
                        AppSettings.isAndroid() && it.startsWith("Failed to connect to") -> {
                            ApiErrorResponse("服务器连接失败")
                        }
                        AppSettings.isIos() -> {
                            when {
                                it.contains("Could not connect to the server") -> {
                                    ApiErrorResponse("服务器连接失败")
                                }
                                it.contains("The Internet connection appears to be offline") -> {
                                    ApiErrorResponse("网络连接失败")
                                }
                                else -> {
                                    null
                                }
                            }
                        }
                        else -> {
                            null
                        }
                    }
                } ?: ApiErrorResponse(resultError.message ?: "未知异常")
            }
            // also sends the chosen error and then returns that same object.
            return result.also{
                CoroutineHelper.sendWithRetry(result)
            }
        }

        // getOrThrow cannot throw here, because a failed outcome has already returned above.
        val response = outcome.getOrThrow()
        val errorCode: HttpStatusCode = response.status

        return if (errorCode.isSuccess()){
            // A 204 yields IntegerBox(null) without reading the body.
            if (errorCode==HttpStatusCode.NoContent){
                IntegerBox(null)
             }else {
                    // Other 2xx bodies are decoded as a nullable triple; a null decode falls back
                    // to IntegerBox with the status, e.g. 200 with a null body gives
                    // IntegerBox(200).
                    response.body<Triple<Map<Byte, OperatorData>, Map<Int, OperatorEntry>, Map<Byte, Map<Int, List<Byte>>>>?>()?.let {
                        ApiSuccessResponse(errorCode.value, it )
                    }?: run {
                        IntegerBox(errorCode.value)
                    }
                }.also{
                    CoroutineHelper.sendWithRetry(it)
                }
        }else{
            // message is a val, so every branch of the when below must assign it exactly once for
            // this to compile.
            val message: String
            // Only the conflict response carries parsed data.
            var conflictData: Triple<Map<Byte, OperatorData>, Map<Int, OperatorEntry>, Map<Byte, Map<Int, List<Byte>>>>? = null
            when (errorCode) {
                HttpStatusCode.BadRequest->{
                    message=if (DebugFlags.isDebuggable){
                        // In debug builds the server's body text is shown, with a fixed fallback
                        // when the body is empty.
                        response.body<String>().let{ _TypeBodyParser->
                            _TypeBodyParser.ifEmpty{
                                "400:接口错误"
                            }
                        }
                    }else{
                        "接口错误"
                    }
                }
                HttpStatusCode.Forbidden->{
                    //访问资源被拒绝
                    message=if (DebugFlags.isDebuggable){
                        // Unlike the other debug branches, 403 always prefixes the body, even when
                        // it is empty.
                        response.body<String>().let{ _TypeBodyError ->
                            "403 Forbidden " + _TypeBodyError
                        }
                    }else{
                        "403 Forbidden 没有权限"
                    }

                }
                HttpStatusCode.NotFound->{
                    //接口不存在
                    message=if (DebugFlags.isDebuggable){
                        response.body<String>().let{ _TypeBodyError ->
                            _TypeBodyError.ifEmpty{
                                "404 Not Found ${response.request.url}"
                            }
                        }
                    }else{
                        "404 Not Found"
                    }
                }

                // Only this branch fills conflictData, decoding the body into the same triple type
                // as a success response.
                HttpStatusCode.Conflict->{
                    //提交的数据与冲突
                    conflictData = response.body<Triple<Map<Byte, OperatorData>, Map<Int, OperatorEntry>, Map<Byte, Map<Int, List<Byte>>>>?>()
                    message="数据冲突，请重新提交"
                }
                // A 422 in debug returns the body unchanged, with no fallback for an empty body.
                HttpStatusCode.UnprocessableEntity->{
                    message=if (DebugFlags.isDebuggable){
                        response.body<String>()
                    }else{
                        "远程服务器错误"
                    }
                }
                HttpStatusCode.UnsupportedMediaType->{
                    //不支持请求类型
                    message=if (DebugFlags.isDebuggable){
                        response.body<String>().let{ _TypeBodyError ->
                            _TypeBodyError.ifEmpty{
                                "415:不支持的媒体类型"
                            }
                        }
                    }else{
                        "远程服务器错误"
                    }
                }
                // 429 and 503 use fixed messages in every build and never read the body.
                HttpStatusCode.TooManyRequests->{
                    //接口调用频率达到限制
                    message="尝试次数太多，请1分钟后再试"
                }
                HttpStatusCode.ServiceUnavailable->{
                    message="服务器繁忙，请稍后再试"
                }
                HttpStatusCode.InternalServerError->{
                    //服务器内部错误
                    message =if (DebugFlags.isDebuggable){
                        response.body<String>().let{ _TypeBodyError ->
                            _TypeBodyError.ifEmpty{
                                "500:远程服务器错误"
                            }
                        }
                    }else{
                        "远程服务器错误"
                    }
                    }
                else ->{
                    // The status's string form is embedded in the message, so unlisted codes stay
                    // identifiable in both builds.
                    message=if (DebugFlags.isDebuggable){
                        response.body<String>().let{ _TypeBodyError ->
                            _TypeBodyError.ifEmpty{
                                "未知错误:${errorCode}"
                            }
                        }
                     }else{
                        "未知错误:${errorCode}"
                    }
                }
            }

            // The error carries the status code, the conflict data (null for every status except
            // 409) and the message, and is sent before it is returned.
            ApiErrorResponse(errorCode.value,conflictData,message).also{
                CoroutineHelper.sendWithRetry(it)
            }
        }


    }

    /**
     * The class holds no fields, so primary and secondary behave identically.
     */
    companion object {
        @JvmField
        val primary = UserPrivilegeStateRequest()

        @JvmField
        val secondary = UserPrivilegeStateRequest()
    }

}
