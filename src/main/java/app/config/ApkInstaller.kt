/*
 * Prepares update.apk in the app cache directory and later opens it with the system package
 * viewer. openApkOutput returns the file path with an okio sink for the caller to fill. installApk
 * is then given that same path, turns it into a FileProvider content URI and starts an ACTION_VIEW
 * activity for it.
 */
package app.config

import app.storage.LocalStore
import com.norsatix.meifeng.ui.publish.findActivity
import com.norsatix.meifeng.MeifengApplication
import okio.sink

class ApkInstaller(private val application: MeifengApplication) {
    val store = LocalStore(application)

    // Creates the target file on the IO dispatcher, then opens a sink on it
    suspend fun openApkOutput(): java.io.Serializable {
        val file = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // Every call uses the same name, so a new FileOutputStream on it truncates whatever an
            // earlier call wrote.
            java.io.File(application.cacheDir, "update.apk")
        }
        val path = file.path
        val output = java.io.FileOutputStream(file)
        val channel = output.sink()
        // The caller gets the path and sink as a Pair, must write through the sink and close it
        // before passing the path to installApk.
        return Pair(path, channel)
    }

    fun installApk(context: android.content.Context, path: String) {
        val activity = context.findActivity()
        // Throws if findActivity gives null, so this must be called from a context inside an
        // activity.
        val host = activity!!
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without this grant the receiving installer could not read the content URI.
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FileProvider throws IllegalArgumentException unless this authority names a declared
        // provider whose paths cover the cache file.
        val apkUri = androidx.core.content.FileProvider.getUriForFile(
            application,
            application.packageName + ".fileprovider",
            java.io.File(path)
        )
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        host.startActivity(intent)
    }
}
