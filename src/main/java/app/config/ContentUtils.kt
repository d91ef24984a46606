/*
 * Holds process-wide mutable state and small helpers that share no logic. The state is a coroutine
 * scope, a context, a pending callback, an action and a player. The helpers build a device-info
 * JSON string from Build fields, start two tasks in a given scope, and force portrait orientation.
 */
package app.config

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ContentUtils {
    /**
     * The pending payment: set when a WeChat payment is sent, read and cleared by its result.
     */
    var callback: (() -> Unit)? = null
    var scope: CoroutineScope? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var action: () -> Unit
    var context: Context? = null
    /**
     * Like action, this must be assigned before its first read.
     */
    lateinit var exoPlayer: ExoPlayer

    val nicknameKey = ProfileEditItem("Nickname")
    val introKey = ProfileEditItem("Intro")
    val openIdKey = ProfileEditItem("OpenId")

    /**
     * Every value is written as a JSON string except sdk_int, which is a number, giving for
     * example {"id":"…","sdk_int":34}.
     */
    fun getDeviceInfoJson(): String = buildJsonObject {
        put("id", Build.ID)
        put("model", Build.MODEL)
        put("device", Build.DEVICE)
        put("manufacturer", Build.MANUFACTURER)
        put("brand", Build.BRAND)
        put("release", Build.VERSION.RELEASE)
        put("sdk_int", Build.VERSION.SDK_INT)
    }.toString()

    fun launchTasks(scope: CoroutineScope, context: Context, result: String, extra: String?) {
        // The two launches run concurrently, so the display task and the extra task have no
        // guaranteed order.
        scope.launch(block = ResultDisplayTask(context, result, null))
        scope.launch(block = ResultExtraTask(extra, null))
    }

    /**
     * The cast throws ClassCastException unless the context is an Activity.
     */
    fun lockPortrait(context: Context) {
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
