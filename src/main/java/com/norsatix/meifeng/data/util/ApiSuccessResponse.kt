/*
 * The success variant of ApiResponse, holding the typed body and an optional code.
 */
package com.norsatix.meifeng.data.util

data class ApiSuccessResponse<T>(
    val body: T,
    val code: Int? = null
) : ApiResponse<T>()
