package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * With no replay buffer, emit suspends until every subscriber takes the value, and values sent
 * with no subscriber are dropped.
 */
val uploadRatio = MutableSharedFlow<Float>()
val downloadRatio = MutableSharedFlow<Float>()

// 418 carries a URL-encoded message in the status description, 419 marks a remote service error
suspend inline fun <reified T> create(response: HttpResponse): ApiResponse<T> {
	val statusCode = response.status.value
	return if (response.status.isSuccess()) {
		if (statusCode == HttpStatusCode.NoContent.value) {
			ApiEmptyResponse<T>()
		}
		else {
			val body = response.body<T?>()
			if (body == null) {
				ApiEmptyResponse<T>()
			} else {
				ApiSuccessResponse(body, null)
			}
		}
	} else {
		ApiErrorResponse<T>(
			when (statusCode) {
				418 -> {
					// Decoded as UTF-8; a malformed escape in the description throws
					// IllegalArgumentException.
					URLDecoder.decode(
						response.status.description,
						StandardCharsets.UTF_8.toString()
					)
				}
				419 -> {
					"远程服务错误"
				}
				else -> "unknown error"
			}
		)
	}
}
