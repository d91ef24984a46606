package com.norsatix.meifeng.data.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.awaitResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets Retrofit service functions return Flow<ApiResponse<T>>: each collection runs the call once
 * and emits its ApiResponse; a failure to reach the server is emitted as an ApiErrorResponse.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next adapter factory for this return type.
        if (getRawType(returnType) != Flow::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != ApiResponse::class.java) return null
        // For Flow<ApiResponse<List<User>>>, bodyType is List<User>; converters parse the body
        // into that type.
        return FlowCallAdapter<Any>(getParameterUpperBound(0, responseType as ParameterizedType))
    }

    private class FlowCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, Flow<ApiResponse<T>>> {
        override fun responseType() = bodyType

        override fun adapt(call: Call<T>): Flow<ApiResponse<T>> = flow {
            // A Call runs only once, so each collection clones it to send a fresh request.
            emit(runCatching { ApiResponse.create(call.clone().awaitResponse()) }.getOrElse { ApiResponse.create(it) })
        }
    }

    companion object {
        fun create() = FlowCallAdapterFactory()
    }
}
