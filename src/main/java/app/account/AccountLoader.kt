/*
 * Sends a UserAccount as JSON to the configured bind path over a shared HTTP client and turns the
 * outcome into one ApiResult. Exceptions thrown while sending are caught by runCatching; a
 * received response is split into success, a table of known error statuses and a fallback. When
 * DebugFlags.enabled is on, error text usually comes from the server's raw body; otherwise fixed
 * user-facing messages are used. Each result the fold builds is passed to CoroutineHelper.onResult
 * before it is returned, so that hook and the caller get the same object.
 */
package app.account

import app.config.AppSettings
import app.entity.UserAccount
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess

// Builds the Alipay bind request, sends it and maps the response or any failure to an ApiResult.
class AccountLoader {

    companion object {
        @JvmField
        val emotionLambda = AccountLoader()
        @JvmField
        val resourceLambda = AccountLoader()
        @JvmField
        val tagInputLambda = AccountLoader()
        @JvmField
        val knowledgeLambda = AccountLoader()
        @JvmField
        val emotionPreviewLambda = AccountLoader()
        @JvmField
        val tagRowLambda = AccountLoader()
        @JvmField
        val tagItemLambda = AccountLoader()
        @JvmField
        val socialLambda = AccountLoader()
        @JvmField
        val tagBadgeLambda = AccountLoader()
    }


