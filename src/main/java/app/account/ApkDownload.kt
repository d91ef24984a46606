/*
 * Fetches the file at AppSettings.DownloadAPKPath through the shared client, writes the response
 * into a caller-supplied sink, and wraps the outcome as an ApiResult. Success carries Unit, while
 * failure carries a message chosen by exception type, platform and exception message text.
 */
package app.account

import app.async.CallExecutor
import app.buffer.BufferSink
import app.config.AppSettings
import app.content2.HttpMethod
import app.http.ClientHolder
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.network.TimeoutException
import app.request.RequestBuilder
import app.request.setUrl

// Download routine that fetches the APK through the shared client and maps any failure
// to an API error result.
class ApkDownload {

    /**
     * The class has no fields, so these three instances behave the same.
     */
    companion object {
        @JvmField
        val INSTANCE = ApkDownload()

        @JvmField
        val legacyInstance = ApkDownload()

        @JvmField
        val INSTANCE2 = ApkDownload()
    }

    /**
     * Request and write failures are caught by runCatching and come back as an ApiErrorResponse
     * rather than being thrown.
     */
    suspend fun download(sink: BufferSink): ApiResult {
        return runCatching {
            val client = ClientHolder.client
            // GET request to the configured APK download path
            val builder = RequestBuilder()
            builder.setUrl(AppSettings.DownloadAPKPath)
            builder.method = HttpMethod.Get
            CallExecutor(builder, client).execute { response ->
                sink.write(response)
                // This return value is discarded, because onSuccess builds its own result with
                // Unit.
                response
            }
        }.fold(
            onSuccess = { ApiSuccessResponse(null, Unit) },
            onFailure = { exception ->
                val errorMsg = when (exception) {
                    is TimeoutException -> "服务器连接超时"
                    else -> when {
                        // Android 网络异常
                        AppSettings.isAndroid() && exception.message?.startsWith("Failed to connect to") == true -> "服务器连接失败"
                        // iOS 网络异常
                        AppSettings.isIos() && exception.message?.contains("Could not connect to the server") == true -> "服务器连接失败"
                        // Branches are tried in order and the first match wins; any message that
                        // matches no branch is passed through as it is.
                        AppSettings.isIos() && exception.message?.contains("The Internet connection appears to be offline") == true -> "网络连接失败"
                        else -> exception.message ?: "未知异常"
                    }
                }
                ApiErrorResponse(errorMsg)
            }
        )
    }
}
