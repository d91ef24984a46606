/*
 * Contract pairing a numeric error code with its message.
 */
package com.norsatix.meifeng.common.api

interface IErrorCode {
    val code: Long

    val message: String
}
