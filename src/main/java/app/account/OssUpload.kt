/*
 * Runs one upload through the OSS SDK and reports the outcome as a Result. A put is handed to
 * OssUploader, while a multipart upload gets its own request with overwrite forbidden, forwards
 * byte progress and blocks until the SDK task ends. Either path writes failures into one shared
 * holder through callbacks, which is checked afterwards and turned into a failed Result.
 */
package app.account

import app.cloud.OssSession
import app.config.OssConfig
import app.oss.AliOSSCallback
import app.storage.OssUploader
import app.upload.MultipartUpload
import app.upload.PutUpload
import app.upload.UploadRequest
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import kotlin.jvm.internal.Ref

class OssUpload {

    // Uploads one file, either as a plain put or as a multipart upload, and
    // returns any reported failure message as a failed result.
    suspend fun upload(
        request: UploadRequest,
        progress: (current: Long, total: Long, progress: Float) -> Unit
    ): Result<Unit> = runCatching {
        // A Ref holder lets the callback lambdas record the error that is read after the when.
        val error = Ref.ObjectRef<String?>()
        when (request) {
            is PutUpload -> {
                OssUploader.putObject(
                    request.objectName,
                    request.localFile
                ) { error.element = it }
            }

            is MultipartUpload -> {
                val bucketName = OssConfig.bucketName()
                val objectName = request.objectName
                val file = request.localFile
                // The completion result is ignored; only the error callback affects the outcome.
                val success: (CompleteMultipartUploadResult) -> Unit = {}
                val callback: (String) -> Unit = { error.element = it }
                // Without a client, only the fixed error message is recorded and no upload starts.
                if (OssSession.client == null) {
                    callback("不能上传文件，需要登录！")
                } else {
                    val metadata = ObjectMetadata()
                    // This header makes OSS reject the upload if the object name already exists.
                    metadata.setHeader("x-oss-forbid-overwrite", "true")
                    val multipart = MultipartUploadRequest(bucketName, objectName, file, metadata)
                    // The fraction is current over total bytes, so 25 of 100 gives 0.25.
                    multipart.setProgressCallback { _, currentSize, totalSize ->
                        progress(currentSize, totalSize, currentSize.toFloat() / totalSize)
                    }
                    val task = OssSession.client!!
                        .asyncMultipartUpload(multipart, AliOSSCallback(success, callback))
                    // Blocking here ensures the callback has set the error before it is read
                    // below.
                    task.waitUntilFinished()
                }
            }
        }

        error.element?.let {
            // Error is a Throwable, so runCatching turns it into a failed Result carrying this
            // message.
            throw Error(it)
        }
    }
}
