/*
 * Declares the Retrofit HTTP API for users, content feeds, comments, likes, favorites, drafts,
 * devices, uploads and follow relations, with each path resolved against the Retrofit base URL.
 * Non-suspending methods return a cold Flow<ApiResponse<...>>, so Retrofit must be built with a
 * call adapter that produces that type, and the request is sent once the flow is collected.
 * Suspend methods run the request in the calling coroutine and throw on failure. Those without a
 * return type care only whether the write succeeded. Form methods send key/value fields, multipart
 * methods send parts encoded by a converter, and @Body methods send one converted object.
 */
package com.norsatix.meifeng.data.api

import com.norsatix.meifeng.common.api.CommonResult
import com.norsatix.meifeng.common.data.DeltaInteraction
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.base.ContentWithAuthorsSimple
import com.norsatix.meifeng.data.entity.Check
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.Draft
import com.norsatix.meifeng.data.entity.Favorite
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.entity.Like
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserDevice
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.entity.UserSync
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.ui.login.LoginType
import com.norsatix.meifeng.ui.login.DEVICE
import com.norsatix.meifeng.ui.login.USER_DEVICE

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query


/**
 * Callers should pick the request shape from the annotations, since paths alone don't show it: the
 * same path can be read by GET and written by POST under a different path.
 */
interface MeifengService {


    @FormUrlEncoded
    @POST("user/user")
    fun getUser(
        @Field("userId") userId:Long,
    ): Flow<ApiResponse<User>>

    @FormUrlEncoded
    @POST("user/userSyncRemote")
    fun getUserSyncRemote(
        @Field("userId") userId:Long,
    ): Flow<ApiResponse<UserSync>>

    /**
     * Returns one content with its authors, addressed by contentId as a query parameter.
     */
    @GET("content/")
    fun getContent(
        @Query("contentId") contentId:Long
    ): Flow<ApiResponse<ContentWithAuthorsSimple>>

    /**
     * Retrofit leaves out a null query value, so a null userId sends only the limit, for example
     * contents/?limit=10.
     */
    @GET("contents/")
    fun getContents(
        @Query("userId") userId:Long?,
        @Query("limit") itemCount:Int
    ): Flow<ApiResponse<List<ContentWithAuthorsSimple>>>

    /**
     * Takes the same parameters as getContents, including the nullable userId, but calls the
     * refresh path.
     */
    @GET("contents/refresh")
    fun refreshContents(
        @Query("userId") userId: Long?,
        @Query("limit") itemCount: Int
    ):Flow<ApiResponse<List<ContentWithAuthorsSimple>>>

    @FormUrlEncoded
    @POST("contents/getMyWorks")
    fun getMyWorks(
        @Field("userId") userId: Long
    ):Flow<ApiResponse<List<ContentWithAuthorsSimple>>>


    @FormUrlEncoded
    @POST("contents/getMyLikes")
    fun getMyLikes(
        @Field("userId") userId: Long
    ):Flow<ApiResponse<List<ContentWithAuthorsSimple>>>

    @FormUrlEncoded
    @POST("contents/getMyFocus")
    fun getMyFocus(
        @Field("userId") userId: Long
    ):Flow<ApiResponse<List<ContentWithAuthorsSimple>>>

    @FormUrlEncoded
    @POST("contents/getMyFavorites")
    fun getMyFavorites(
        @Field("userId") userId: Long
    ):Flow<ApiResponse<List<ContentWithAuthorsSimple>>>

    @FormUrlEncoded
    @POST("contents/getMyWatchHistory")
    fun getMyWatchHistory(
        @Field("userId") userId: Long
    ):Flow<ApiResponse<List<ContentWithAuthorsSimple>>>

    /**
     * Sends the Check object as the whole request body and returns nothing, so only a thrown
     * exception signals a rejected check.
     */
    @POST("content/check")
    suspend fun updateContentCheck(
        @Body check: Check
    )

    @GET("comments/")
    fun getComments(
        @Query("contentId") contentId: Long
    ): Flow<ApiResponse<List<CommentWithUser>>>

