package app.model

/**
 * Failure result carrying a message, with optional status code and body.
 */
data class ApiErrorResponse(
    val errorMessage: String,
    val code: Int? = null,
    val body: Any? = null
) : ApiResult
