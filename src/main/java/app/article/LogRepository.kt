/*
 * Sends log records to the server and reads them back over the shared Ktor client held by
 * ClientHolder, turning every outcome into an ApiResult instead of throwing. Each of the three
 * suspend methods follows the same path. The request runs inside runCatching, and a thrown
 * exception becomes an ApiErrorResponse whose message depends on the exception type, the platform
 * and the message text. A received response is sorted by status into a success value, an
 * IntegerBox for replies without usable content, or an ApiErrorResponse with a per-status message.
 * fetchLogs and updateLogState pass their result, failures included, to handleResult before
 * returning it, while commitLog returns its result without that call.
 */
package app.article

import app.config.AppSettings
import app.entity.Log2
import app.http.ClientHolder
import app.http.TimeoutException
import app.http.handleResult
import app.http.placeholderParameters
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Holds no state of its own; each call reads the client from ClientHolder and paths and platform
 * checks from AppSettings at call time.
 */
object LogRepository {

    /**
     * Posts one log as a JSON body to the relative path commit_log, so the client's configured
     * base URL decides the host. A success carries no decoded payload, because the body is read as
     * Unit.
     */
    suspend fun commitLog(
        log: Log2,
    ): ApiResult<*> {
        // runCatching turns any throw from building or sending the request, a timeout included,
        // into a failed Result, so the method hands back an error value rather than propagating
        // the exception.
        val result = runCatching {
            ClientHolder.client.post {
                method = HttpMethod.Post
                url("commit_log")
                contentType(ContentType.Application.Json)
                setBody(log)
            }
        }
        if (result.isFailure) {
            // A failed Kotlin Result always holds its exception, so this fallback is not expected
            // to be reached.
            val e = result.exceptionOrNull() ?: return ApiErrorResponse(message = "unknown error")
            // Timeout is tested before any message text, so it takes priority whatever text the
            // exception carries.
            if (e is TimeoutException) {
                return ApiErrorResponse(message = "服务器连接超时")
            }
            val message = e.message
            if (message != null) {
                // Android connection failures are recognised by a message prefix, and iOS ones by
                // substrings. On another platform, or for any other text, control falls through to
                // the raw message below.
                if (AppSettings.isAndroid() && message.startsWith("Failed to connect to")) {
                    return ApiErrorResponse(message = "服务器连接失败")
                }
                if (AppSettings.isIos()) {
                    if (message.contains("Could not connect to the server")) {
                        return ApiErrorResponse(message = "服务器连接失败")
                    }
                    if (message.contains("The Internet connection appears to be offline")) {
                        return ApiErrorResponse(message = "网络连接失败")
                    }
                }
            }
            // The fallback keeps the exception's own message, or a generic text when the message
            // is null.
            return ApiErrorResponse(message = e.message ?: "未知异常")
        }
        // This cannot throw, because every failure path above has already returned.
        val response = result.getOrThrow()
        val code = response.status

        // isSuccess covers the whole 2xx range. A 204 yields IntegerBox with a null code, since
        // there is no body to decode. Any other 2xx, such as 200 or 201, reads the body and keeps
        // the numeric status.
        if (code.isSuccess()) {
            if (code == HttpStatusCode.NoContent) {
                return IntegerBox(code = null)
            }
            return ApiSuccessResponse(body = response.body<Unit>(), code = code.value)
        }

        // Only the 409 branch fills this; every other status passes null as conflict data.
        var conflictData: Unit? = null
        // Each branch picks the message for the caller. With DebugFlags.SUBMIT_ERRORS on, most
        // branches show the raw response body and fall back to a fixed text when it is empty; with
        // the flag off they use only fixed text. For example, a 404 with an empty body under the
        // flag gives "404 Not Found" followed by the request URL. Unlisted statuses such as 418
        // end in the else branch with the status's string form appended.
        val keyword: String = when (code) {
            HttpStatusCode.BadRequest ->
                if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                    .ifEmpty { "400:接口错误" } else "接口错误"
            HttpStatusCode.Forbidden ->
                if (DebugFlags.SUBMIT_ERRORS) "403 Forbidden " + response.body<String>()
                else "403 Forbidden 没有权限"
            HttpStatusCode.NotFound ->
                if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                    .ifEmpty { "404 Not Found ${response.request.url}" } else "404 Not Found"
            // On 409 the response body is decoded as conflict data and handed to the caller
            // alongside a fixed resubmit message.
            HttpStatusCode.Conflict -> {
                conflictData = response.body<Unit?>()
                "数据冲突，请重新提交"
            }
            HttpStatusCode.UnsupportedMediaType ->
                if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                    .ifEmpty { "415:不支持的媒体类型" } else "远程服务错误"
            // A 422 always shows the server body, whatever the debug flag says, even when that
            // body is empty.
            HttpStatusCode.UnprocessableEntity -> response.body<String>()
            // 429 and 503 ignore the body and the debug flag and always use fixed texts.
            HttpStatusCode.TooManyRequests -> "尝试次数太多，请1分钟后再试"
            HttpStatusCode.InternalServerError ->
                if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                    .ifEmpty { "500:远程服务错误" } else "远程服务错误"
            HttpStatusCode.ServiceUnavailable -> "服务器繁忙，请稍后再试"
            else ->
                if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                    .ifEmpty { "未知错误:$code" } else "未知错误:$code"
        }

        // The arguments are positional: numeric status, conflict data, then message.
        return ApiErrorResponse(code.value, conflictData, keyword)
    }

