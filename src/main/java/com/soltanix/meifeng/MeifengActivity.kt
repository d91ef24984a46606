/*
 * Sets up a portrait, edge-to-edge window, handles image-crop results and reacts to storage
 * permission answers. onCreate configures the window and an SDK-dependent controller, returns
 * early under instrumentation, and otherwise launches an update check and sets Compose content.
 * Crop results arrive through both the registered launcher and onActivityResult. A successful crop
 * evicts the original path from the image memory cache and passes the path to
 * ContentUtils.content. A new intent replaces the current one and recreates the activity.
 */
package com.soltanix.meifeng

import F2.A0_2
import F2.B0_2
import F2.C0_2
import F7.q_2
import L7.b_2
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import androidx.test.platform.app.InstrumentationRegistry
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import com.bumptech.glide.c_2
import app.config.ContentUtils
import kotlinx.coroutines.launch
import ui.ReportCommentCard

class MeifengActivity : ComponentActivity() {
    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage permission
     * answer.
     */
    private val storagePermissionRequestCode = 101

    /**
     * Success needs RESULT_OK plus data without the error extra. Null data makes the comparison
     * null == false, which is false, so it falls to the else branch, where let is skipped.
     */
    private val resultLauncher = registerForActivityResult(q_2(6)) { result ->
        if (result.resultCode == RESULT_OK && result.data?.hasExtra("com.yalantis.ucrop.Error") == false) {
        } else {
            result.data?.let { intent ->
                val cropError = intent.getSerializableExtra("com.yalantis.ucrop.Error") as? Throwable
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 69) {
            // data!! throws if a RESULT_OK result for request 69 arrives without an intent.
            val original = data!!.getStringExtra("com.yalantis.ucrop.CropInputOriginal")
            if (original != null) {
                // The cache key is the original path string, so a later load of that path misses
                // memory instead of returning the pre-crop bitmap; memoryCache may be null.
                SingletonImageLoader.get(this)
                    .memoryCache?.remove(MemoryCache.Key(original))
                // Skipped when no callback is registered in ContentUtils.content.
                ContentUtils.content?.invoke(original)
            }

        } else if (resultCode == 96) {
            // Code 96 is checked whatever the request code was.
            val cropError = data!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // 设置屏幕方向为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        c_2.R(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ReportCommentCard.configureWindow(window)
        }

        // 按系统版本选择窗口控制器的实现
        val keyboardController = b_2(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // Checked from the highest level down. SDK 33 fails the 35 test and gets A0_2 with 1, SDK
        // 28 gets B0_2 with 0, and SDK 24 gets A0_2 with 0.
        val insetsController = when {
            sdkInt >= 35 -> C0_2(window, keyboardController, 1)
            sdkInt >= 30 -> A0_2(window, keyboardController, 1)
            sdkInt >= 26 -> B0_2(window, keyboardController, 0)
            else -> A0_2(window, keyboardController, 0)
        }
        insetsController.L(1)

        // 测试环境下不继续初始化
        try {
            // Any Throwable from the reflective call is swallowed and startup continues. This
            // covers the case where getInstrumentation throws because no instrumentation is
            // registered.
            if (InstrumentationRegistry::class.java.getMethod("getInstrumentation").invoke(null) != null) {
                return
            }
        } catch (e: Throwable) {
        }
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed, including by
        // recreate.
        lifecycleScope.launch {
            checkUpdate(this@MeifengActivity)
        }
        setContent {

        }

    }

    /**
     * Called when a new Intent is delivered to this Activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Update the current intent to the new one.
        setIntent(intent)
        // onCreate runs again and sees the intent just set.
        recreate()
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 检查是否是存储权限请求的响应
        if (requestCode == storagePermissionRequestCode) {
            // 检查所有请求的权限是否都被授予
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            } else {
                // Shown only when some result is denied. An empty grantResults, as after a
                // cancelled request, counts as all granted.
                Toast.makeText(this, "存储权限被拒绝，无法保存图片", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
