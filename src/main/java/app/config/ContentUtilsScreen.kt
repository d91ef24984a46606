package app.config

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.account.AccountLoader
import app.model.ApiSuccessResponse
import app.storage.FileStore
import app.storage.MemoryStore
import app.util3.RoomFlows
import app.widget.ViewFactory
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest

/*
 * Members of ContentUtils split from it, out of the build: the embedded view (its factory stands
 * nowhere), the OSS presign (the Alibaba OSS SDK is not served) and the system-bar helpers (window
 * insets and edge-to-edge classes under obfuscated names).
 */

@Composable
fun ContentUtils.EmbeddedAndroidView() {
    val context = LocalContext.current
    // The factory is remembered per context: recomposition reuses it, and a new context builds a
    // new one.
    val factory = remember(context) { ViewFactory(context, 1) }
    AndroidView(factory = factory)
}

/**
 * Returns a presigned URL for the stream's or file's object key, or null when neither is given or
 * neither the SDK nor execute yields a URL.
 */
suspend fun ContentUtils.presignUrl(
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

fun ContentUtils.hideSystemBars(context: Context) {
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
 * Non-ComponentActivity activities are silently left unchanged.
 */
fun ContentUtils.applyEdgeToEdge(context: Context) {
    val color = p1.u_2.b
    // Unlike the ComponentActivity check below, this cast throws ClassCastException for a context
    // that is not an Activity.
    val activity = context as Activity
    val componentActivity = activity as? ComponentActivity
    // Any other Activity is left as it is; only a ComponentActivity gets the change.
    if (componentActivity != null) {
        val argb = p1.F_2.H(color)
        c.k.a(componentActivity, c.A_2(argb, argb, 2, Zb.U_2(25)), 2)
    }
}

fun ContentUtils.showSystemBars(context: Context) {
    // Throws ClassCastException for a context that is not an Activity, as hideSystemBars does.
    val activity = context as Activity
    val window = activity.window
    val decorView = activity.window.decorView
    val decorHelper = L7.b_2(decorView)
    val sdkInt = Build.VERSION.SDK_INT
    // Same SDK-level split as in hideSystemBars; a change to one must be made in both.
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
