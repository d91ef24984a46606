/*
 * Models an outcome as Success carrying data or Error carrying an exception; succeeded is true
 * only for a Success with non-null data, and successOr returns that data or the fallback.
 */
package com.norsatix.meifeng.data

/**
 * 响应结果，使用一个密封类
 */
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}

/**
 * 返回true/fasle
 */
val Result<*>.succeeded
    get() = this is Result.Success && data != null

/**
 * 如果失败，返回传入的默认值
 * 注意这是一个泛型扩展函数
 */
fun <T> Result<T>.successOr(fallback: T): T {
    return (this as? Result.Success<T>)?.data ?: fallback
}
