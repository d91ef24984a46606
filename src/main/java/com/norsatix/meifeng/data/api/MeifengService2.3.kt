package com.norsatix.meifeng.data.api

import android.content.Context
import android.net.Uri
import android.util.Log
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

// Remote calls that send and check a verification code, register an account,
// and register a profile; each call runs a request and maps the reply to an
// ApiResponse.
class MeifengService2 {

    /**
     * 发送验证码
     * @param phoneNum Long
     * @return ApiResponse<Unit?>
     */
    suspend fun sendVerifyCode(phoneNum: Long): ApiResponse<Unit?> {
        val result = runCatching {
            client.post(Api.SendVerifyCode(phoneNum = phoneNum))
        }
        // Any exception thrown while sending, such as a network failure, returns early through
        // ApiResponse.create instead of propagating to the caller.
        val response = result.getOrElse {
            return ApiResponse.Companion.create(it)
        }
        val msgDefault = "unknown error"
        var msg: String = msgDefault
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            when (statusCode) {
                // A 418 carries the server's own message in the status reason phrase, URL-encoded
                // as UTF-8, so it is decoded before being shown; any other failing code keeps
                // "unknown error".
                418 ->
                    msg = URLDecoder.decode(
                        response.status.description,
                        StandardCharsets.UTF_8.toString()
                    )
                // 419 is reported as a remote service failure with a fixed message rather than the
                // reason phrase.
                419 ->
                    msg = "远程服务错误"
            }
            return ApiErrorResponse(msg)
        }
        // A 204 has no body, so reading one is skipped and the call reports an empty result
        // instead of a success.
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        // The reply is read as Unit, so a success here carries no data; the null branch falls back
        // to ApiEmptyResponse.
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
            return ApiErrorResponse(msg)
        }
        // Same handling as sendVerifyCode: a 204 counts as an empty, not failed, result.
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        val data: Unit? = response.body<Unit>()
        return data?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }

    companion object {
        /**
         * All instances share the one HttpClient taken from Graph when the companion is first
         * loaded.
         */
        private val client: HttpClient = Graph.client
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
        avatar: Uri,
        context: Context
    ): ApiResponse<Login?> {
        val result = runCatching {
            client.post(Api.Register()) {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append(
                                key = "username",
                                value = user.username
                            )
                            append(
                                key = "mobile",
                                value = user.mobile
                            )
                            append(
                                key = "email",
                                value = user.email
                            )
                            append(
                                key = "password",
                                value = userPwd.password
                            )
                            // Birthday is sent as its toString form, so the server must accept
                            // that exact text layout.
                            append(
                                key = "birthday",
                                value = user.birthday.toString()
                            )
                            // The avatar Uri is copied to a temp path and read fully into memory;
                            // a failure there throws inside runCatching and becomes an error
                            // response, not a crash.
                            append(
                                key = "avatar",
                                value = File(Util.uriToFileTempPath(avatar, context)).readBytes()
                            )
                            append(
                                key = "country",
                                value = user.country
                            )
                            append(
                                key = "province",
                                value = user.province
                            )
                            append(
                                key = "city",
                                value = user.city
                            )
                            append(
                                key = "ip",
                                value = user.ip
                            )
                        }
                    )
                )
                // contentLength can be zero or unknown; with zero the division gives NaN or
                // infinity and the logged progress is not a percentage, e.g. 512 of 2048 bytes
                // logs 25.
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
        // Non-2xx replies never reach body parsing; only 418 and 419 get a specific message.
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
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        // On success the body is parsed as Login; a body that does not match throws outside
        // runCatching and reaches the caller.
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
            // Posts to the resource for this user's id, so user.id must already be assigned,
            // normally from the earlier register call.
            client.post(Api.Register.Id(id = user.id)) {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append(
                                key = "username",
                                value = user.username
                            )
                            append(
                                key = "password",
                                value = userPwd.password
                            )
                            // Device, userDevice and userLogin go as their toString text, not as
                            // JSON, so what the server receives depends on those classes'
                            // toString.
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
                            // Only the Uri text is sent here, unlike register, which uploads the
                            // file bytes.
                            append(
                                key = "avatar",
                                value = avatar.toString()
                            )
                        }
                    )
                )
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
        if (statusCode == 204) {
            return ApiEmptyResponse()
        }
        // The body is parsed as User after the checks above; a parse failure is not caught here
        // and propagates.
        val data: User? = response.body<User>()
        return data?.let {
            ApiSuccessResponse(it, null)
        } ?: ApiEmptyResponse()
    }
}
