/*
 * Runs as a standalone program that finishes an OBS multipart upload. It reads credentials from
 * environment variables, pairs each part number with the ETag that part received, and sends one
 * complete request naming the bucket, the object key and the upload ID. Completion only succeeds
 * for an upload ID returned by initiateMultipartUpload whose listed parts were actually uploaded.
 * Service errors print their HTTP code, error code, message, request ID and host ID; any other
 * exception prints only a trace.
 */
package com.norsatix.meifeng.data.api

import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.CompleteMultipartUploadRequest
import com.obs.services.model.PartEtag

/**
 * 合并段
 */
object CompleteMultipartUpload001 {
    @JvmStatic
    fun main(args: Array<String>) {
        val ak = System.getenv("ACCESS_KEY_ID")
        val sk = System.getenv("SECRET_ACCESS_KEY_ID")
        val securityToken = System.getenv("SECURITY_TOKEN")

        // 创建ObsClient实例，永久AK，SK
        val obsClient = ObsClient(ak, sk, "https://obs.cn-north-4.myhuaweicloud.com")
        try {
            // 合并段
            val partEtags: MutableList<PartEtag> = ArrayList()

            // 设置段号和etag
            var partEtag = PartEtag().apply {
                // Each part number must match the number used when that part was uploaded, and its
                // ETag must be the value the service returned for that part.
                partNumber = 1
                seteTag("etag1")
            }
            partEtags.add(partEtag)
            partEtag = PartEtag().apply {
                partNumber = 2
                etag = "etag2"
            }
            partEtags.add(partEtag)

            val request = CompleteMultipartUploadRequest("examplebucket", "objectname", "upload id from initiateMultipartUpload", partEtags)
            // The service joins the listed parts in part-number order into the final object; a
            // wrong ETag or an unknown upload ID makes this throw ObsException.
            obsClient.completeMultipartUpload(request)
            println("completeMultipartUpload successfully")
        } catch (e: ObsException) {
            println("CompleteMultipartUpload failed")
            e.apply {
                println("HTTP Code:" + responseCode)
                println("Error Code:" + errorCode)
                println("Error Message:" + errorMessage)
                println("Request ID:" + errorRequestId)
                println("Host ID:" + errorHostId)
                printStackTrace()
            }
        } catch (e: Exception) {
            println("completeMultipartUpload failed")
            e.printStackTrace()
        }
    }
}
