package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.base.ContentWithAuthorsSimple
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.setBody
import io.ktor.http.ContentDisposition
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class MeifengService2 {
    companion object {
        private val client: HttpClient = Graph.client
    }

    suspend fun publishArticle(
        content: Content,
        authors: List<Contributor>,
        cover: Uri,
        images: List<Uri>,
        context: Context,
    ): ApiResponse<ContentWithAuthorsSimple> {
        return runCatching {
            client.post(Api.Publish.Article()) {
                val data = MultiPartFormDataContent(
                    formData {
                        // Sends the runtime class's simple name, so a subclass of Content sends
                        // its own name, not "Content".
                        append("type", content::class.java.simpleName)
                        // The contributor list goes as one JSON part with an explicit JSON content
                        // type and an inline disposition named "authors", unlike the plain text
                        // fields.
                        append("authors", Json.encodeToString(authors), Headers.build {
                            append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                            append(HttpHeaders.ContentDisposition,
                                ContentDisposition.Inline
                                    .withParameter(ContentDisposition.Parameters.Name, "authors")
                                    .toString())
                        })
                        // Each avatar becomes its own part named by the author's id; authors
                        // without an avatar add no part.
                        authors.forEach { author ->
                            author.avatar?.let { append(author.id.toString(), it) }
                        }
                        // A cover that cannot be opened is silently omitted rather than failing
                        // the upload.
                        context.contentResolver.openInputStream(cover)?.use {
                            append("cover", it.readBytes())
                        }
                        images.forEachIndexed { i, image ->
                            context.contentResolver.openInputStream(image)?.use {
                                // Part names are "$" plus the list index, e.g. "$0", "$1"; an
                                // image whose stream cannot be opened is skipped, leaving a gap in
                                // the numbering rather than shifting later indices.
                                append("$$i", it.readBytes())
                            }
                        }
                        content.apply {
                            append("userId", userId.toString())
                            // Null text and summary are sent as empty strings so both fields are
                            // always present.
                            append("text", text ?: "")
                            append("summary", summary ?: "")
                            append("createTime", createTime.toString())
                        }
                    },
                )
                setBody(data)
                // The progress callback is empty, so upload progress is ignored.
                onUpload { _, _ -> }
            }
        }.fold(
            onSuccess = {
                val status = it.status.value
                when {
                    it.status.isSuccess() -> {
                        // 204 is treated as empty before any body read, since there is no body to
                        // deserialize.
                        if (status == 204) {
                            ApiEmptyResponse()
                        } else {
                            val body = it.body<ContentWithAuthorsSimple>()
                            // A null body is mapped to empty rather than success, so
                            // ApiSuccessResponse always carries a value.
                            if (body == null) {
                                ApiEmptyResponse()
                            } else {
                                ApiSuccessResponse(body, null)
                            }
                        }
                    }
                    else -> {
                        ApiErrorResponse(
                            when (status) {
                                // 418 carries a URL-encoded message in the status description
                                418 -> {
                                    // A description that is not valid URL encoding makes decode
                                    // throw; this runs inside fold, outside runCatching, so the
                                    // exception reaches the caller.
                                    URLDecoder.decode(
                                        it.status.description,
                                        StandardCharsets.UTF_8.toString())
                                }
                                // 419 maps to a fixed message; every other non-2xx status maps to
                                // "unknown error" and the description is dropped.
                                419 -> {
                                    "远程服务错误"
                                }
                                else -> {
                                    "unknown error"
                                }
                            }
                        )
                    }
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

    suspend fun publishVideo(
        content: Content,
        authors: List<Contributor>,
        video: Uri,
        cover: Uri,
        context: Context,
    ): ApiResponse<ContentWithAuthorsSimple> {
        return runCatching {
            // Opened before the request builder so the video stream can be closed after the upload
            // returns; null when the resolver cannot open the Uri, in which case no video part is
            // sent.
            val inputStream = context.contentResolver.openInputStream(video)
            val response = client.post(Api.Publish.Video()) {
                val data = MultiPartFormDataContent(
                    formData {
                        append("type", content::class.java.simpleName)
                        append("authors", Json.encodeToString(authors), Headers.build {
                            append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                            append(HttpHeaders.ContentDisposition,
                                ContentDisposition.Inline
                                    .withParameter(ContentDisposition.Parameters.Name, "authors")
                                    .toString())
                        })
                        authors.forEach { author ->
                            author.avatar?.let { append(author.id.toString(), it) }
                        }
                        context.contentResolver.openInputStream(cover)?.use {
                            append("cover", it.readBytes())
                        }
                        if (inputStream != null) {
                            // The video is read fully into memory before sending, so a large file
                            // costs its whole size in heap. The part gets a Content-Type only when
                            // the resolver reports a MIME type.
                            append("video", inputStream.readBytes(), Headers.build {
                                context.contentResolver.getType(video)?.let {
                                    append(HttpHeaders.ContentType, it)
                                }
                            })
                        }
                        content.apply {
                            append("userId", userId.toString())
                            append("text", text ?: "")
                            append("summary", summary ?: "")
                            append("createTime", createTime.toString())
                        }
                    },
                )
                setBody(data)
                onUpload { _, _ -> }
            }
            // Closed only after post returns normally; if post throws, runCatching catches it and
            // this stream is left open, unlike the cover stream, which use closes on every path.
            inputStream?.close()
            // Returned so fold sees the response; the close above must come after the post
            // completes because the body was built from this stream.
            response
        }.fold(
            onSuccess = {
                val status = it.status.value
                when {
                    it.status.isSuccess() -> {
                        if (status == 204) {
                            ApiEmptyResponse()
                        } else {
                            val body = it.body<ContentWithAuthorsSimple>()
                            if (body == null) {
                                ApiEmptyResponse()
                            } else {
                                ApiSuccessResponse(body, null)
                            }
                        }
                    }
                    else -> {
                        ApiErrorResponse(
                            when (status) {
                                // 418 carries a URL-encoded message in the status description
                                418 -> {
                                    URLDecoder.decode(
                                        it.status.description,
                                        StandardCharsets.UTF_8.toString())
                                }
                                419 -> {
                                    "远程服务错误"
                                }
                                else -> {
                                    "unknown error"
                                }
                            }
                        )
                    }
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

    suspend fun getContents(
        userId: Long?,
        limit: Int,
    ): ApiResponse<List<ContentWithAuthors>> {
        return runCatching {
            // A null userId is passed through to the request; limit is sent as given, with no
            // range check here.
            client.get(Api.Content(
                userId = userId,
                limit = limit,
            ))
        }.fold(
            onSuccess = {
                val status = it.status.value
                when {
                    it.status.isSuccess() -> {
                        if (status == 204) {
                            ApiEmptyResponse()
                        } else {
                            val body = it.body<List<ContentWithAuthors>>()
                            if (body == null) {
                                ApiEmptyResponse()
                            } else {
                                ApiSuccessResponse(body, null)
                            }
                        }
                    }
                    else -> {
                        ApiErrorResponse(
                            when (status) {
                                // 418 carries a URL-encoded message in the status description
                                418 -> {
                                    URLDecoder.decode(
                                        it.status.description,
                                        StandardCharsets.UTF_8.toString())
                                }
                                419 -> {
                                    "远程服务错误"
                                }
                                else -> {
                                    "unknown error"
                                }
                            }
                        )
                    }
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

}
