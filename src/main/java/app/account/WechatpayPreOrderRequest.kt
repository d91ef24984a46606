/*
 * Posts the payment request as JSON to the configured pre-order path through the shared client and
 * turns the outcome into one ApiResult. Exceptions thrown while sending become an ApiErrorResponse
 * whose message depends on the exception type and the platform's error text. HTTP responses are
 * mapped by status code. Each result, success or error, goes through sendWithRetry before it is
 * returned.
 */
package app.account

import Aa.a_2
import app.config.AppSettings
import app.entity2.Payment
import app.entity2.PaymentContent
import app.entity2.WechatPayPreOrder
import app.http.ClientHolder
import app.http.sendWithRetry
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess

object WechatpayPreOrderRequest {

	/**
	 * 请求微信支付预订单（后端生成）。
	 */
	suspend fun requestPayOrder(req: Payment<PaymentContent>?): ApiResult {
		// Any Throwable from building or sending the request ends the call in the catch, so the
		// status mapping below only runs when a response exists.
		val resp: HttpResponse = try {
			val client = ClientHolder.client
			val path = AppSettings.GetWechatpayPreOrderPath
			client.post {
				method = HttpMethod.Post
				url(path)
				contentType(ContentType.Application.Json)
				setBody(req)
			}
		} catch (e: Throwable) {
			val message = e.message
			// Branches are tried in order, so an a_2 wins over message matching. Android text is
			// matched by prefix and iOS text by substring; anything else keeps the raw message or
			// the fallback.
			val error = when {
				e is a_2 -> {
					ApiErrorResponse(errorMessage = "服务器连接超时")
				}

				message != null
						&& AppSettings.isAndroid()
						&& message.startsWith("Failed to connect to") -> {
					ApiErrorResponse(errorMessage = "服务器连接失败")
				}

				message != null
						&& AppSettings.isIos()
						&& message.contains("Could not connect to the server") -> {
					ApiErrorResponse(errorMessage = "服务器连接失败")
				}

				message != null && AppSettings.isIos()
						&& message.contains("The Internet connection appears to be offline") -> {
					ApiErrorResponse(errorMessage = "网络连接失败")
				}

				else -> {
					ApiErrorResponse(errorMessage = message ?: "未知异常")
				}
			}
			// The early return skips the shared call at the end, so sendWithRetry has to be called
			// here too.
			error.sendWithRetry()
			return error
		}

		val status = resp.status
		val result: ApiResult
		if (status.isSuccess()) {
			// A response without content carries no pre-order
			result = if (status == HttpStatusCode.NoContent) {
				ApiEmptyResponse(null)
			} else {
				// The body is decoded outside the try above, so a decoding exception propagates to
				// the caller.
				ApiSuccessResponse(status.value, resp.body<WechatPayPreOrder>())
			}
		} else {
			// Only the 409 branch fills this, so every other error carries null data.
			var data: WechatPayPreOrder? = null
			// In debug builds the server's own message is shown where available
			val message: String = when (status) {
				HttpStatusCode.BadRequest -> {
					// Outside debug builds the body is never read; ifEmpty keeps the fallback when
					// the server sends nothing.
					if (DebugFlags.isDebug) resp.body<String>().ifEmpty { "400:接口错误" } else "接口错误"
				}

				HttpStatusCode.Forbidden -> {
					if (DebugFlags.isDebug) "403 Forbidden " + resp.body<String>() else "403 Forbidden 没有权限"
				}

				HttpStatusCode.NotFound -> {
					if (DebugFlags.isDebug) {
						resp.body<String>().ifEmpty { "404 Not Found " + resp.request.url }
					} else {
						"404 Not Found"
					}
				}

				HttpStatusCode.Conflict -> {
					data = resp.body<WechatPayPreOrder?>()
					"数据冲突，请重新提交"
				}

				HttpStatusCode.UnsupportedMediaType -> {
					if (DebugFlags.isDebug) resp.body<String>().ifEmpty { "415:不支持的媒体类型" } else "远程服务错误"
				}

				HttpStatusCode.UnprocessableEntity -> {
					// 422 passes the server body through even outside debug builds, and that body
					// may be empty.
					resp.body<String>()
				}

				HttpStatusCode.TooManyRequests -> {
					"尝试次数太多，请1分钟后再试"
				}

				HttpStatusCode.InternalServerError -> {
					if (DebugFlags.isDebug) resp.body<String>().ifEmpty { "500:远程服务错误" } else "远程服务错误"
				}

				HttpStatusCode.ServiceUnavailable -> {
					"服务器繁忙，请稍后再试"
				}

				else -> {
					// For an unlisted code such as 502, status renders as "502 Bad Gateway",
					// giving "未知错误:502 Bad Gateway".
					if (DebugFlags.isDebug) resp.body<String>().ifEmpty { "未知错误:$status" } else "未知错误:$status"
				}
			}
			result = ApiErrorResponse(status.value, data, message)
		}
		result.sendWithRetry()
		return result
	}
}
