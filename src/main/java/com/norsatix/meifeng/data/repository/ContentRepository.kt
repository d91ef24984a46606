package com.norsatix.meifeng.data.repository

import android.content.Context
import android.net.Uri

import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

/**
 * An empty response maps to Success with null data rather than Error, so callers must handle a
 * null body on success.
 */
fun <T> toResource(r: ApiResponse<T>): Resource<T> {
    return when (r) {
        is ApiSuccessResponse -> Resource.Success(r.body)
        is ApiErrorResponse -> Resource.Error(r.errorMessage)
        is ApiEmptyResponse -> Resource.Success(null)
    }
}

/**
 * Streams the content behind this Uri as a multipart request body.
 */
fun Uri.asRequestBody(context: Context): RequestBody {
    // The stream is opened once when the body is built, so writeTo can only stream it once; a
    // second write finds it already consumed.
    val inStream = context.contentResolver.openInputStream(this)
    return object : RequestBody() {
        override fun contentType(): MediaType? {
            return "multipart/form-data".toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            val source = inStream?.source()
            // If the resolver gave no stream, nothing is written and the body goes out empty.
            if (source != null) {
                sink.writeAll(source)
                source.close()
            }
        }
    }
}
