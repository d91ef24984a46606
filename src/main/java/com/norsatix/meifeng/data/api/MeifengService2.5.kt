package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.isSuccess
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * All calls share the single client from Graph, so its configuration applies to every request
 * here.
 */
object MeifengService2{
	private val client = Graph.client

	suspend fun getContent(
		contentId: Long
	): ApiResponse<ContentWithAuthors> {
		val result = runCatching {
			client.get(Api.Content.Id(contentId = contentId))
		}
		if (result.isFailure) {
			// Failures before any response arrives, such as connection or serialization errors,
			// are mapped by ApiResponse.create. The fixed message covers a failure that holds no
			// exception.
			return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
		}
		// This cannot throw, since the failure case has already returned.
		val response = result.getOrThrow()
		val value = response.status.value
		if (!response.status.isSuccess()) {
			// A non-2xx status becomes an error result instead of an exception. Only 418 and 419
			// give a specific message; every other status falls back to "unknown error".
			return ApiErrorResponse(
				when(value){
					// 418 carries a URL-encoded message in the status description
					418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
					// 419 always maps to one fixed message, whatever the server sent.
					419 -> "远程服务错误"
					else -> "unknown error"
				}
			)
		}
		// A 204 counts as success but has no body, so it must return before body() is read.
		if (value == 204) return ApiEmptyResponse()
		val body = response.body<ContentWithAuthors>()
		// A body that decodes to null is reported as empty rather than as success.
		return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
	}
	suspend fun getComments(
		contentId: Long
	): ApiResponse<List<CommentWithUser>> {
		val result = runCatching {
			client.get(Api.Content.Id.Comments(Api.Content.Id(contentId = contentId)))
		}
		if (result.isFailure) {
			return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
		}
		val response = result.getOrThrow()
		val value = response.status.value
		if (!response.status.isSuccess()) {
			return ApiErrorResponse(
				when(value){
					418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
					419 -> "远程服务错误"
					else -> "unknown error"
				}
			)
		}
		if (value == 204) return ApiEmptyResponse()
		val body = response.body<List<CommentWithUser>>()
		return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
	}
	suspend fun commitComment(
		comment: Comment?
	): ApiResponse<CommentWithUser> {
		val result = runCatching {
			client.post(Api.Comment()) {
				contentType(ContentType.Application.Json)
				// The comment is sent as a JSON body. A null argument is passed to setBody
				// unchanged.
				setBody(comment)
			}
		}
		if (result.isFailure) {
			return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
		}
		val response = result.getOrThrow()
		val value = response.status.value
		if (!response.status.isSuccess()) {
			return ApiErrorResponse(
				when(value){
					418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
					419 -> "远程服务错误"
					else -> "unknown error"
				}
			)
		}
		if (value == 204) return ApiEmptyResponse()
		val body = response.body<CommentWithUser>()
		return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
	}
	suspend fun getAncestorComments(
		contentId: Long
	): ApiResponse<List<CommentWithUser>>{
		TODO()
	}
	suspend fun getAncestorSubcomments(
		contentId: Long,
		ancestorId: Long
	): ApiResponse<List<CommentWithUser>> {
		val result = runCatching<HttpResponse> {
			TODO()
		}
		if (result.isFailure) {
			return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
		}
		val response = result.getOrThrow()
		val value = response.status.value
		if (!response.status.isSuccess()) {
			return ApiErrorResponse(
				when(value){
					418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
					419 -> "远程服务错误"
					else -> "unknown error"
				}
			)
		}
		if (value == 204) return ApiEmptyResponse()
		val body = response.body<List<CommentWithUser>>()
		return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
	}
	suspend fun Content(): ApiResponse<Content> {
		TODO("did not implement")
	}

	suspend fun getUserProfile(
	): ApiResponse<User> = try {
		client.receive(Api.Users.Me).body()
	} catch (e: ApiClientException){
		when(e){
			is ApiClientResponseErrorException ->{
				// A success status here is rethrown from the catch block, so the sibling catch
				// below never sees it and the exception reaches the caller.
				if (e.response.status.isSuccess()) throw e
				ApiErrorResponse<User>(
					when(e.response.status.value){
						418 -> e.response.status.description.decodeURLQueryComponent(charset = PlatformUTF_8)
						419 -> "远程服务错误"
						else -> "unknown error"
					}
				)
			}
			else -> ApiResponse.create(e)
		}
	} catch (e: Exception){
		// Any other exception becomes an error result through ApiResponse.create, so this call
		// does not throw for these cases.
		ApiResponse.create(e)
	}

	suspend fun getProfileData(): ApiResponse<Response> {
		TODO("did not implement getProfileGroupData")
	}
	suspend fun getMessages():ApiResponse<Response>{
		TODO("did not implement getMessages")
	}
	suspend fun getMessage():ApiResponse<Response>{
		TODO("did not implement getMessage")
	}
	suspend fun updatePreference(
		color: Long
	): Response = client.receive(Api.AppSetting) {
		firstMeaningfulPaint = color
	}

}