    /**
     * Sends exactly the same request as getComments, path and contentId only.
     */
    @GET("comments/")
    fun getAncestorComments(
        @Query("contentId") contentId:Long
    ):Flow<ApiResponse<List<CommentWithUser>>>

    /**
     * Adds ancestorId to the comments query; Kotlin's non-null Long means both parameters are
     * always present.
     */
    @GET("comments/")
    fun getAncestorSubcomments(
        @Query("contentId") contentId: Long,
        @Query("ancestorId") ancestorId:Long
    ):Flow<ApiResponse<List<CommentWithUser>>>

    @GET("likes/")
    fun getLikes(
        @Query("contentId") contentId: Long
    ):Flow<ApiResponse<Int>>

    @GET("favorites/")
    fun getContentFavoriteCount(
        @Query("contentId") contentId: Long
    ):Flow<ApiResponse<Int>>

    @GET("favorite/")
    fun getFavorite(
        @Query("userId") userId: Long,
        @Query("contentId") contentId: Long
    ):Flow<ApiResponse<Favorite>>

    @GET("like/")
    fun getLike(
        @Query("userId") userId: Long,
        @Query("contentId") contentId: Long
    ):Flow<ApiResponse<Like>>

    /**
     * The content id goes out under the form key content_id, while userId keeps camel case;
     * renaming either key changes what the server receives.
     */
    @FormUrlEncoded
    @POST("interaction")
    fun getInteraction(
        @Field("userId")  userId: Long,
        @Field("content_id") contentId: Long
    ): Flow<ApiResponse<Interaction>>

    @POST("content/new")
    suspend fun postContent(
        @Body content: Content
    )

    /**
     * Callers may omit device and userDevice, and Kotlin then passes DEVICE and USER_DEVICE into
     * the proxied call. The result comes back directly as CommonResult<Login>, not wrapped in a
     * Flow.
     */
    @Multipart
    @POST("user/register")
    suspend fun register (
        @Part("userPwd") userPwd: UserPassword,
        @Part("device") device:Device = DEVICE,
        @Part("userDevice") userDevice: UserDevice = USER_DEVICE
    ): CommonResult<Login>

    //操作按钮的接口不需要返回内容。
    @FormUrlEncoded
    @POST("content/click")
    suspend fun sendClick(
        @Field("userId") userId : Long,
        @Field("contentId") contentId: Long,
        @Field("click") click: Boolean
    )

    //上传阅读记录
    @Multipart
    @POST("interaction/new")
    suspend fun postInteraction(
        @Part("interaction") interaction: Interaction,
        @Part("delta") deltaInteraction: DeltaInteraction
    )

    /**
     * Overloads login by parameter list; this multipart form carries the login type and the four
     * login-related objects and returns the Login itself.
     */
    @Multipart
    @POST("user/login2")
    suspend fun login(
        @Part("loginType") loginType: LoginType,
        @Part("userPwd") userPwd: UserPassword,
        @Part("device") device: Device,
        @Part("userDevice") userDevice: UserDevice,
        @Part("userLogin") userLogin: UserLogin
    ):Login

    /**
     * Unnamed parts must be MultipartBody.Part, which carries its own name; a null avatar adds no
     * part, so a profile can be registered without an image.
     */
    @Multipart
    @POST("user/register_profile")
    fun registerProfile(
        @Part("user") user: User,
        @Part("userPwd") userPwd: UserPassword,
        @Part("device") device: Device,
        @Part("userDevice") userDevice: UserDevice,
        @Part("userLogin") userLogin: UserLogin,
        @Part avatar: MultipartBody.Part?
    ): Flow<ApiResponse<User>>

