/*
 * Turns the app's remote calls into suspend functions on one shared ktor client, and maps each
 * HTTP outcome to an ApiResponse. A call builds a typed resource route or a plain path and
 * attaches a JSON body, a multipart form or a URL-encoded form. It sends the request inside
 * runCatching and then maps the outcome in the same way. A thrown exception goes to
 * ApiResponse.create, and a 2xx reply with status 204 or a null decoded body becomes
 * ApiEmptyResponse. Any other 2xx wraps the decoded body in ApiSuccessResponse, and any other
 * status becomes ApiErrorResponse with a message chosen by status code. The helpers create, the
 * private toApiResponse and the Result extension hold that mapping once, while many methods repeat
 * it inline; getUserProfile uses try/catch instead, and updatePreference returns the raw response.
 */
package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import android.util.Log
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.common.data.DeltaInteraction
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.base.ContentWithAuthorsSimple
import com.norsatix.meifeng.data.entity.Check
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.entity.Platform
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.entity.Visit
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.ui.home.me.FileType
import com.norsatix.meifeng.ui.login.DEVICE
import com.norsatix.meifeng.ui.login.LoginType
import com.norsatix.meifeng.ui.login.USER_DEVICE
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponse as Response
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.ContentDisposition
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.util.encodeBase64
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Emits upload progress as a fraction, which the progress helpers in this package compute as bytes
 * sent divided by content length. It is created with no replay and no buffer, so a value emitted
 * while nothing collects is dropped, and a late collector never sees earlier progress.
 */
val uploadRatio = MutableSharedFlow<Float>()
/**
 * Configured like uploadRatio, with no replay and no buffer, so only collectors that are active at
 * emission time receive a value.
 */
val downloadRatio = MutableSharedFlow<Float>()

// 418 carries a URL-encoded message in the status description, 419 marks a remote service error
suspend inline fun <reified T> create(response: HttpResponse): ApiResponse<T> {
	// Top-level form of the status mapping, and it catches nothing: a failed request or a body
	// that fails to decode throws to the caller. Because the function is inline and reified, T
	// keeps its full generic type for decoding.
	val statusCode = response.status.value
	return if (response.status.isSuccess()) {
		// A 204 reply has no body by definition, so the decoder is never run for it.
		if (statusCode == HttpStatusCode.NoContent.value) {
			ApiEmptyResponse<T>()
		}
		else {
			// Reading the body as T? lets the null check below turn a decoder result of null into
			// ApiEmptyResponse.
			val body = response.body<T?>()
			if (body == null) {
				ApiEmptyResponse<T>()
			} else {
				ApiSuccessResponse(body, null)
			}
		}
	} else {
		// The error keeps only a message; the status code itself is not stored in the response.
		ApiErrorResponse<T>(
			when (statusCode) {
				418 -> {
					// URLDecoder also turns '+' into a space, so a description "Name+taken%21"
					// becomes "Name taken!". A malformed escape, such as a lone '%', makes this
					// call throw IllegalArgumentException.
					URLDecoder.decode(
						response.status.description,
						StandardCharsets.UTF_8.toString()
					)
				}
				419 -> {
					"远程服务错误"
				}
				else -> "unknown error"
			}
		)
	}
}

/**
 * Holds no state of its own besides the shared client. As a Kotlin object it is created on first
 * use, and Graph.client is read at that moment.
 */
object MeifengService2 {
    /**
     * Relative paths used below, such as "/test/" and "/api/file", rely on this client's
     * configuration to supply the host.
     */
    private val client: HttpClient = Graph.client

    // Runs the request and maps its status and body to an ApiResponse; only failures of the
    // request itself are turned into an error response.
    private suspend inline fun <reified T> toApiResponse(remoteCall: () -> HttpResponse): ApiResponse<T> {
        // runCatching also catches CancellationException, so a cancelled caller gets an error
        // response from ApiResponse.create rather than a propagated cancellation.
        return runCatching<HttpResponse> {
            remoteCall()
        }.map<ApiResponse<T>, HttpResponse> { response ->
            val status = response.status
            // The status is checked for 204 before any decoding, so an empty 204 body is never
            // handed to the decoder.
            if (status.isSuccess()) when (status.value) {
                HttpStatusCode.NoContent.value -> ApiEmptyResponse()
                else -> {
                    when (val body = response.body<T>()) {
                        null -> ApiEmptyResponse()
                        else -> ApiSuccessResponse(body)
                    }
                }
            } else ApiErrorResponse(
                when (status.value) {
                    419 -> "远程服务错误"
                    418 -> {
                        URLDecoder.decode(
                            status.description,
                            StandardCharsets.UTF_8.toString()
                        )
                    }

                    else -> {
                        "unknown error"
                    }
                }
            )
        }.getOrElse { ex ->
            ApiResponse.create(ex)
        }
    }

    // region 测试

    suspend fun getTest2(): ApiResponse<User> {
        // Builds the request by hand instead of with a typed resource: a GET on "/test/" whose
        // reply is decoded as a User.
        return toApiResponse<User> {
            client.request {
                url("/test/")
                method = HttpMethod.Get
            }
        }
    }

    // endregion

    // region 客户探访
    suspend fun postVisit(visit: Visit) =
        toApiResponse<Visit?> {
            // The reply type is Visit?, so a body that decodes to null comes back as
            // ApiEmptyResponse rather than a success.
            client.post(Api.Visit()) {
                setBody(MultiPartFormDataContent(formData(VisitFormBuilder(visit))))
            }
        }

    // endregion

    // region User

    suspend fun login(
        loginType: LoginType,
        userPwd: UserPassword,
        userLogin: UserLogin
    ): ApiResponse<Pair<User, Login>> {
        // The reply is decoded as one Pair of User and Login, so a success needs both values in a
        // single body.
        return toApiResponse<Pair<User, Login>> {
            client.post(Api.Login()) {
                contentType(ContentType.Application.Json)
                // DEVICE and USER_DEVICE are the device records from the login package; they go
                // with every login, next to the caller's password and login data.
                setBody(ApiLoginParams(loginType, userPwd, DEVICE, USER_DEVICE, userLogin))
            }
        }
    }

    // Remote calls that send and check a verification code, register an account,
    // and register a profile; each call runs a request and maps the reply to an
    // ApiResponse.

