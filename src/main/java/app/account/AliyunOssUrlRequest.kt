/*
 * Makes one HTTP call to the address in AppSettings.GetAliyunOSSUrlPath and turns the outcome into
 * an ApiResult. The caller's URL, the two stores and the retry count do not change that address;
 * they go into RequestData and from there into the headers. A thrown exception becomes an
 * ApiErrorResponse whose message depends on the exception type and the platform. Otherwise the
 * status code chooses between an IntegerBox, an ApiSuccessResponse, or an ApiErrorResponse whose
 * text depends on DebugFlags.
 */
package app.account

import app.config.AppSettings
import app.content2.ErrorCode
import app.http.ClientHolder
import app.http.CoroutineHelper
import app.http.HeadersBuilder
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.net.HttpClient
import app.notifications.RequestData
import app.reflect.TypeToken
import app.response.ResponseChecks
import app.state.DebugFlags
import app.store.FileStore
import app.store.MemoryStore
import app.timeout.RequestTimeoutException
import kotlin.reflect.typeOf

/**
 * The class declares no fields, so every call to execute works only from its arguments and from
 * global helpers.
 */
class AliyunOssUrlRequest {

    companion object {
        /**
         * INSTANCE2 and Retry are two separate instances, and with no state they behave
         * identically.
         */
        val INSTANCE2 = AliyunOssUrlRequest()
        val Retry = AliyunOssUrlRequest()
    }

