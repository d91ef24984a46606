/*
 * Wraps an API reply as a numeric code, a message and an optional payload. The companion factories
 * take the code and message from a ResultCode entry or a given IErrorCode, and some overloads
 * replace only the message. Success, unauthorized and forbidden carry the caller's data, while
 * every failure and validation variant sets data to null.
 */
package com.norsatix.meifeng.common.api

class CommonResult<T>(
        var code: Long,
        var message: String,
        var data: T?
) {
    companion object {

        fun <T> success(data: T?): CommonResult<T?> {
            return CommonResult<T?>(ResultCode.SUCCESS.code, ResultCode.SUCCESS.message, data)
        }
        fun <T> success(data: T?, message: String): CommonResult<T?> {
            return CommonResult<T?>(ResultCode.SUCCESS.code, message, data)
        }

        fun <T> failure(errorCode: IErrorCode): CommonResult<T> {
            return CommonResult<T>(errorCode.code, errorCode.message, null)
        }

        /**
         * Keeps the error's numeric code but swaps in the caller's message text.
         */
        fun <T> failure(errorCode: IErrorCode,message: String): CommonResult<T> {
            return CommonResult<T>(errorCode.code, message, null)
        }

        fun <T> failure(message: String): CommonResult<T> {
            return CommonResult<T>(ResultCode.FAILED.code, message, null)
        }

        /**
         * Delegates to the IErrorCode overload, so both the code and the message come from
         * ResultCode.FAILED.
         */
        fun <T> failure(): CommonResult<T> {
            return CommonResult.failure(ResultCode.FAILED)
        }

        fun <T> validateFailure(): CommonResult<T> {
            return CommonResult.failure(ResultCode.VALIDATE_FAILED)
        }

        fun <T> validateFailure(message: String): CommonResult<T> {
            return CommonResult<T>(ResultCode.VALIDATE_FAILED.code, message, null)
        }

        fun <T> unauthorized(data: T?): CommonResult<T?> {
            return CommonResult<T?>(ResultCode.UNAUTHORIZED.code, ResultCode.UNAUTHORIZED.message, data)
        }

        fun <T> forbidden(data: T?): CommonResult<T?> {
            return CommonResult<T?>(ResultCode.FORBIDDEN.code, ResultCode.FORBIDDEN.message, data)
        }
    }
}
