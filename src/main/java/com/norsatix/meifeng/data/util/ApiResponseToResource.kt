/*
 * Maps each ApiResponse case to a Resource: body to Success, empty to Success with null data,
 * error to Error with its message.
 */
package com.norsatix.meifeng.data.util

/**
 * 转换ApiResponse到Resource
 */
fun <T> ApiResponseToResource(response: ApiResponse<T>): Resource<T> {
    return when (response) {
        is ApiSuccessResponse -> Resource.Success(response.body)
        is ApiEmptyResponse -> Resource.Success(null)
        is ApiErrorResponse -> Resource.Error(response.errorMessage)
    }
}
