package com.norsatix.meifeng.data.util

/**
 * 转换ApiResponse到Resource
 */
fun <T> ApiResponseToResource(it: ApiResponse<T>): Resource<T> {
    // An empty response still counts as success, with null data, so callers must treat null data
    // in Success as valid. Any error body is dropped; only the message is kept.
    return when (it) {
        is ApiSuccessResponse -> Resource.Success(it.body)
        is ApiEmptyResponse -> Resource.Success(null)
        is ApiErrorResponse -> Resource.Error(it.errorMessage)
    }
}
