package app.account

import app.async.TimeoutException
import app.config.AppSettings
import app.entity2.Payment
import app.entity2.PaymentDetail
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import app.util.StringFormat
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class AlipayOrderRequest {

    companion object {
        /**
         * The class holds no fields, so this single shared instance carries no state from one call
         * to the next.
         */
        val INSTANCE = AlipayOrderRequest()

    }


    /**
     * Sends the Alipay order-string request for a payment
     * and turns the outcome into an ApiResult.
     */
    suspend fun requestOrderResult(payment: Payment<PaymentDetail>? ): ApiResult {
        // runCatching turns any exception thrown while building or executing the request, such as
        // a timeout or a refused connection, into a failed Result, so the failure is returned as
        // an ApiErrorResponse instead of being thrown to the caller.
        val result = runCatching {
            val request = HttpRequestBuilder()
            request.method = HttpMethod.Post
            request.url( AppSettings.GetAlipayOrderStrPath)
            request.contentType(ContentType.Application.Json)
            request.setBody(payment)
            request.method = HttpMethod.Post

            // The statement runs on the shared client from ClientHolder; the response body is not
            // read here but later, through call.body in the status branches.
            HttpStatement(request, ClientHolder.client).execute()
        }
        val exception = result.exceptionOrNull()

        if (exception != null) {
            // A TimeoutException gets a fixed message; every other exception is matched on its
            // message text, and the checks differ by platform.
            val apiResult = when (exception) {
                is TimeoutException -> ApiErrorResponse("服务器连接超时")
                else -> {
                    // The conditions are tried in order and the first match wins; for example, on
                    // Android a message starting with "Failed to connect to" maps to the
                    // connection-failed text, while on iOS that same message matches nothing and
                    // yields null.
                    val targetMessage = when {
                        exception.message == null -> null
                        AppSettings.isAndroid() && exception.message!!.startsWith("Failed to connect to") -> "服务器连接失败"
                        AppSettings.isIos() && exception.message!!.contains("Could not connect to the server") -> "服务器连接失败"
                        AppSettings.isIos() && exception.message!!.contains("The Internet connection appears to be offline") -> "网络连接失败"
                        else -> null
                    }
                    // The fallback runs from the mapped text to the raw exception message to a
                    // fixed unknown-error text, so finalMessage is never null.
                    val finalMessage = targetMessage ?: exception.message ?: "未知异常"
                    ApiErrorResponse(finalMessage)
                }
            }
            // The error result goes through CoroutineHelper.sendWithRetry before it is returned,
            // in the same way as the HTTP-response result further down.
            CoroutineHelper.sendWithRetry(apiResult)
            return apiResult
        } else {
            // 此时 result 一定是成功的，使用 getOrThrow() 是安全的
            val httpResponse = result.getOrThrow()

            val call = httpResponse.call

            // 检查 HTTP 状态码
            val httpStatusCode = httpResponse.status

            // Each non-2xx status becomes an ApiErrorResponse that carries the numeric code; in
            // debug mode most branches show the raw response body, while other builds use fixed
            // messages.
            val apiResult: ApiResult = if (!httpStatusCode.isSuccess()) {

                val result1 = if (httpStatusCode == HttpStatusCode.BadRequest) {

                    // ifEmpty puts in the fixed 400 text only when the body string is empty; a
                    // non-empty body is shown as it is.
                    val msg = if(DebugFlags.isDebug){ call.body<String>().ifEmpty { "400:接口错误"+"" } }else "接口错误"
                    ApiErrorResponse(httpStatusCode.value,null,msg)

                } else if (httpStatusCode == HttpStatusCode.Forbidden) {
                    // 处理 403 错误
                    val msg = if(DebugFlags.isDebug){ "403 Forbidden " + call.body<String>() }else "403 Forbidden 没有权限"
                    ApiErrorResponse(httpStatusCode.value,null,msg)
                }else if (httpStatusCode == HttpStatusCode.NotFound) {

                    // 处理 404 错误
                    val msg = if(DebugFlags.isDebug){ call.body<String>().ifEmpty {  "404 Not Found "+ StringFormat.describe(httpResponse)} }else  "404 Not Found"
                    ApiErrorResponse(httpStatusCode.value,null,msg)
                }else if (httpStatusCode == HttpStatusCode.Conflict) {
                    // 处理 409 错误
                    val msg = "数据冲突，请重新提交"
                    // 409 is the only branch that passes the response body as the second argument;
                    // every other error branch passes null there.
                    val body =call.body<String?>()
                    ApiErrorResponse(httpStatusCode.value,body,msg)

                } else if (httpStatusCode == HttpStatusCode.UnsupportedMediaType) {
                    // 处理 415 错误

                    val msg = if(DebugFlags.isDebug){ call.body<String>().ifEmpty { "415:不支持的媒体类型"+"" } }else  "远程服务错误"
                    ApiErrorResponse(httpStatusCode.value,null,msg)

                } else if (httpStatusCode == HttpStatusCode.UnprocessableEntity) {
                    // 始终返回服务端给出的内容
                    val msg = call.body<String>()
                    ApiErrorResponse(httpStatusCode.value,null,msg)
                } else if (httpStatusCode == HttpStatusCode.TooManyRequests) {
                    // 处理 429 错误
                    val msg = "尝试次数太多，请1分钟后再试"
                    ApiErrorResponse(httpStatusCode.value,null,msg)
                } else if (httpStatusCode == HttpStatusCode.InternalServerError) {
                    // 处理 500 错误
                    val msg = if(DebugFlags.isDebug){ call.body<String>().ifEmpty { "500:远程服务错误"+"" } }else  "远程服务错误"
                    ApiErrorResponse(httpStatusCode.value,null,msg)
                }else if (httpStatusCode == HttpStatusCode.ServiceUnavailable) {
                    // 处理 503 错误
                    val msg = "服务器繁忙，请稍后再试"
                    ApiErrorResponse(httpStatusCode.value,null,msg)
                } else { // 对其他非成功状态码（不在上述列表中的）
                    // Any unlisted status, such as 502, gets the unknown-error text followed by
                    // the status code's string form, unless debug mode is on and the body is not
                    // empty.
                    val msg = if(DebugFlags.isDebug){ call.body<String>().ifEmpty { "未知错误:" + httpStatusCode } }else   "未知错误:" + httpStatusCode
                    ApiErrorResponse(httpStatusCode.value,null,msg)
                }
                result1
            } else {
                // 处理成功状态码（2xx）


                val result1 = if (httpStatusCode == HttpStatusCode.NoContent) {
                    // 204 carries no body, so nothing is read and IntegerBox(null) is returned;
                    // any other 2xx status reads the body as a String into ApiSuccessResponse
                    // along with the status value.
                    IntegerBox(null)
                } else{
                    val res = call.body<String>()
                    ApiSuccessResponse(httpStatusCode.value,res)
                }
                result1
            }
            CoroutineHelper.sendWithRetry(apiResult)
            return apiResult
        }
    }
}