    /**
     * Sends the request and maps the outcome, an exception or a status code, to an [ApiResult].
     * Every result except the parameter error is passed to [CoroutineHelper.sendWithRetry].
     */
    suspend fun execute(
        requestUrl: String?,
        requestBody: MemoryStore?,
        stringBody: FileStore?,
        retryCount: Long
    ): ApiResult {
        // At least one of the two stores must be non-null; requestUrl may be null and retryCount
        // is not checked. This early return happens before any network work.
        if (requestBody == null && stringBody == null) {
            return ApiErrorResponse(errorMessage = "参数错误")
        }

        // Any throwable from the client lookup, header building or send ends up in onFailure
        // below.
        val r = runCatching {
            val client = ClientHolder.getClient()
            // The request always goes to this configured path; requestUrl reaches the server only
            // through the headers built next.
            val url = AppSettings.GetAliyunOSSUrlPath

            val headers = HeadersBuilder.buildHeaders(
                RequestData(
                    requestUrl,
                    requestBody,
                    stringBody,
                    retryCount
                )
            )
            HttpClient.send(client, url, headers)
        }.onFailure {
            // The cases are checked in order. A timeout wins whatever its message says, and only
            // after that are the platform-specific message texts tested, all case-sensitively.
            val msg = it.message
            val error = ApiErrorResponse(
                errorMessage = when (it) {
                    is RequestTimeoutException -> {
                        "服务器连接超时"
                    }

                    else -> {
                        if (msg == null) it.message ?: "未知异常"
                        else when {
                            // On Android a message such as "Failed to connect to host" maps to the
                            // fixed connection-failure text. On any other non-iOS platform the
                            // same message passes through as-is.
                            AppSettings.isAndroid() &&
                                    msg.startsWith("Failed to connect to", false) -> {
                                "服务器连接失败"
                            }

                            // Once on iOS this branch is always taken, so a message that matches
                            // neither phrase keeps its raw text rather than reaching the outer
                            // else.
                            AppSettings.isIos() -> {
                                when {
                                    msg.contains("Could not connect to the server", false) ->
                                        "服务器连接失败"

                                    msg.contains(
                                        "The Internet connection appears to be offline",
                                        false
                                    ) ->
                                        "网络连接失败"

                                    else ->
                                        it.message ?: "未知异常"

                                }
                            }

                            else -> {
                                it.message ?: "未知异常"
                            }
                        }
                    }
                }
            )
            CoroutineHelper.sendWithRetry(error)
            // onFailure is inline, so this return leaves execute itself. The code below therefore
            // runs only when the send succeeded.
            return error
        }

        val c = r.getOrThrow()
        val code = c.errorCode()

        val result: ApiResult = when {
            ResponseChecks.isSuccess(code) -> {
                when {
                    // NoContent is tested before any read, so a 204-style reply never touches the
                    // body.
                    code == ErrorCode.NoContent -> IntegerBox(
                        value = null
                    )
                    else -> {
                        // A success whose body reads as null still yields an IntegerBox, carrying
                        // the numeric status instead of a body.
                        val body = c.body().read(TypeToken(String::class, typeOf<String?>())) as String?
                        if (body == null) {
                            IntegerBox(value = code.code)
                        } else {
                            ApiSuccessResponse(code = code.code, body = body)
                        }
                    }
                }
            }

            else -> {
                // When DebugFlags is on, the server body replaces the fixed text for 400, 403,
                // 404, 415, 500 and unlisted codes. ifEmpty restores the fallback only for an
                // empty string, not for a blank one.
                var errorMsg: String = when {
                    code == ErrorCode.BadRequest -> {
                        if (DebugFlags.isEnabled()) {
                            (c.body().read(TypeToken(String::class, typeOf<String>())) as String)
                                .ifEmpty {
                                    "400:接口错误"
                                }
                        } else {
                            "接口错误"
                        }
                    }

                    code == ErrorCode.Forbidden -> {
                        if (DebugFlags.isEnabled()) {
                            "403 Forbidden " + (c.body().read(TypeToken(String::class, typeOf<String>())) as String)
                        } else {
                            "403 Forbidden 没有权限"
                        }
                    }

                    code == ErrorCode.NotFound -> {
                        // In debug mode an empty 404 body falls back to a text built from the
                        // response's describe().
                        if (DebugFlags.isEnabled()) {
                            (c.body().read(TypeToken(String::class, typeOf<String>())) as String)
                                .ifEmpty {
                                    "404 Not Found " + c.describe()
                                }
                        } else {
                            "404 Not Found"
                        }
                    }

                    // Conflict gets a fixed message, and its body is kept separately below.
                    code == ErrorCode.Conflict -> {
                        "数据冲突，请重新提交"
                    }

                    code == ErrorCode.UnsupportedMediaType -> {
                        if (DebugFlags.isEnabled()) {
                            (c.body().read(TypeToken(String::class, typeOf<String>())) as String).ifEmpty {
                                "415:不支持的媒体类型"
                            }
                        } else {
                            "远程服务错误"
                        }
                    }

                    code == ErrorCode.UnprocessableEntity -> {
                        // UnprocessableEntity always shows the server body, even with debug off,
                        // so an empty body gives an empty message.
                        c.body().read(TypeToken(String::class, typeOf<String>())) as String
                    }

                    code == ErrorCode.TooManyRequests -> {
                        "尝试次数太多，请1分钟后再试"
                    }

                    code == ErrorCode.InternalServerError -> {
                        if (DebugFlags.isEnabled()) {
                            (c.body().read(TypeToken(String::class, typeOf<String>())) as String).ifEmpty {
                                "500:远程服务错误"
                            }
                        } else {
                            "远程服务错误"
                        }
                    }

                    code == ErrorCode.ServiceUnavailable -> {
                        "服务器繁忙，请稍后再试"
                    }

                    else -> {
                        // This branch covers every non-success code not listed above, and the
                        // template embeds the code's string form in the text.
                        if (DebugFlags.isEnabled()) {
                            (c.body().read(TypeToken(String::class, typeOf<String>())) as String)
                                .ifEmpty {
                                    "未知错误:$code"
                                }
                        } else {
                            "未知错误:$code"
                        }
                    }
                }

                // Only a conflict keeps the response body next to the message.
                val errorBody: String? = when {
                    code == ErrorCode.Conflict -> {
                        // The body is read a second time here, only for Conflict, so that the
                        // caller gets both the fixed message and the server's details.
                        c.body().read(TypeToken(String::class, typeOf<String?>())) as String?
                    }

                    else -> null
                }
                ApiErrorResponse(
                    code = code.code,

                    body = errorBody,

                    errorMessage = errorMsg
                )
            }
        }
        // Success and error results alike reach sendWithRetry only after they have been fully
        // built.
        CoroutineHelper.sendWithRetry(result)
        return result
    }
}
