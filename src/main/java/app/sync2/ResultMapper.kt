/*
 * Converts an ApiResult into an ObjectStringPair state: a success becomes SuccessState, an error
 * becomes ApiException, and IntegerBox becomes a bodiless SuccessState.
 */
package app.sync2

import app.model.ApiErrorResponse
import app.model.ApiException
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPair
import app.model.SuccessState

object ResultMapper {
    /**
     * The repository is built on the first read of mapper, not when the object loads.
     */
    val mapperLazy = lazy { DataRepository() }
    val mapper: DataRepository get() = mapperLazy.value

    /**
     * Unlike toStateWithDefault, this keeps the success body and the error body.
     */
    fun <T> mapToState(r: ApiResult<T>): ObjectStringPair<T?> = when (r) {
        is ApiSuccessResponse -> SuccessState(r.body, null)
        is ApiErrorResponse -> ApiException(r.code, r.body, r.errorMessage)
        is IntegerBox -> SuccessState(null, null)
        else -> throw NoWhenBranchMatchedException()
    }

    // Drops the body of a successful result.
    fun toStateWithDefault(r: ApiResult<*>): ObjectStringPair<Unit?> = when (r) {
        is ApiSuccessResponse -> SuccessState(Unit, null)
        is ApiErrorResponse -> ApiException(r.errorMessage, r.code, 2)
        is IntegerBox -> SuccessState(null, null)
        else -> throw NoWhenBranchMatchedException()
    }
}