    /**
     * 发送验证码
     * @param phoneNum Long
     * @return ApiResponse<Unit?>
     */
    suspend fun sendVerifyCode(phoneNum: Long): ApiResponse<Unit?> {
        // Collects the outcome first so that the failure path can return early. The request has no
        // body, so the phone number travels only inside the Api.SendVerifyCode route.
        val result = runCatching {
            client.post(Api.SendVerifyCode(phoneNum = phoneNum))
        }
        val response = result.getOrElse {
            // getOrElse is inline, so this return leaves sendVerifyCode itself, carrying the error
            // built from the exception.
            return ApiResponse.Companion.create(it)
        }
        val msgDefault = "unknown error"
        // The message stays "unknown error" for any failing status other than 418 and 419, for
        // example 500.
        var msg: String = msgDefault
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                418 ->
                    msg = URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                419 ->
                    msg = "远程服务错误"
            }
            return ApiErrorResponse(msg)
        }
        // This is checked only after the error branch, so a 204 here always means success without
        // a body.
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        // A 2xx reply with content is read as Unit and reported as ApiSuccessResponse carrying
        // Unit, so callers learn only that the server accepted the request.
        val data: Unit? = response.body<Unit>()
        return data?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    /**
     * 检查验证码
     * @param phoneNum Long
     * @param verifyCode String
     * @return ApiResponse<Unit?>
     */
    suspend fun checkVerifyCode(phoneNum: Long, verifyCode: String): ApiResponse<Unit?> {
        // Same flow as sendVerifyCode: the phone number and the code both travel in the
        // Api.CheckVerifyCode route, and there is no request body.
        val result = runCatching {
            client.post(Api.CheckVerifyCode(phoneNum = phoneNum, verifyCode = verifyCode))
        }
        val response = result.getOrElse {
            return ApiResponse.Companion.create(it)
        }
        val msgDefault = "unknown error"
        var msg: String = msgDefault
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                418 ->
                    msg = URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                419 ->
                    msg = "远程服务错误"
            }
            // A 418 description such as "Code+expired" reaches the caller as "Code expired".
            return ApiErrorResponse(msg)
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        val data: Unit? = response.body<Unit>()
        return data?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    /**
     * 注册
     * @param user 用户
     * @param userPwd 用户密码
     * @param avatar 头像
     * @param context 用于读取头像文件
     * @return ApiResponse<Login?>
     */
    suspend fun register(
        user: User,
        userPwd: UserPassword,
        avatar: Uri?,
        context: Context
    ): ApiResponse<Login?> {
        // Builds the multipart form inline. Every part is a plain form field, except the avatar,
        // which when present goes as raw bytes with no file name or Content-Type.
        val result = runCatching {
            client.post(Api.Register()) {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            // The username field carries the user's nickName.
                            append(
                                key = "username",
                                value = user.nickName
                            )
                            // A null value becomes an empty string, so the mobile, email, country,
                            // province and city fields are always present in the form.
                            append(
                                key = "mobile",
                                value = user.phone.orEmpty()
                            )
                            append(
                                key = "email",
                                value = user.email.orEmpty()
                            )
                            // The password bytes go as a binary part; a null password sends a
                            // zero-length part instead of leaving the field out.
                            append(
                                key = "password",
                                value = userPwd.password ?: ByteArray(0)
                            )
                            // The server receives birthday in whatever text form its type's
                            // toString produces.
                            append(
                                key = "birthday",
                                value = user.birthday.toString()
                            )
                            // The avatar is read fully into memory; a failure there throws inside
                            // runCatching and becomes an error response, not a crash. Without one
                            // no avatar is sent.
                            if (avatar != null) append(
                                key = "avatar",
                                value = context.contentResolver.openInputStream(avatar)!!.use { it.readBytes() }
                            )
                            append(
                                key = "country",
                                value = user.country.orEmpty()
                            )
                            append(
                                key = "province",
                                value = user.province.orEmpty()
                            )
                            append(
                                key = "city",
                                value = user.city.orEmpty()
                            )
                        }
                    )
                )
                // Only logs progress as a percentage: 512 of 2048 bytes sent gives 0.25 × 100,
                // which rounds to 25. Nothing is emitted to uploadRatio here.
                onUpload { bytesSentTotal: Long, contentLength: Long ->
                    val progress = Math.round(
                        bytesSentTotal.toDouble() / contentLength * 100
                    )
                    Log.d("TAGTAG", "Progress: $progress ")
                }
            }
        }
        val response = result.getOrElse {
            return ApiResponse.Companion.create(it)
        }
        val msgDefault = "unknown error"
        var msg: String = msgDefault
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                418 ->
                    msg = URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                419 ->
                    msg = "远程服务错误"
            }
            return ApiErrorResponse(msg)
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        // On success the server's Login record is returned; when the body decodes to null,
        // ApiEmptyResponse is returned instead.
        val data: Login? = response.body<Login>()
        return data?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    /**
     * 注册资料
     * @return ApiResponse<User?>
     */
    @Throws(UnsupportedEncodingException::class)
    suspend fun registerProfile(
        user: User,
        userPwd: UserPassword,
        device: Device,
        userDevice: UserDevice,
        userLogin: UserLogin,
        avatar: Uri
    ): ApiResponse<User?> {
        val result = runCatching {
            // The target route is built from user.id, so that id decides which register resource
            // the form is posted to.
            client.post(Api.Register.Id(id = user.id)) {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append(
                                key = "username",
                                value = user.nickName
                            )
                            append(
                                key = "password",
                                value = userPwd.password ?: ByteArray(0)
                            )
                            // Device, UserDevice and UserLogin are sent as their toString text,
                            // not as JSON, so the server sees whatever those types' toString
                            // produces.
                            append(
                                key = "device",
                                value = device.toString()
                            )
                            append(
                                key = "userDevice",
                                value = userDevice.toString()
                            )
                            append(
                                key = "userLogin",
                                value = userLogin.toString()
                            )
                            // Only the avatar Uri's string form is sent, not the image bytes;
                            // unlike register, nothing is read through the content resolver here.
                            append(
                                key = "avatar",
                                value = avatar.toString()
                            )
                        }
                    )
                )
            }
        }
        // Same error mapping as register; the success body here is decoded as the User record.
        val response = result.getOrElse {
            return ApiResponse.Companion.create(it)
        }
        val msgDefault = "unknown error"
        var msg: String = msgDefault
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                418 ->
                    msg = URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                419 ->
                    msg = "远程服务错误"
            }
            return ApiErrorResponse(msg)
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        val data: User? = response.body<User>()
        return data?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    suspend fun publishArticle(
        content: Content,
        authors: List<Contributor>,
        cover: Uri?,
        images: List<Uri>,
        context: Context,
    ): ApiResponse<ContentWithAuthorsSimple> {
        // Only the post itself runs inside runCatching. fold then handles the response, so a body
        // that fails to decode in onSuccess throws out of this method.
        return runCatching {
            client.post(Api.Publish.Article()) {
                // formData runs while the request is being built, so every stream is opened and
                // read before any byte is sent.
                val data = MultiPartFormDataContent(
                    formData {
                        // The type field holds the simple name of content's runtime class.
                        append("type", content::class.java.simpleName)
                        // Authors are serialized with Gson into one JSON part. That part carries
                        // its own Content-Type and an inline Content-Disposition named authors.
                        append("authors", Graph.gson.toJson(authors), Headers.build {
                            append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                            append(HttpHeaders.ContentDisposition,
                                ContentDisposition.Inline
                                    .withParameter(ContentDisposition.Parameters.Name, "authors")
                                    .toString())
                        })
                        // A missing cover, or one that cannot be opened, is silently omitted
                        // rather than failing the upload.
                        cover?.let { context.contentResolver.openInputStream(it) }?.use {
                            // The cover is read whole and sent without a file name or Content-Type
                            // header.
                            append("cover", it.readBytes())
                        }
                        // Each image goes under a key made of a literal dollar sign and its list
                        // index, such as "$0" and "$1". An image that cannot be opened is skipped
                        // but still uses up its index, so [a, b, c] with b unreadable sends "$0"
                        // and "$2".
                        images.forEachIndexed { i, image ->
                            context.contentResolver.openInputStream(image)?.use {
                                append("$$i", it.readBytes())
                            }
                        }
                        content.apply {
                            // authors.first() throws NoSuchElementException on an empty list. This
                            // happens inside runCatching, so the call returns an error response
                            // and nothing is sent.
                            append("userId", authors.first().userID.toString())
                            // The content text goes under text, and the title is sent under the
                            // summary key.
                            append("text", this.content)
                            append("summary", title)
                            append("createTime", creationTime.toString())
                        }
                    },
                )
                // Every part is already a byte array at this point, so the cover and all images
                // are held fully in memory during the upload.
                setBody(data)
                // The upload progress goes to uploadRatio, where the publish screen shows it.
                onUpload(ArticleUploadRatioEmitter()::invoke)
            }
        }.fold(
            onSuccess = {
                val status = it.status.value
                when {
                    it.status.isSuccess() -> {
                        if (status == HttpStatusCode.NoContent.value) {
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
                                    // For example, a description "Too+long%21" becomes the message
                                    // "Too long!".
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

    suspend fun publishVideo(
        content: Content,
        authors: List<Contributor>,
        video: Uri,
        cover: Uri,
        context: Context,
    ): ApiResponse<ContentWithAuthorsSimple> {
        return runCatching {
            // The video stream is opened before the request so that the form can read from it.
            // When the resolver returns null, the video part is left out and the request is still
            // sent.
            val inputStream = context.contentResolver.openInputStream(video)
            val response = client.post(Api.Publish.Video()) {
                val data = MultiPartFormDataContent(
                    formData {
                        append("type", content::class.java.simpleName)
                        append("authors", Graph.gson.toJson(authors), Headers.build {
                            append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                            append(HttpHeaders.ContentDisposition,
                                ContentDisposition.Inline
                                    .withParameter(ContentDisposition.Parameters.Name, "authors")
                                    .toString())
                        })
                        // Unlike in publishArticle, the cover Uri is required here, yet a cover
                        // that cannot be opened is still silently left out of the form.
                        context.contentResolver.openInputStream(cover)?.use {
                            append("cover", it.readBytes())
                        }
                        if (inputStream != null) {
                            // The whole video is read into one byte array, so its full size sits
                            // in memory for the whole upload.
                            append("video", inputStream.readBytes(), Headers.build {
                                // The part's Content-Type comes from the resolver's MIME type;
                                // when the resolver reports none, the part has no Content-Type
                                // header.
                                context.contentResolver.getType(video)?.let {
                                    append(HttpHeaders.ContentType, it)
                                }
                            })
                        }
                        content.apply {
                            // Same trailing fields as publishArticle, including authors.first(),
                            // which throws on an empty list and so ends in an error response.
                            append("userId", authors.first().userID.toString())
                            append("text", this.content)
                            append("summary", title)
                            append("createTime", creationTime.toString())
                        }
                    },
                )
                setBody(data)
                onUpload(VideoUploadRatioEmitter()::invoke)
            }
            // This runs only after post returns, because readBytes consumes the stream while the
            // form is being built inside the request block.
            inputStream?.close()
            response
        }.fold(
            onSuccess = {
                val status = it.status.value
                when {
                    it.status.isSuccess() -> {
                        if (status == HttpStatusCode.NoContent.value) {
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
            // userId and limit are passed to the Api.Content resource route; the request has no
            // body.
            client.get(Api.Content(
                userId = userId,
                limit = limit,
            ))
        }.fold(
            onSuccess = {
                val status = it.status.value
                when {
                    it.status.isSuccess() -> {
                        if (status == HttpStatusCode.NoContent.value) {
                            ApiEmptyResponse()
                        } else {
                            // An empty JSON array decodes to an empty list, which gives
                            // ApiSuccessResponse, not ApiEmptyResponse.
                            val body = it.body<List<ContentWithAuthors>>()
                            if (body == null) {
                                ApiEmptyResponse()
                            } else {
                                ApiSuccessResponse(body, null)
                            }
                        }
                    }
                    else -> {
                        // The message is chosen by status; 419 always gives the same fixed text,
                        // and every unlisted status gives "unknown error".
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


    suspend fun getContent(
        contentId: Long
    ): ApiResponse<ContentWithAuthors> {
        // Same mapping as the other calls, written here with explicit isFailure checks and early
        // returns.
        val result = runCatching {
            client.get(Api.Content.Id(contentId = contentId))
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
        }
        // getOrThrow cannot throw here, because a failed result has already returned above.
        val response = result.getOrThrow()
        val value = response.status.value
        if (!response.status.isSuccess()) {
            return ApiErrorResponse(
                when(value){
                    // 418 carries a URL-encoded message in the status description
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        // Checked after the error branch, so a 204 reaches this line only as a success status.
        if (value == HttpStatusCode.NoContent.value) return ApiEmptyResponse()
        val body = response.body<ContentWithAuthors>()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }
    suspend fun getComments(
        contentId: Long
    ): ApiResponse<List<CommentWithUser>> {
        val result = runCatching {
            // The comments route is nested under Api.Content.Id, so the content id sits in the
            // parent resource.
            client.get(Api.Content.Id.Comments(Api.Content.Id(contentId = contentId)))
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        val value = response.status.value
        if (!response.status.isSuccess()) {
            return ApiErrorResponse(
                when(value){
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (value == HttpStatusCode.NoContent.value) return ApiEmptyResponse()
        // Each element pairs a comment with its user; an empty array gives success with an empty
        // list.
        val body = response.body<List<CommentWithUser>>()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }
    suspend fun commitComment(
        comment: Comment?
    ): ApiResponse<CommentWithUser> {
        val result = runCatching {
            // The comment goes as a JSON body, and the reply is decoded as CommentWithUser.
            client.post(Api.Comment()) {
                contentType(ContentType.Application.Json)
                setBody(comment)
            }
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        val value = response.status.value
        if (!response.status.isSuccess()) {
            return ApiErrorResponse(
                when(value){
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (value == HttpStatusCode.NoContent.value) return ApiEmptyResponse()
        val body = response.body<CommentWithUser>()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }
    suspend fun getAncestorComments(
        contentId: Long
    ): ApiResponse<List<CommentWithUser>>{
        // The server answers all comments of the content; the top-level ones are picked locally.
        return getComments(contentId)
    }
    suspend fun getAncestorSubcomments(
        contentId: Long,
        ancestorId: Long
    ): ApiResponse<List<CommentWithUser>> {
        val result = runCatching<HttpResponse> {
            // All comments of the content; the replies under ancestorId are picked locally.
            client.get(Api.Content.Id.Comments(Api.Content.Id(contentId = contentId)))
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        val value = response.status.value
        if (!response.status.isSuccess()) {
            return ApiErrorResponse(
                when(value){
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (value == HttpStatusCode.NoContent.value) return ApiEmptyResponse()
        val body = response.body<List<CommentWithUser>>()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }
    suspend fun Content(): ApiResponse<Content> {
        TODO("did not implement")
    }

    suspend fun getUserProfile(
    ): ApiResponse<User> = try {
        // A success reply is always wrapped as ApiSuccessResponse; this method has no 204 or
        // null-body branch.
        ApiSuccessResponse(client.get(Api.Users.Me()).body())
    } catch (e: ResponseException){
        // Non-2xx replies reach here only if the client is set to throw on them.
        // ClientRequestException covers 4xx, so 418 and 419 are mapped in that branch. Other
        // ResponseException types, such as ServerResponseException for 5xx or
        // RedirectResponseException for 3xx, go to ApiResponse.create.
        when(e){
            is ClientRequestException ->{
                if (e.response.status.isSuccess()) throw e
                ApiErrorResponse<User>(
                    when(e.response.status.value){
                        // Decodes the description with ktor's query-component decoder instead of
                        // URLDecoder, turning the percent escapes back into UTF-8 text.
                        418 -> e.response.status.description.decodeURLQueryComponent(charset = Charsets.UTF_8)
                        419 -> "远程服务错误"
                        else -> "unknown error"
                    }
                )
            }
            else -> ApiResponse.create(e)
        }
    } catch (e: Exception){
        // Any other exception, such as a network or decoding failure, becomes an error response
        // through ApiResponse.create.
        ApiResponse.create(e)
    }

    suspend fun getProfileData(): ApiResponse<Response> {
        TODO("did not implement getProfileGroupData")
    }
    suspend fun getMessages():ApiResponse<Response>{
        TODO("did not implement getMessages")
    }
    suspend fun getMessage():ApiResponse<Response>{
        TODO("did not implement getMessage")
    }
    /**
     * Unlike the other calls, this returns the raw Response and has no runCatching, so network
     * failures reach the caller as exceptions. The color value is passed as the
     * firstMeaningfulPaint parameter of Api.AppSetting.
     */
    suspend fun updatePreference(
        color: Long
    ): Response = client.post(Api.AppSetting(firstMeaningfulPaint = color))

    // Requests for content checks and users, each turned into an ApiResponse.
    // A 418 status carries a URL-encoded error message in its description.
    suspend fun getContentsUncheck(userId: Long): ApiResponse<List<ContentWithAuthors>> {
        return runCatching {
            // Reads the check list for userId from Api.Content.Check. updateContentCheck posts to
            // that same route and stopContentsUncheck deletes on it, so the three calls share one
            // resource and differ only by HTTP method.
            client.get(Api.Content.Check(userId = userId))
        }.fold({ response ->
            val code = response.status.value
            if (response.status.isSuccess()) {
                if (code == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val data = response.body<List<ContentWithAuthors>>()
                    data?.let {
                        ApiSuccessResponse(it, null)
                    } ?: ApiEmptyResponse()
                }
            } else {
                val errorMessage = when (code) {
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                ApiErrorResponse(errorMessage)
            }
        }, { e ->
            e.run { ApiResponse.create(this) } ?: ApiErrorResponse("unknown error")
        })
    }
    suspend fun updateContentCheck(check: Check): ApiResponse<Unit> {
        return runCatching {
            client.post(Api.Content.Check(userId = check.userId)) {
                contentType(ContentType.Application.Json)
                // The route's userId is taken from check.userId, so the JSON body and the route
                // always name the same user.
                setBody(check)
            }
        }.fold({ response ->
            val code = response.status.value
            if (response.status.isSuccess()) {
                if (code == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    // The reply body is read as Unit, so a successful update carries no data
                    // beyond the fact of success.
                    val data = response.body<Unit>()
                    data?.let {
                        ApiSuccessResponse(it, null)
                    } ?: ApiEmptyResponse()
                }
            } else {
                val errorMessage = when (code) {
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                ApiErrorResponse(errorMessage)
            }
        }, { e ->
            e.run { ApiResponse.create(this) } ?: ApiErrorResponse("unknown error")
        })
    }

    suspend fun stopContentsUncheck(userId: Long): ApiResponse<Unit> {
        return runCatching {
            // A DELETE on the same check route that getContentsUncheck reads.
            client.delete(Api.Content.Check(userId = userId))
        }.fold({ response ->
            val code = response.status.value
            if (response.status.isSuccess()) {
                if (code == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val data = response.body<Unit>()
                    data?.let {
                        ApiSuccessResponse(it, null)
                    } ?: ApiEmptyResponse()
                }
            } else {
                val errorMessage = when (code) {
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                ApiErrorResponse(errorMessage)
            }
        }, { e ->
            e.run { ApiResponse.create(this) } ?: ApiErrorResponse("unknown error")
        })
    }

    suspend fun getUser(userId: Long): ApiResponse<User> {
        return runCatching {
            // Fetches one user by id through the Api.User.Id route.
            client.get(Api.User.Id(userId = userId))
        }.fold({ response ->
            val code = response.status.value
            if (response.status.isSuccess()) {
                if (code == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    // Decoded as User?, so a JSON null body becomes ApiEmptyResponse.
                    val data = response.body<User?>()
                    data?.let {
                        ApiSuccessResponse(it, null)
                    } ?: ApiEmptyResponse()
                }
            } else {
                val errorMessage = when (code) {
                    418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                ApiErrorResponse(errorMessage)
            }
        }, { e ->
            e.run { ApiResponse.create(this) } ?: ApiErrorResponse("unknown error")
        })
    }

    // Account-related request functions of MeifengService2:
    // updating the user's profile, uploading an avatar, changing the password and
    // cancelling the account. Each one builds a request, sends it and maps the
    // response to an ApiResponse.

    suspend fun userUpdate(
        userId: Long,
        nickName: String? = null,
        openID: String? = null,
        intro: String? = null,
    ): ApiResponse<User> {
        val result = runCatching {
            // Every change travels in the Api.User.Id.Update route object, built from the user id
            // and the three optional fields; the request carries no body.
            client.post(Api.User.Id.Update(Api.User.Id(userId = userId), nickName, openID, intro))
        }
        // For a failed Result, exceptionOrNull holds the exception that ApiResponse.create turns
        // into the error response.
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            return if (error != null) ApiResponse.create<User>(error) else ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        var errorMessage = "unknown error"
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                // 418 carries a URL-encoded message in the status description
                418 -> errorMessage = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                419 -> errorMessage = "远程服务错误"
            }
            // A 503, for example, yields ApiErrorResponse("unknown error"), because only 418 and
            // 419 replace the default message.
            return ApiErrorResponse(errorMessage = errorMessage)
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        val body: User = response.body()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }

    suspend fun updateAvatar(userId: Long, uri: Uri, context: Context): ApiResponse<User> {
        val result = runCatching {
            // Three nested route objects build the avatar path: the user id, then update, then
            // avatar.
            client.post(Api.User.Id.Update.Avatar(Api.User.Id.Update(Api.User.Id(userId = userId)))) {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            // If the Uri cannot be opened, the form is sent with no parts at all,
                            // and the server's reply decides the outcome.
                            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                                append("file", inputStream.readBytes(), Headers.build {
                                    // The file name is always avatar.jpg, whatever format the
                                    // picked image has.
                                    append(HttpHeaders.ContentDisposition, "filename=\"avatar.jpg\"")})
                            }
                        }
                    )
                )
                // Progress is only printed to standard output; nothing is emitted to uploadRatio.
                onUpload { bytesSentTotal, contentLength ->
                    println("Sent $bytesSentTotal bytes from $contentLength")
                }
            }
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            return if (error != null) ApiResponse.create<User>(error) else ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        var errorMessage = "unknown error"
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                // 418 carries a URL-encoded message in the status description
                418 -> errorMessage = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                419 -> errorMessage = "远程服务错误"
            }
            return ApiErrorResponse(errorMessage = errorMessage)
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        val body: User = response.body()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }

    suspend fun updatePassword(userId: Long, oldPwd: ByteArray, newPwd: ByteArray
    ): ApiResponse<Unit> {
        val result = runCatching {
            // submitForm sends a POST with an application/x-www-form-urlencoded body to a
            // hand-written path rather than a resource route.
            client.submitForm(
                url = "/api/user/$userId/update/password",
                formParameters = parameters {
                    // Both passwords are Base64-encoded, so the raw bytes survive form encoding:
                    // bytes 1, 2, 3 become "AQID".
                    append("oldPwd", oldPwd.encodeBase64())
                    append("newPwd", newPwd.encodeBase64())
                }
            )
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            return if (error != null) ApiResponse.create<Unit>(error) else ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        var errorMessage = "unknown error"
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                // 418 carries a URL-encoded message in the status description
                418 -> errorMessage = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                419 -> errorMessage = "远程服务错误"
            }
            return ApiErrorResponse(errorMessage = errorMessage)
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        val body: Unit = response.body()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }

    suspend fun accountCancellation(userId: Long): ApiResponse<Unit> {
        val result = runCatching {
            // A bare POST with no body; the user id is the only input, and it sits in the route.
            client.post(Api.User.Id.AccountCancellation(Api.User.Id(userId = userId)))
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            return if (error != null) ApiResponse.create<Unit>(error) else ApiErrorResponse("unknown error")
        }
        val response = result.getOrThrow()
        var errorMessage = "unknown error"
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                // 418 carries a URL-encoded message in the status description
                418 -> errorMessage = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                419 -> errorMessage = "远程服务错误"
            }
            return ApiErrorResponse(errorMessage = errorMessage)
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        val body: Unit = response.body()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }

    // Suspend calls that fetch a user's followings, fans, works and favorites from the API
    // and turn each reply into an ApiResponse.
    // Status 418 carries a URL-encoded error message in its description; 419 means a remote service error.

    suspend fun getMyFollowings(userId: Long): ApiResponse<List<Pair<Follow, User>>> {
        // kotlin.runCatching is the same standard function as runCatching. fold's success branch
        // is not guarded, so a decoding failure throws out of this method.
        return kotlin.runCatching {
            client.get(
                Api.User.Id.Follows(
                    Api.User.Id(userId = userId),
                )
            )
        }.fold({ response ->
            var msg = "unknown error"
            val code = response.status.value
            // isSuccess covers 200 through 299, and a 204 returns empty before any decoding. Other
            // 2xx bodies are decoded as a list of Follow and User pairs with no null check.
            if (response.status.isSuccess()) when (code) {
                HttpStatusCode.NoContent.value -> ApiEmptyResponse()
                else -> response.body<List<Pair<Follow, User>>>().let {
                    ApiSuccessResponse(it, null)
                }
            } else {
                // The two ifs leave msg as "unknown error" for any other failing status, for
                // example 404.
                if (code == 418) msg = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                if (code == 419) msg = "远程服务错误"
                ApiErrorResponse(msg)
            }
        }, { err ->
            ApiResponse.create(err)
        })
    }

    suspend fun getMyFans(userId: Long): ApiResponse<List<Pair<Follow, User>>> {
        return kotlin.runCatching {
            // Same flow and element shape as getMyFollowings, read from the fans route nested
            // under the user.
            client.get(
                Api.User.Id.Fans(
                    Api.User.Id(userId = userId),
                )
            )
        }.fold({ response ->
            var msg = "unknown error"
            val code = response.status.value
            if (response.status.isSuccess()) when (code) {
                HttpStatusCode.NoContent.value -> ApiEmptyResponse()
                else -> response.body<List<Pair<Follow, User>>>().let {
                    ApiSuccessResponse(it, null)
                }
            } else {
                if (code == 418) msg = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                if (code == 419) msg = "远程服务错误"
                ApiErrorResponse(msg)
            }
        }, { err ->
            ApiResponse.create(err)
        })
    }

    suspend fun getMyWorks(userId: Long): ApiResponse<List<ContentWithAuthors>> {
        return kotlin.runCatching {
            // Works come back as ContentWithAuthors entries from the works route nested under the
            // user.
            client.get(
                Api.User.Id.Works(
                    Api.User.Id(userId = userId),
                )
            )
        }.fold({ response ->
            var msg = "unknown error"
            val code = response.status.value
            if (response.status.isSuccess()) when (code) {
                HttpStatusCode.NoContent.value -> ApiEmptyResponse()
                else -> response.body<List<ContentWithAuthors>>().let {
                    ApiSuccessResponse(it, null)
                }
            } else {
                if (code == 418) msg = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                if (code == 419) msg = "远程服务错误"
                ApiErrorResponse(msg)
            }
        }, { err ->
            ApiResponse.create(err)
        })
    }

    suspend fun getMyFavorites(userId: Long): ApiResponse<List<Pair<Interaction, ContentWithAuthors>>> {
        return kotlin.runCatching {
            // Each favorite pairs an Interaction record with the content it refers to, read from
            // the route nested under the user id.
            client.get(
                Api.User.Id.Favorites(
                    Api.User.Id(userId = userId),
                )
            )
        }.fold({ response ->
            var msg = "unknown error"
            val code = response.status.value
            if (response.status.isSuccess()) when (code) {
                HttpStatusCode.NoContent.value -> ApiEmptyResponse()
                else -> response.body<List<Pair<Interaction, ContentWithAuthors>>>().let {
                    ApiSuccessResponse(it, null)
                }
            } else {
                if (code == 418) msg = URLDecoder.decode(
                    response.status.description,
                    StandardCharsets.UTF_8.toString()
                )
                if (code == 419) msg = "远程服务错误"
                ApiErrorResponse(msg)
            }
        }, { err ->
            ApiResponse.create(err)
        })
    }


    suspend fun getMyFocus(userId: Long): ApiResponse<List<ContentWithAuthors>> {
        val result = runCatching {
            // Only the success case is handled inside the if block; a failed request falls through
            // to the final return.
            client.get(Api.User.Id.Focuses(Api.User.Id(userId = userId)))
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            val errorCode = response.status.value
            if (!response.status.isSuccess()) {
                val message = when (errorCode) {
                    // 418 carries a URL-encoded message in the status description
                    418 -> URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )

                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(message)
            }
            if (errorCode == HttpStatusCode.NoContent.value) return ApiEmptyResponse()
            val body: List<ContentWithAuthors>? = response.body<List<ContentWithAuthors>>()
            return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
        }
        // Reached only when the request threw; ApiResponse.create maps the exception.
        return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
    }

    suspend fun getMyWatchHistory(userId: Long): ApiResponse<List<Pair<Interaction, ContentWithAuthors>>> {
        val result = runCatching {
            // Same element shape as the favorites: an Interaction paired with its content.
            client.get(Api.User.Id.WatchHistories(Api.User.Id(userId = userId)))
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            val errorCode = response.status.value
            if (!response.status.isSuccess()) {
                val message = when (errorCode) {
                    // 418 carries a URL-encoded message in the status description
                    418 -> URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )

                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(message)
            }
            if (errorCode == HttpStatusCode.NoContent.value) return ApiEmptyResponse()
            // An empty array gives success with an empty list; only a decoder result of null gives
            // ApiEmptyResponse.
            val body: List<Pair<Interaction, ContentWithAuthors>>? =
                response.body<List<Pair<Interaction, ContentWithAuthors>>>()
            return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
        }
        return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
    }

    suspend fun getMyLikes(userId: Long): ApiResponse<List<Pair<Interaction, ContentWithAuthors>>> {
        val result = runCatching {
            client.get(Api.User.Id.Likes(Api.User.Id(userId = userId)))
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            val errorCode = response.status.value
            if (!response.status.isSuccess()) {
                val message = when (errorCode) {
                    // 418 carries a URL-encoded message in the status description
                    418 -> URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )

                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(message)
            }
            if (errorCode == HttpStatusCode.NoContent.value) return ApiEmptyResponse()
            val body: List<Pair<Interaction, ContentWithAuthors>>? =
                response.body<List<Pair<Interaction, ContentWithAuthors>>>()
            return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
        }
        return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
    }

    suspend fun getSetting(userId: Long): ApiResponse<Setting> {
        val result = runCatching {
            // The user's Setting, read from the same route that postSetting writes to.
            client.get(Api.User.Id.Setting(Api.User.Id(userId = userId)))
        }
        if (result.isSuccess) {
            val response = result.getOrThrow()
            val errorCode = response.status.value
            if (!response.status.isSuccess()) {
                val message = when (errorCode) {
                    // 418 carries a URL-encoded message in the status description
                    418 -> URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )

                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(message)
            }
            if (errorCode == HttpStatusCode.NoContent.value) return ApiEmptyResponse()
            val body: Setting? = response.body()
            return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
        }
        return result.exceptionOrNull()?.let { ApiResponse.create(it) } ?: ApiErrorResponse("unknown error")
    }


    /**
     * 赋权
     */
    suspend fun postPermission(permission: Permission?): ApiResponse<Permission> {
        // Any failure while sending, including the NullPointerException from permission!! when
        // permission is null, is caught here and turned into an ApiResponse instead of being thrown.
        return runCatching {
            // permission!! also supplies the route's userId, so the body and the route name the
            // same user.
            val res: HttpResponse = client.post(
                Api.User.Id.Permission(Api.User.Id(userId = permission!!.userId))
            ) {
                contentType(ContentType.Application.Json)
                setBody(permission)
            }
            res
        }.getOrElse {
            // getOrElse is inline, so this return exits postPermission directly and the let below
            // is skipped.
            return ApiResponse.create(it)
        }.let { res ->
            if (!res.status.isSuccess()) {
                val errorMsg = when (res.status.value) {
                    418 -> URLDecoder.decode(res.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(errorMsg)
            } else if (res.status.value == HttpStatusCode.NoContent.value) {
                return ApiEmptyResponse()
            }

            // Read as Permission?, so a JSON null body gives ApiEmptyResponse.
            return res.body<Permission?>()?.let {
                ApiSuccessResponse(it, null)
            } ?: ApiEmptyResponse()
        }
    }

    /**
     * 获取权限
     */
    suspend fun getPermission(userId: Long): ApiResponse<Pair<Manager?, Permission?>> {
        return runCatching {
            val res: HttpResponse = client.get(
                Api.User.Id.Permission(Api.User.Id(userId = userId))
            )
            res
        }.getOrElse {
            return ApiResponse.create(it)
        }.let { res ->
            if (!res.status.isSuccess()) {
                val errorMsg = when (res.status.value) {
                    418 -> URLDecoder.decode(res.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(errorMsg)
            } else if (res.status.value == HttpStatusCode.NoContent.value) {
                return ApiEmptyResponse()
            }

            // Both halves of the pair are nullable, so a success may carry null for the Manager,
            // for the Permission, or for both.
            return res.body<Pair<Manager?, Permission?>>()?.let {
                ApiSuccessResponse(it, null)
            } ?: ApiEmptyResponse()
        }
    }

    /**
     * 点赞评论，返回CommentLike与对应的CommentWithUser
     */
    suspend fun postCommentLike(commentLike: CommentLike?): ApiResponse<Pair<CommentLike, CommentWithUser>> {
        return runCatching {
            // commentLike!! throws NullPointerException inside runCatching when commentLike is
            // null, so that case returns an error response and nothing is sent. The route combines
            // the comment id with the user id of the like.
            val res: HttpResponse = client.post(
                Api.Comment.Id.Like(Api.Comment.Id(commentId = commentLike!!.commentId), userId = commentLike.userId)
            ) {
                contentType(ContentType.Application.Json)
                setBody(commentLike)
            }
            res
        }.getOrElse {
            return ApiResponse.create(it)
        }.let { res ->
            if (!res.status.isSuccess()) {
                val errorMsg = when (res.status.value) {
                    418 -> URLDecoder.decode(res.status.description, StandardCharsets.UTF_8.toString())
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
                return ApiErrorResponse(errorMsg)
            } else if (res.status.value == HttpStatusCode.NoContent.value) {
                return ApiEmptyResponse()
            }

            return res.body<Pair<CommentLike, CommentWithUser>>()?.let {
                ApiSuccessResponse(it, null)
            } ?: ApiEmptyResponse()
        }
    }


    // Turns the outcome of a request into an ApiResponse: status 418 carries a
    // URL-encoded message in its description, 419 is a remote service failure,
    // 204 and a null body give an empty response.
    private suspend inline fun <reified T> Result<HttpResponse>.toApiResponse(): ApiResponse<T & Any> {
        if (!isSuccess) {
            val e = exceptionOrNull()
            return if (e != null) ApiResponse.Companion.create(e) else ApiErrorResponse("unknown error")
        }
        val response = getOrThrow()
        val value = response.status.value
        if (!response.status.isSuccess()) {
            val message = when (value) {
                418 -> URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString())
                419 -> "\u8fdc\u7a0b\u670d\u52a1\u9519\u8bef"
                else -> "unknown error"
            }
            return ApiErrorResponse(message)
        }
        if (value == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        // T may be nullable here, as in getInteraction. The return type T & Any still holds,
        // because a null body takes the ApiEmptyResponse branch.
        val body: T = response.body()
        return if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
    }

    suspend fun getCommentLikes(
        contentId: Long,
        userId: Long,
    ): ApiResponse<List<CommentLike>> {
        return runCatching {
            // Likes of one user within one content: the route nests the user id under the
            // content's comments route.
            client.get(Api.Content.Id.Comments.User(
                Api.Content.Id.Comments(Api.Content.Id(contentId = contentId)), userId
            ))
        }.toApiResponse<List<CommentLike>>()
    }

    suspend fun postInteraction(
        interaction: Interaction,
        delta: DeltaInteraction,
    ): ApiResponse<Interaction> {
        return runCatching {
            client.post(Api.Interaction(userId = interaction.userId)) {
                contentType(ContentType.Application.Json)
                // Sends the interaction together with its DeltaInteraction in one JSON object; the
                // route is keyed by interaction.userId.
                setBody(ApiInteractionParams(interaction, delta))
            }
        }.toApiResponse<Interaction>()
    }

    suspend fun getInteraction(
        userId: Long,
        contentId: Long,
    ): ApiResponse<Interaction> {
        // The server may answer with no interaction, so the body is read as nullable.
        return runCatching {
            // The content id is nested under the user's interaction route.
            client.get(Api.Interaction.Content(
                Api.Interaction(userId = userId), contentId = contentId
            ))
        }.toApiResponse<Interaction?>()
    }

    suspend fun sendClick(
        userId: Long,
        contentId: Long,
        click: Boolean,
    ): ApiResponse<Unit> {
        return runCatching {
            // The click flag is part of the route, and the request has no body.
            client.post(Api.Interaction.Content.Click(
                Api.Interaction.Content(Api.Interaction(userId = userId), contentId), click
            ))
        }.toApiResponse<Unit>()
    }

    // Follow, unfollow and device requests: each builds a resource URL, sends it and turns the
    // response into an ApiResponse.

    suspend fun postFollow(userId: Long, followUserId: Long): ApiResponse<Triple<User, Follow, User>> {
        // client.runCatching runs the block with the client as its receiver, so post here is the
        // client's post; it catches failures just like the plain runCatching.
        return client.runCatching {
            // The route nests followUserId under the acting userId. The reply decodes as a Triple
            // of User, Follow and User.
            post(
                Api.Interaction.User.Follow(
                    Api.Interaction.User(
                        Api.Interaction(
                            userId = userId
                        ),
                        userId = followUserId
                    )
                )
            )
        }.fold(
            onSuccess = {
                if (!it.status.isSuccess()) {
                    // 418 carries a URL-encoded message in the status description
                    ApiErrorResponse(
                        when (it.status.value) {
                            // For example, a description "Already+followed" becomes "Already
                            // followed".
                            418 -> URLDecoder.decode(it.status.description, StandardCharsets.UTF_8.toString())
                            419 -> "远程服务错误"
                            else -> "unknown error"
                        }
                    )
                } else if (it.status.value == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val body = it.body<Triple<User, Follow, User>>()
                    if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

    suspend fun postUnfollow(userId: Long, unfollowUserId: Long): ApiResponse<Triple<User, Follow, User>> {
        return client.runCatching {
            // Same nesting and Triple reply as postFollow, ending in the unfollow route.
            post(
                Api.Interaction.User.Unfollow(
                    Api.Interaction.User(
                        Api.Interaction(
                            userId = userId
                        ),
                        userId = unfollowUserId
                    )
                )
            )
        }.fold(
            onSuccess = {
                if (!it.status.isSuccess()) {
                    // 418 carries a URL-encoded message in the status description
                    ApiErrorResponse(
                        when (it.status.value) {
                            418 -> URLDecoder.decode(it.status.description, StandardCharsets.UTF_8.toString())
                            419 -> "远程服务错误"
                            else -> "unknown error"
                        }
                    )
                } else if (it.status.value == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val body = it.body<Triple<User, Follow, User>>()
                    if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

    suspend fun getDevice(id: String): ApiResponse<Device> {
        // The device id is a String route parameter, unlike the numeric ids used elsewhere.
        return client.runCatching {
            get(
                Api.Device.Id(
                    id = id
                )
            )
        }.fold(
            onSuccess = {
                if (!it.status.isSuccess()) {
                    // 418 carries a URL-encoded message in the status description
                    ApiErrorResponse(
                        when (it.status.value) {
                            418 -> URLDecoder.decode(it.status.description, StandardCharsets.UTF_8.toString())
                            419 -> "远程服务错误"
                            else -> "unknown error"
                        }
                    )
                } else if (it.status.value == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val body = it.body<Device>()
                    if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

    suspend fun postDevice(device: Device): ApiResponse<Device> {
        return client.runCatching {
            post(Api.Device()) {
                contentType(ContentType.Application.Json)
                // The device goes out as JSON, and the reply decodes as a Device.
                setBody(device)
            }
        }.fold(
            onSuccess = {
                if (!it.status.isSuccess()) {
                    // 418 carries a URL-encoded message in the status description
                    ApiErrorResponse(
                        when (it.status.value) {
                            418 -> URLDecoder.decode(it.status.description, StandardCharsets.UTF_8.toString())
                            419 -> "远程服务错误"
                            else -> "unknown error"
                        }
                    )
                } else if (it.status.value == HttpStatusCode.NoContent.value) {
                    ApiEmptyResponse()
                } else {
                    val body = it.body<Device>()
                    if (body == null) ApiEmptyResponse() else ApiSuccessResponse(body, null)
                }
            },
            onFailure = {
                ApiResponse.create(it)
            }
        )
    }

    suspend fun postFeedback(feedback: Feedback, images: List<Uri>, context: Context): ApiResponse<Feedback> {
        val response = runCatching {
            client.post(Api.Feedback()) {
                // The feedback record is one plain text part holding Gson JSON; unlike the authors
                // part of the publish calls, it has no Content-Type header of its own.
                setBody(MultiPartFormDataContent(formData {
                    append("feedback", Graph.gson.toJson(feedback))
                    // All images share the key images. Each part's file name is image plus its
                    // list index, so a skipped Uri leaves a gap, such as image0 followed by
                    // image2.
                    images.forEachIndexed { index, uri ->
                        context.contentResolver.openInputStream(uri)?.use { input ->
                            append("images", input.readBytes(), Headers.build {
                                append(HttpHeaders.ContentDisposition, "filename=\"image$index\"")
                            })
                        }
                    }
                }))
                // Progress is logged at debug level only; nothing is emitted to uploadRatio.
                onUpload { bytesSentTotal, contentLength ->
                    Log.d("MeifengService2", "upload $bytesSentTotal / $contentLength")
                }
            }
        }.getOrElse {
            // Network failures return here before any status is looked at.
            return ApiResponse.create(it)
        }
        // 418 carries a URL-encoded error message in the status description
        return when (response.status.value) {
            in 200..299 -> if (response.status.value == HttpStatusCode.NoContent.value) ApiEmptyResponse() else response.call.body<Feedback>()?.run { ApiSuccessResponse(this) } ?: ApiEmptyResponse()
            // Reached only for non-2xx statuses, because the 200..299 branch above is the same
            // test as isSuccess and covers every 2xx, including 204.
            418 -> ApiErrorResponse(URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString()))
            419 -> ApiErrorResponse("远程服务错误")
            else -> ApiErrorResponse("unknown error")
        }
    }

    suspend fun getFeedbacks(userId: Long): ApiResponse<List<Feedback>> {
        val response = runCatching {
            // The feedback of one user, from the Api.Feedback.UserId route, mapped by status range
            // as in postFeedback.
            client.get(Api.Feedback.UserId(userId = userId))
        }.getOrElse {
            return ApiResponse.create(it)
        }
        return when (response.status.value) {
            in 200..299 -> if (response.status.value == HttpStatusCode.NoContent.value) ApiEmptyResponse() else response.call.body<List<Feedback>>()?.run { ApiSuccessResponse(this) } ?: ApiEmptyResponse()
            418 -> ApiErrorResponse(URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString()))
            419 -> ApiErrorResponse("远程服务错误")
            else -> ApiErrorResponse("unknown error")
        }
    }

    /**
     * URLDecoder.decode with a charset name declares UnsupportedEncodingException, and this
     * annotation exposes it to Java callers; UTF-8 is supported on every JVM.
     */
    @Throws(UnsupportedEncodingException::class)
    suspend fun getFeedback(id: Long): ApiResponse<Feedback> {
        val response = runCatching {
            // Looks up a single feedback by its own id rather than by user.
            client.get(Api.Feedback.Id(id = id))
        }.getOrElse {
            return ApiResponse.create(it)
        }
        return when (response.status.value) {
            in 200..299 -> if (response.status.value == HttpStatusCode.NoContent.value) ApiEmptyResponse() else response.call.body<Feedback?>()?.run { ApiSuccessResponse(this) } ?: ApiEmptyResponse()
            418 -> ApiErrorResponse(URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString()))
            419 -> ApiErrorResponse("远程服务错误")
            else -> ApiErrorResponse("unknown error")
        }
    }

    suspend fun getFeedbackAll(): ApiResponse<List<Feedback>> {
        val response = runCatching {
            client.get(Api.Feedback.All())
        }.getOrElse {
            return ApiResponse.create(it)
        }
        return when (response.status.value) {
            in 200..299 -> if (response.status.value == HttpStatusCode.NoContent.value) ApiEmptyResponse() else response.call.body<List<Feedback>>()?.run { ApiSuccessResponse(this) } ?: ApiEmptyResponse()
            418 -> ApiErrorResponse(URLDecoder.decode(response.status.description, StandardCharsets.UTF_8.toString()))
            419 -> ApiErrorResponse("远程服务错误")
            else -> ApiErrorResponse("unknown error")
        }
    }

    // Request functions of the service object: posting a setting, fetching the platform,
    // downloading the APK bytes and calling the test endpoint.
    // Each one runs a ktor request, then maps the response to an ApiResponse.

    suspend fun postSetting(setting: Setting): ApiResponse<Setting> {
        val result = runCatching {
            // The setting is posted as JSON to the route built from setting.userId, the same route
            // that getSetting reads.
            client.post(
                Api.User.Id.Setting(
                    Api.User.Id(
                        userId = setting.userId
                    )
                )
            ) {
                contentType(ContentType.Application.Json)
                setBody(setting)
            }
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) }
                ?: ApiErrorResponse("unknown error")
        }
        val call: HttpResponse = result.getOrThrow()
        val statusCode = call.status.value
        if (!call.status.isSuccess()) {
            return ApiErrorResponse(
                when (statusCode) {
                    418 -> URLDecoder.decode(
                        call.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        return call.body<Setting>()?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    suspend fun getPlatform(): ApiResponse<Platform> {
        val result = runCatching {
            client.get(Api.Platform())
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) }
                ?: ApiErrorResponse("unknown error")
        }
        val call: HttpResponse = result.getOrThrow()
        val statusCode = call.status.value
        if (!call.status.isSuccess()) {
            return ApiErrorResponse(
                when (statusCode) {
                    418 -> URLDecoder.decode(
                        call.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        // Decoded as Platform?, so a JSON null reply becomes ApiEmptyResponse.
        return call.body<Platform?>()?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    suspend fun downloadAPK(id: Int): ApiResponse<ByteArray> {
        val result = runCatching {
            // The query string is built by hand from the id, FileType.Apk.name and fileTag=apk;
            // with id 7 the path starts "/api/file?id=7&type=".
            client.get("/api/file?id=${id}&type=${FileType.Apk.name}&fileTag=apk") {
                // The download listener does nothing, so neither any progress value nor
                // downloadRatio is updated.
                onDownload { _, _ -> }
            }
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) }
                ?: ApiErrorResponse("unknown error")
        }
        val call: HttpResponse = result.getOrThrow()
        val statusCode = call.status.value
        if (!call.status.isSuccess()) {
            return ApiErrorResponse(
                when (statusCode) {
                    418 -> URLDecoder.decode(
                        call.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        // The whole file is buffered into one ByteArray, so its full size must fit in memory.
        return call.body<ByteArray>()?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    suspend fun getTest(): ApiResponse<String> {
        val result = runCatching {
            // A plain GET on "/test/" read as text; getTest2 requests the same path but decodes a
            // User.
            client.get("/test/")
        }
        if (result.isFailure) {
            return result.exceptionOrNull()?.let { ApiResponse.create(it) }
                ?: ApiErrorResponse("unknown error")
        }
        val call: HttpResponse = result.getOrThrow()
        val statusCode = call.status.value
        if (!call.status.isSuccess()) {
            return ApiErrorResponse(
                when (statusCode) {
                    418 -> URLDecoder.decode(
                        call.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                    419 -> "远程服务错误"
                    else -> "unknown error"
                }
            )
        }
        if (statusCode == HttpStatusCode.NoContent.value) {
            return ApiEmptyResponse()
        }
        // A String body is the raw response text, so an empty 200 reply gives success with an
        // empty string, not ApiEmptyResponse.
        return call.body<String>()?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }
}
