package com.norsatix.meifeng.data.util

import retrofit2.Response

/**
 * The outcome of one server call: success with a body, empty (204 or no body), or an error with
 * its message.
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(error.message ?: "unknown error")

        fun <T> create(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            return if (response.isSuccessful) {
                // A 204 counts as empty even when a body object exists; other 2xx codes need a
                // non-null body to be a success.
                if (body == null || response.code() == 204) ApiEmptyResponse(response.code())
                else ApiSuccessResponse(body, response.code())
            } else {
                // An error body can be read only once, and this read consumes it.
                val msg = response.errorBody()?.string()
                ApiErrorResponse(if (msg.isNullOrEmpty()) response.message() else msg, response.code())
            }
        }
    }
}

/**
 * A successful call without a body; code is the HTTP status when known.
 */
class ApiEmptyResponse<T>(val code: Int? = null) : ApiResponse<T>()
