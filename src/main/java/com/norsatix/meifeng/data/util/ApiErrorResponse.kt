/*
 * The error variant of ApiResponse, with a message and an optional code and body.
 */
package com.norsatix.meifeng.data.util

data class ApiErrorResponse<T>(
    val errorMessage: String,
    val code: Int? = null,
    val body: Any? = null
) : ApiResponse<T>()
