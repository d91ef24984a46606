/*
 * Appends the app's version name and code to ContentUtils.reportPrefix, builds a post from that
 * text plus the device string and its hash, and commits the post through LogRepository.
 */
package app.config

import android.content.Context
import android.os.Build
import app.article.LogRepository
import app.content.PostFactory

private suspend fun appInfoLogger(context: Context, device: String) {
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 1)
    val content = ContentUtils.reportPrefix() + (packageInfo?.let { info ->
        val version = info.versionName
        // Android P added longVersionCode, so older releases read the int versionCode.
        val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            info.versionCode
        }
        " 应用版本：${version},应用版本号：${code}"
    } ?: "")
    val report = PostFactory.createDefaultPost(device.hashCode(), 173, content, device)
    LogRepository.commitLog(report)
}
