/*
 * Writes the result's bytes to a fixed-name xlsx file in the app's external Download directory and
 * offers it through an ACTION_SEND chooser as a FileProvider content URI.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.config.AppSettings
import app.model.ObjectStringPair
import java.io.File
import java.io.FileOutputStream

suspend inline fun ShareExcelFile(
    context: Context,
    result: ObjectStringPair
) {
    val (content, _) = result
    // Throws if the content is null or is not a ByteArray.
    val data = content!! as ByteArray
    
    val platform = AppSettings.getPlatform2()
    val file = File(platform.application.getExternalFilesDir("Download"), "提现记录.xlsx")
    // The default FileOutputStream mode overwrites an earlier export, and use closes the stream
    // even if write throws.
    FileOutputStream(file).use { stream ->
       stream.write(data)
    }

    val fileUri: Uri = FileProvider.getUriForFile(
      context,
      "${context.packageName}.fileprovider",
      file
    )

    val shareIntent = Intent(Intent.ACTION_SEND).apply {
      type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
      putExtra(Intent.EXTRA_STREAM, fileUri)
      // Without this flag the receiving app cannot read the content URI.
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    context.startActivity(Intent.createChooser(shareIntent, "分享 Excel"))
}
