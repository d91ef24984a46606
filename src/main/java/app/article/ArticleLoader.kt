/*
 * Loads one article over HTTP and turns every outcome into an ApiResult. load calls fetch and
 * passes the result, success or error, to CoroutineHelper.sendWithRetry before returning it. fetch
 * wraps the content, headers and params in an ActionContinuation, builds request headers from it
 * and sends to AppSettings.ArticlePath through the shared client. Thrown failures become
 * ApiErrorResponse with a null code, and each response status maps to an error, an empty
 * IntegerBox, or an ApiSuccessResponse holding ContentWithAuthors. DebugFlags.debug decides
 * whether server body text appears in error messages.
 */
package app.article

import app.cache.relation.ContentWithAuthors
import app.chat.bubble.ActionContinuation
import app.config.AppSettings
import app.entity.Content
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.http.HeadersBuilder
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.network.RequestTimeoutException
import app.state.DebugFlags
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo

class ArticleLoader(
    val content: Content?,
    val headers: List<Header>,
    val params: List<Header>
) {

    suspend fun load(): ApiResult{
        val result = fetch()
        // This runs after fetch has fully finished, so it sees error results as well as successes.
        CoroutineHelper.sendWithRetry(result)
        return result
    }

    private suspend fun fetch(): ApiResult {

        val clt :HttpClient = ClientHolder.client
        // Assigned only inside the try; every catch branch returns, so response is definitely set
        // once the status check below is reached.
        val response: HttpResponse
        try{

            var uri = AppSettings.ArticlePath
            val m = ActionContinuation(
                content,
                headers,
                params,
                10
            )
            // This local shadows the constructor's headers property for the rest of the try block.
            val headers: HttpHeaders = HeadersBuilder.buildHeaders(m)
            response = clt.apiSend(uri, headers)

        }catch (th: Throwable){
            // Timeouts are matched by type first, so they never reach the message matching below.
            when (th) {

                is RequestTimeoutException->{
                    return ApiErrorResponse(
                        errorMessage ="服务器连接超时",
                        code =null,
                        body = null)
                }
                else -> {
                    val message = th.message
                    // Platform-specific connection failures get a readable message
                    if (message != null) {
                        // The Android and iOS checks are independent; a message matching neither,
                        // or a null message, falls through to the generic error below.
                        if(AppSettings.isAndroid){
                           if(message.startsWith("Failed to connect to")){
                               return ApiErrorResponse(
                                   errorMessage ="服务器连接失败",
                                   code =null,
                                   body = null)
                           }
                        }
                        if(AppSettings.isIos){
                            if(message.contains("Could not connect to the server")){
                                return ApiErrorResponse(
                                    errorMessage ="服务器连接失败",
                                    code =null,
                                    body = null)
                            }
                            if(message.contains("The Internet connection appears to be offline")){
                                return ApiErrorResponse(
                                    errorMessage ="网络连接失败",
                                    code =null,
                                    body = null)
                            }
                        }
                    }

                    // For example, an exception with a null message yields the fixed fallback text
                    // rather than an empty message.
                    return ApiErrorResponse(errorMessage = th.message ?: "未知异常", code =null, body = null)
                }
            }

        }

        // Listed statuses are matched first, so only unlisted ones reach isOk; for example 401
        // goes to the else and, unless isOk accepts it, becomes a generic error with code 401.
        when(response.status){
            // A 204 carries no body, so nothing is read and an IntegerBox holding null is returned
            // instead of a success response.
            HttpStatusCode.NoContent-> return IntegerBox(null)
            HttpStatusCode.BadRequest-> {
                // In debug builds the raw body is shown, falling back to a fixed coded text when
                // empty; otherwise the body is never read.
                return ApiErrorResponse(
                    errorMessage = if(DebugFlags.debug) response.readString().ifEmpty { "400:接口错误" } else "接口错误",
                    code =HttpStatusCode.BadRequest.value,
                    body = null)
            }
            HttpStatusCode.Forbidden-> {
                return ApiErrorResponse(
                    errorMessage = if(DebugFlags.debug) "403 Forbidden "+response.readString() else "403 Forbidden 没有权限",
                    code =HttpStatusCode.Forbidden.value,
                    body = null)
            }
            HttpStatusCode.NotFound-> {
                // In debug builds an empty body is replaced by the request URL to show which path
                // was missing.
                return ApiErrorResponse(
                    errorMessage = if(DebugFlags.debug) response.readString().ifEmpty { "404 Not Found "+response.request.url } else "404 Not Found",
                    code =HttpStatusCode.NotFound.value,
                    body = null)
            }
            HttpStatusCode.UnprocessableEntity-> {
                // The server body becomes the message in every build, not only in debug.
                return ApiErrorResponse(
                    errorMessage =response.readString(),
                    code =HttpStatusCode.UnprocessableEntity.value,
                    body = null)
            }
            HttpStatusCode.Conflict-> {
                // Only this branch attaches a body, parsed as a nullable ContentWithAuthors so an
                // empty conflict response gives null.
                return ApiErrorResponse(
                    errorMessage ="数据冲突，请重新提交",
                    code =HttpStatusCode.Conflict.value,
                    body = response.readContentOrNull())
            }
            HttpStatusCode.UnsupportedMediaType-> {
                return ApiErrorResponse(
                    errorMessage =if(DebugFlags.debug) response.readString().ifEmpty {"415:不支持的媒体类型"} else "远程服务错误",
                    code =HttpStatusCode.UnsupportedMediaType.value,
                    body = null)
            }
            HttpStatusCode.TooManyRequests-> {
                // Fixed messages like this one and the 503 case below never read the body.
                return ApiErrorResponse(
                    errorMessage ="尝试次数太多，请1分钟后再试",
                    code =HttpStatusCode.TooManyRequests.value,
                    body = null)
            }
            HttpStatusCode.InternalServerError-> {
                return ApiErrorResponse(
                    errorMessage =if(DebugFlags.debug) response.readString().ifEmpty {"500:远程服务错误"} else "远程服务错误",
                    code =HttpStatusCode.InternalServerError.value,
                    body = null)
            }
            HttpStatusCode.ServiceUnavailable-> {
                return ApiErrorResponse(
                    errorMessage ="服务器繁忙，请稍后再试",
                    code =HttpStatusCode.ServiceUnavailable.value,
                    body = null)
            }
            else-> if (isOk(response.status) ) {
                // readContent casts to a non-null type, so a null body throws here, outside the
                // try, and the exception reaches the caller of load.
                return ApiSuccessResponse(
                    code = response.status.value,
                    response.readContent()
                )
            }
            else{
                // The status text appears in both modes; debug mode prefers the body when it is
                // not empty.
                return ApiErrorResponse(
                    errorMessage =if(DebugFlags.debug) response.readString().ifEmpty {"未知错误:"+response.status} else "未知错误:"+response.status,
                    code =response.status.value,
                    body = null)
            }
        }


    }

    /**
     * bodyNullable uses the client's configured content negotiation to deserialize into the type
     * given by typeInfo.
     */
    private suspend fun HttpResponse.readContent() = this.call.bodyNullable(typeInfo<ContentWithAuthors>()) as ContentWithAuthors

    private suspend fun HttpResponse.readContentOrNull() = this.call.bodyNullable(typeInfo<ContentWithAuthors?>()) as ContentWithAuthors?

    private suspend fun HttpResponse.readString() = this.call.bodyNullable(
        typeInfo<String>()
    ) as String


}