    /**
     * Network and timeout exceptions become an ApiErrorResponse rather than being thrown, but
     * reading a response body inside the status handling is outside runCatching, so a failure
     * there propagates to the caller.
     */
    suspend fun bindAlipay(userAccount: UserAccount): ApiResult {
        return runCatching {

            // The client and path are read inside runCatching, so an exception while obtaining
            // either is mapped by onFailure like a network error.
            val client = ClientHolder.client
            val path = AppSettings.BindAlipayPath

            client.post {
                this.method = HttpMethod.Post
                url(path)
                contentType(ContentType.Application.Json)
                // The account object becomes the request body; how it is encoded depends on the
                // shared client, and the content type above declares it as JSON.
                setBody(userAccount)
            }

        }
        .fold(
            onSuccess = { kResponse ->
                val status = kResponse.status
                val apiResponse: ApiResult = when {
                    // Only a 204 No Content yields IntegerBox(null) with no body read; every other 2xx
                    // code must carry a UserAccount body or the deserialization failure escapes
                    // this fold.
                    status.isSuccess() -> {
                        // No Content yields an empty result; other success codes carry the account in the body.
                        if (status == HttpStatusCode.NoContent) {
                            IntegerBox(null)
                        } else {
                            ApiSuccessResponse(status.value, kResponse.body<UserAccount>())
                        }
                    }

                    else -> {
                        // Both vals are declared without a value, so Kotlin requires every branch
                        // of the when below, including else, to assign each exactly once.
                        val errorMessage: String;  val body: UserAccount?
                        when (status) {
                            HttpStatusCode.BadRequest->{
                                // With debug on, the server's text is shown; an empty body falls
                                // back to a message prefixed with 400.
                                errorMessage=if(DebugFlags.enabled){
                                    kResponse.body<String>().let{
                                        if(it.isEmpty()){
                                            "400:接口错误"
                                        }else{
                                            it
                                        }
                                    }
                                }else{
                                    "接口错误"
                                }
                                body=null
                            }
                            HttpStatusCode.Forbidden->{
                                body=null
                                // Unlike the other debug branches there is no empty-body check, so
                                // an empty body yields the prefix followed by a trailing space.
                                errorMessage=if(DebugFlags.enabled){
                                    "403 Forbidden " + kResponse.body<String>()
                                }else{
                                    "403 Forbidden 没有权限"
                                }
                            }

                            HttpStatusCode.NotFound->{
                                body=null
                                // With debug on and an empty body, the message includes the
                                // requested URL, for example "404 Not Found" followed by the full
                                // URL that was posted to.
                                errorMessage=if(DebugFlags.enabled){
                                    kResponse.body<String>().let{
                                        if(it.isEmpty()){
                                            "404 Not Found ${kResponse.request.url}"
                                        }else{
                                            it
                                        }
                                    }
                                }else{
                                    "404 Not Found"
                                }
                            }

                            HttpStatusCode.Conflict->{
                                // This is the only error branch that keeps a body: the server's
                                // UserAccount, or null, is returned in the error so the caller can
                                // inspect the conflicting data.
                                body=kResponse.body<UserAccount?>()
                                errorMessage="数据冲突，请重新提交"

                            }

                            HttpStatusCode.UnsupportedMediaType->{
                                body=null
                                // Without debug, 415 shares the same generic remote-service
                                // message as 500.
                                errorMessage=if(DebugFlags.enabled){
                                    kResponse.body<String>().let{
                                        if(it.isEmpty()){
                                            "415:不支持的媒体类型"
                                        }else{
                                            it
                                        }
                                    }
                                }else{
                                    "远程服务错误"
                                }

                            }

                            HttpStatusCode.UnprocessableEntity->{
                                // 422 is the only status whose raw body text is shown whether or
                                // not debug is on.
                                errorMessage=kResponse.body<String>()
                                body=null
                            }

                            HttpStatusCode.TooManyRequests->{

                                // 429 and 503 never read the body and always return a fixed retry
                                // message.
                                errorMessage="尝试次数太多，请1分钟后再试"
                                body=null

                            }

                            HttpStatusCode.InternalServerError->{
                                body=null
                                errorMessage=if(DebugFlags.enabled){
                                    kResponse.body<String>().let{
                                        if(it.isEmpty()){
                                            "500:远程服务错误"
                                        }else{
                                            it
                                        }
                                    }
                                }else{
                                    "远程服务错误"
                                }

                            }
                            HttpStatusCode.ServiceUnavailable->{
                                errorMessage="服务器繁忙，请稍后再试"
                                body=null

                            }

                            else->{
                                body=null
                                if(DebugFlags.enabled){
                                    // The fallback formats the HttpStatusCode itself, so a 401
                                    // renders as its code plus description, for example "未知错误:401
                                    // Unauthorized".
                                    errorMessage= kResponse.body<String>().let{
                                        if(it.isEmpty()){
                                            "未知错误:$status"
                                        }else{
                                            it
                                        }
                                    }
                                }else{
                                    errorMessage="未知错误:$status"
                                }
                            }
                        }


                        // The HTTP status number is kept as the error code, so callers can tell
                        // statuses apart even when their messages are the same.
                        ApiErrorResponse(
                            code =status.value,
                            errorMessage = errorMessage,
                            body=body
                        )
                    }
                }
                CoroutineHelper.onResult(apiResponse)
                apiResponse
            },
            onFailure = { throwable ->
                val apiResponse=when (throwable) {
                    is HttpRequestTimeoutException ->{
                        // A timeout produces an error with no HTTP code, since no response was
                        // received.
                        ApiErrorResponse( errorMessage = "服务器连接超时")
                    }


                    else -> {
                        // A null message skips this block and falls through to the elvis below,
                        // which uses the fixed unknown-exception text.
                        throwable.message?.let {

                            // On Android only the "Failed to connect to" prefix is recognised; for
                            // example, a message starting "Failed to connect to" plus a host
                            // becomes the connection-failure message, while "Socket closed" keeps
                            // its raw text.
                            if (AppSettings.isAndroid() && it.startsWith("Failed to connect to")) {
                                ApiErrorResponse( errorMessage = "服务器连接失败")
                            } else if (AppSettings.isIos()) {
                                // On iOS two phrases are matched anywhere in the message: one maps
                                // to a server-connection failure and the other to a
                                // network-offline failure.
                                if (it.contains("Could not connect to the server")) {
                                    ApiErrorResponse( errorMessage = "服务器连接失败")
                                } else if (it.contains("The Internet connection appears to be offline")) {
                                    ApiErrorResponse( errorMessage = "网络连接失败")
                                } else {
                                    // Returning null here makes the elvis below use the
                                    // exception's own message.
                                    null
                                }
                            } else {
                                null
                            }
                        }?: ApiErrorResponse( errorMessage = throwable.message?: "未知异常")


                    }
                }
                CoroutineHelper.onResult(apiResponse)
                apiResponse
            }
        )
    }

}
