package app.config

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import app.account.AccountLoader
import app.model.ApiSuccessResponse
import app.storage.FileStore
import app.storage.MemoryStore
import app.util3.RoomFlows
import app.widget.ViewFactory
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ContentUtils {
    lateinit var callback: (Any?) -> Unit
    lateinit var scope: CoroutineScope
    lateinit var action: () -> Unit
    lateinit var appContext: Context
    lateinit var exoPlayer: ExoPlayer

    val nicknameKey = ProfileEditItem("Nickname")
    val introKey = ProfileEditItem("Intro")
    val openIdKey = ProfileEditItem("OpenId")

    @Composable
    fun EmbeddedAndroidView() {
        val context = LocalContext.current
        val factory = remember(context) { ViewFactory(context, 1) }
        AndroidView(factory = factory)
    }

    fun getDeviceInfoJson(): String = buildJsonObject {
        put("id", Build.ID)
        put("model", Build.MODEL)
        put("device", Build.DEVICE)
        put("manufacturer", Build.MANUFACTURER)
        put("brand", Build.BRAND)
        put("release", Build.VERSION.RELEASE)
        put("sdk_int", Build.VERSION.SDK_INT)
    }.toString()

    suspend fun presignUrl(
        bucketName: String,
        stream: MemoryStore?,
        file: FileStore?,
        expiration: Long
    ): String? {
        // With neither a stream nor a file there is no object key to sign.
        if (stream == null && file == null) return null

        // A stream's objectKey takes priority; a file falls back to its string form.
        val objectKey = stream?.objectKey ?: file?.toString() ?: return null

        // 优先用 SDK 在本地计算签名 URL
        val ossClient = RoomFlows.ossClient
        if (ossClient != null) {
            val signedUrl = ossClient.presignConstrainedObjectURL(
                GeneratePresignedUrlRequest(bucketName, objectKey, expiration)
            )
            // A null from the SDK is not final; the remote execute path below is tried next.
            if (signedUrl != null) return signedUrl
        }

        // SDK 未初始化或返回 null 时降级到 execute(...)
        val result = AccountLoader.execute(bucketName, stream, file, expiration)
        // Any response that is not an ApiSuccessResponse yields null rather than throwing.
        return (result as? ApiSuccessResponse)?.body as String?
    }

    fun hideSystemBars(context: Context) {
        // Throws ClassCastException if the context is not an Activity, for example the application
        // context.
        val activity = context as Activity
        val window = activity.window
        val decorView = activity.window.decorView
        val decorHelper = L7.b_2(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // The controller variant and flag depend on the SDK level: 35 and up, 30 to 34, 26 to 29,
        // then older releases.
        val controller: com.bumptech.glide.e_2 = if (sdkInt >= 35) {
            F2.C0_2(window, decorHelper, 1)
        } else if (sdkInt >= 30) {
            F2.A0_2(window, decorHelper, 1)
        } else if (sdkInt >= 26) {
            F2.B0_2(window, decorHelper, 0)
        } else {
            F2.A0_2(window, decorHelper, 0)
        }
        controller.y()
    }

    /**
     * The two tasks run as independent coroutines, so their relative order is not guaranteed.
     */
    fun handleResult(scope: CoroutineScope, context: Context, result: String, extra: String?) {
        scope.launch(block = ResultDisplayTask(context, result, null))
        scope.launch(block = ResultExtraTask(extra, null))
    }

    fun lockPortrait(context: Context) {
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Non-ComponentActivity activities are silently left unchanged.
     */
    fun applyEdgeToEdge(context: Context) {
        val color = p1.u_2.b
        val activity = context as Activity
        val componentActivity = activity as? ComponentActivity
        if (componentActivity != null) {
            val argb = p1.F_2.H(color)
            c.k.a(componentActivity, c.A_2(argb, argb, 2, Zb.U_2(25)), 2)
        }
    }

    fun showSystemBars(context: Context) {
        val activity = context as Activity
        val window = activity.window
        val decorView = activity.window.decorView
        val decorHelper = L7.b_2(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        val controller: com.bumptech.glide.e_2 = if (sdkInt >= 35) {
            F2.C0_2(window, decorHelper, 1)
        } else if (sdkInt >= 30) {
            F2.A0_2(window, decorHelper, 1)
        } else if (sdkInt >= 26) {
            F2.B0_2(window, decorHelper, 0)
        } else {
            F2.A0_2(window, decorHelper, 0)
        }
        // Unlike hideSystemBars, this calls M and then L(1) on the controller; keep both calls in
        // this order.
        controller.M()
        controller.L(1)
    }
}
