package com.norsatix.meifeng.data.util

/**
 * 资源状态封装
 * 包含状态，数据和错误消息
 */
sealed class Resource<T>(
    val data: T?,
    val message: String?
) {
    /**
     * 成功返回
     */
    class Success<T>(data: T?) : Resource<T>(data, null)

    /**
     * 发生错误
     */
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)

    /**
     * 加载中。如果数据有值，可以在IO时显示
     */
    class Loading<T>(data: T? = null) : Resource<T>(data, null)
}