    /**
     * Posts a form with from_id set to fromHashId as decimal text to AppSettings.GetLogsPath, and
     * decodes a 2xx body as a list of Log2.
     */
    suspend fun fetchLogs(fromHashId: Long): ApiResult<List<Log2>?> {
        val result = runCatching {
            val client = ClientHolder.client
            val path = AppSettings.GetLogsPath
            // Declared var so that the iOS check below can replace the parameter set.
            var formParameters = Parameters.build {
                append("from_id", fromHashId.toString())
            }
            // An empty form is swapped for a placeholder on iOS
            if (formParameters.isEmpty() && AppSettings.isIos()) {
                formParameters = placeholderParameters
            }
            // submitForm sends the parameters URL-encoded in a POST body by default.
            client.submitForm(url = path, formParameters = formParameters)
        }
        // The failure mapping matches commitLog's, but it is built inside run so that its value
        // can go through handleResult before returning. Each return@run exits only the block, not
        // the method.
        val error = result.exceptionOrNull()
        if (error != null) {
            val failure: ApiResult<List<Log2>?> = run {
                if (error is TimeoutException) {
                    return@run ApiErrorResponse(message = "服务器连接超时")
                }
                val message = error.message
                if (message != null) {
                    if (AppSettings.isAndroid() && message.startsWith("Failed to connect to")) {
                        return@run ApiErrorResponse(message = "服务器连接失败")
                    }
                    if (AppSettings.isIos()) {
                        if (message.contains("Could not connect to the server")) {
                            return@run ApiErrorResponse(message = "服务器连接失败")
                        }
                        if (message.contains("The Internet connection appears to be offline")) {
                            return@run ApiErrorResponse(message = "网络连接失败")
                        }
                    }
                }
                ApiErrorResponse(message = error.message ?: "未知异常")
            }
            // handleResult sees failures as well as responses, so its effect applies on every
            // outcome of this call.
            handleResult(failure)
            return failure
        }
        val response = result.getOrThrow()
        val code = response.status

        // This is the same status split as in commitLog, but it produces a value instead of
        // returning early, so that one handleResult call covers both branches.
        val apiResult: ApiResult<List<Log2>?> = if (code.isSuccess()) {
            if (code == HttpStatusCode.NoContent) {
                IntegerBox(code = null)
            } else {
                ApiSuccessResponse(body = response.body<List<Log2>>(), code = code.value)
            }
        } else {
            var conflictData: List<Log2>? = null
            val keyword: String = when (code) {
                HttpStatusCode.BadRequest ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "400:接口错误" } else "接口错误"
                HttpStatusCode.Forbidden ->
                    if (DebugFlags.SUBMIT_ERRORS) "403 Forbidden " + response.body<String>()
                    else "403 Forbidden 没有权限"
                HttpStatusCode.NotFound ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "404 Not Found ${response.request.url}" } else "404 Not Found"
                HttpStatusCode.Conflict -> {
                    // On 409 the body is decoded as a possibly null list of Log2 and returned as
                    // conflict data.
                    conflictData = response.body<List<Log2>?>()
                    "数据冲突，请重新提交"
                }
                HttpStatusCode.UnsupportedMediaType ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "415:不支持的媒体类型" } else "远程服务错误"
                HttpStatusCode.UnprocessableEntity -> response.body<String>()
                HttpStatusCode.TooManyRequests -> "尝试次数太多，请1分钟后再试"
                HttpStatusCode.InternalServerError ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "500:远程服务错误" } else "远程服务错误"
                HttpStatusCode.ServiceUnavailable -> "服务器繁忙，请稍后再试"
                else ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "未知错误:$code" } else "未知错误:$code"
            }
            ApiErrorResponse(code.value, conflictData, keyword)
        }

        handleResult(apiResult)
        return apiResult
    }

    /**
     * Posts hash_id as a form field to AppSettings.UpdateLogStateByHashIdPath and expects a single
     * Byte state in the reply.
     */
    suspend fun updateLogState(hashId: Int): ApiResult<Byte?> {
        val result = runCatching {
            val client = ClientHolder.client
            val path = AppSettings.UpdateLogStateByHashIdPath
            var formParameters = Parameters.build {
                append("hash_id", hashId.toString())
            }
            // An empty form is swapped for a placeholder on iOS
            if (formParameters.isEmpty() && AppSettings.isIos()) {
                formParameters = placeholderParameters
            }
            // The error mapping after this request repeats fetchLogs', so any change to the
            // messages or checks has to be made in all three methods to stay consistent.
            client.submitForm(url = path, formParameters = formParameters)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val failure: ApiResult<Byte?> = run {
                if (error is TimeoutException) {
                    return@run ApiErrorResponse(message = "服务器连接超时")
                }
                val message = error.message
                if (message != null) {
                    if (AppSettings.isAndroid() && message.startsWith("Failed to connect to")) {
                        return@run ApiErrorResponse(message = "服务器连接失败")
                    }
                    if (AppSettings.isIos()) {
                        if (message.contains("Could not connect to the server")) {
                            return@run ApiErrorResponse(message = "服务器连接失败")
                        }
                        if (message.contains("The Internet connection appears to be offline")) {
                            return@run ApiErrorResponse(message = "网络连接失败")
                        }
                    }
                }
                ApiErrorResponse(message = error.message ?: "未知异常")
            }
            handleResult(failure)
            return failure
        }
        val response = result.getOrThrow()
        val code = response.status

        val apiResult: ApiResult<Byte?> = if (code.isSuccess()) {
            if (code == HttpStatusCode.NoContent) {
                IntegerBox(code = null)
            } else {
                // A 2xx body that decodes to null gives IntegerBox carrying the numeric status,
                // for example 200, so the caller learns the status without a state. A non-null
                // byte gives ApiSuccessResponse.
                val state = response.body<Byte?>()
                if (state == null) {
                    IntegerBox(code = code.value)
                } else {
                    ApiSuccessResponse(body = state, code = code.value)
                }
            }
        } else {
            var conflictData: Byte? = null
            val keyword: String = when (code) {
                HttpStatusCode.BadRequest ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "400:接口错误" } else "接口错误"
                HttpStatusCode.Forbidden ->
                    if (DebugFlags.SUBMIT_ERRORS) "403 Forbidden " + response.body<String>()
                    else "403 Forbidden 没有权限"
                HttpStatusCode.NotFound ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "404 Not Found ${response.request.url}" } else "404 Not Found"
                HttpStatusCode.Conflict -> {
                    // Conflict data here is a single nullable Byte decoded from the 409 body.
                    conflictData = response.body<Byte?>()
                    "数据冲突，请重新提交"
                }
                HttpStatusCode.UnsupportedMediaType ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "415:不支持的媒体类型" } else "远程服务错误"
                HttpStatusCode.UnprocessableEntity -> response.body<String>()
                HttpStatusCode.TooManyRequests -> "尝试次数太多，请1分钟后再试"
                HttpStatusCode.InternalServerError ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "500:远程服务错误" } else "远程服务错误"
                HttpStatusCode.ServiceUnavailable -> "服务器繁忙，请稍后再试"
                else ->
                    if (DebugFlags.SUBMIT_ERRORS) response.body<String>()
                        .ifEmpty { "未知错误:$code" } else "未知错误:$code"
            }
            ApiErrorResponse(code.value, conflictData, keyword)
        }

        // Both the success and the error results reach handleResult once, just before being
        // returned.
        handleResult(apiResult)
        return apiResult
    }
}
