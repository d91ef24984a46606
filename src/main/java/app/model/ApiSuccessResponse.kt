package app.model

/**
 * Success result; both body and code may be null.
 */
data class ApiSuccessResponse(
    val body: Any?,
    val code: Int?
) : ApiResult