    /**
     * Retrofit skips null form fields, so with the default password only phoneNum and key are
     * sent. The result is a list of users.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun login(
        @Field("phoneNum") phoneNum: Long,
        @Field("key") key: ByteArray?,
        @Field("password") password: ByteArray? = null
    ): Flow<ApiResponse<List<User>>>

    @FormUrlEncoded
    @POST("user/update/openid")
    suspend fun updateOpenID(
        @Field("userId") userId: Long,
        @Field("openID") openID: String
    )

    @FormUrlEncoded
    @POST("user/update/nickname")
    suspend fun updateNickname(
        @Field("userId") userId: Long,
        @Field("nickName") nickName: String
    )

    @FormUrlEncoded
    @POST("user/update/intro")
    suspend fun updateIntro(
        @Field("userId") userId: Long,
        @Field("intro") intro: String
    )

    /**
     * Both old and new password travel as plain form fields beside userId.
     */
    @FormUrlEncoded
    @POST("user/update/password")
    suspend fun updatePassword(
        @Field("userId") userId: Long,
        @Field("oldPwd") oldPwd: String,
        @Field("newPwd") newPwd: String
    )

    /**
     * The unnamed part supplies its own name and filename, and the server reply is converted to a
     * String.
     */
    @Multipart
    @POST("upload/image")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part
    ): String

    @Multipart
    @POST("upload/video")
    suspend fun uploadVideo(
        @Part file: MultipartBody.Part
    ): String

    /**
     * Posts to the same upload/video path as uploadVideo but adds content and authors parts plus a
     * cover part, and returns its String result through a Flow.
     */
    @Multipart
    @POST("upload/video")
    fun publishVideo(
        @Part("content") content: Content,
        @Part("authors") authors: String,
        @Part video: MultipartBody.Part,
        @Part cover: MultipartBody.Part
    ):Flow<ApiResponse<String>>

    /**
     * Each element of images becomes a separate part after the cover; an empty list adds no image
     * parts.
     */
    @Multipart
    @POST("upload/article")
    fun publishArticle(
        @Part("content") content: Content,
        @Part("authors") authors: String,
        @Part cover: MultipartBody.Part,
        @Part images: List<MultipartBody.Part>
    ): Flow<ApiResponse<String>>

    @FormUrlEncoded
    @POST("user/fans")
    fun getFans(
        @Field("userId") userId: Long
    ): Flow<ApiResponse<List<User>>>

    @FormUrlEncoded
    @POST("user/follows")
    fun getFollows(
        @Field("userId") userId: Long
    ): Flow<ApiResponse<List<User>>>

    @FormUrlEncoded
    @POST("draft/get")
    fun getDraft(
        @Field("draftId") draftId: Long
    ): Flow<ApiResponse<Draft>>

    /**
     * Sends the whole Draft as the body, while getDraft above fetches one by draftId through a
     * form field.
     */
    @POST("draft/save")
    suspend fun saveDraft(
        @Body draft: Draft
    )

    @GET("device/")
    fun getDevice(
        @Query("id") id: String
    ): Flow<ApiResponse<Device>>

    /**
     * Returns the stored Device through a Flow, so nothing is posted until the flow is collected.
     */
    @POST("device/new")
    fun postDevice(
        @Body device: Device
    ): Flow<ApiResponse<Device>>

    @POST("likes/new")
    suspend fun postLikes(
        @Body like: Like
    )

    @POST("favorite/new")
    suspend fun postFavorite(
        @Body favorite: Favorite
    )

    @POST("comment/commit")
    suspend fun commitComment(@Body comment: Comment)

    /**
     * fanId and userId are separate form fields; passing them in the other order sends a different
     * pair to the follow endpoint.
     */
    @FormUrlEncoded
    @POST("user/follow")
    suspend fun postFollow(
        @Field("fanId") fanId: Long,
        @Field("userId") userId: Long
    )

    /**
     * Takes the same two fields as postFollow but posts to the unfollow path.
     */
    @FormUrlEncoded
    @POST("user/unfollow")
    suspend fun postUnfollow(
        @Field("fanId") fanId: Long,
        @Field("userId") userId: Long
    )

    /**
     * Lists contents for the given userId through a form POST, returned as a Flow like the other
     * feed lists.
     */
    @FormUrlEncoded
    @POST("contents/uncheck")
    fun getContentsUncheck(
        @Field("userId") userId: Long
    ): Flow<ApiResponse<List<ContentWithAuthorsSimple>>>

    /**
     * Posts only userId and returns nothing.
     */
    @FormUrlEncoded
    @POST("contents/stopCheck")
    suspend fun stopContentsChecking(
        @Field("userId") userId: Long
    )
}
