/*
 * Starts an OBS multipart upload for one object and prints the upload ID the service returns.
 * Later part uploads and the final complete or abort request must quote that ID. Credentials come
 * from environment variables. Service errors print their HTTP status and error details, while
 * other exceptions print only a trace.
 */
package com.norsatix.meifeng.data.api

import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.InitiateMultipartUploadRequest
import com.obs.services.model.ObjectMetadata

/**
 * 初始化段
 */
object InitiateMultipartUpload001 {
    @JvmStatic
    fun main(args: Array<String>) {
        val ak = System.getenv("ACCESS_KEY_ID")
        val sk = System.getenv("SECRET_ACCESS_KEY_ID")

        // 创建ObsClient实例，永久AK，SK
        val obsClient = ObsClient(ak, sk, "https://obs.cn-north-4.myhuaweicloud.com")

        try {
            val request = InitiateMultipartUploadRequest("examplebucket", "objectname")

            //metadata, optional
            val metadata = ObjectMetadata()
            // Metadata and content type are sent with the initiate request, since the complete
            // request shown elsewhere carries only the part list.
            metadata.addUserMetadata("property", "property-value")
            metadata.contentType = "text/plain"
            request.metadata = metadata

            val result = obsClient.initiateMultipartUpload(request)

            println("initiateMultipartUpload successfully")
            println("uploadId:" + result.uploadId)
        } catch (e: ObsException) {
            println("initiateMultipartUpload failed")
            // 请求失败,打印http状态码
            println("HTTP Code:" + e.responseCode)
            // 请求失败,打印serverErrorCode,意思参考错误码
            println("Error Code:" + e.errorCode)
            // 请求失败,打印serverErrorMessage,意思参考错误码
            println("Error Message:" + e.errorMessage)
            // 请求失败,打印requestId
            println("Request ID:" + e.errorRequestId)
            println("Host ID:" + e.errorHostId)
            e.printStackTrace()
        } catch (e: Exception) {
            println("initiateMultipartUpload failed")
            e.printStackTrace()
        }
    }
}
