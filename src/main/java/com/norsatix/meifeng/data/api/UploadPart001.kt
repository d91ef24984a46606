/*
 * A standalone command-line entry point that uploads two parts of a local file to an OBS bucket
 * with the OBS Java SDK, as steps of a multipart upload. It builds one client from credentials in
 * the environment, then sends part 1 and part 2 in order. It collects each part's ETag with its
 * part number, and prints the service's error details when a call fails.
 */
package com.norsatix.meifeng.data.api

import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.PartEtag
import com.obs.services.model.UploadPartRequest
import java.io.File
import kotlin.jvm.JvmStatic

object UploadPart001 {
    @JvmStatic
    fun main(args: Array<String>) {
        // System.getenv returns null for an unset variable, and the client is built with whatever
        // value was read.
        val ak = System.getenv("ACCESS_KEY_ID")
        val sk = System.getenv("SECRET_ACCESS_KEY_ID")
        val securityToken = System.getenv("SECURITY_TOKEN")
        val endPoint = "https://obs.cn-north-4.myhuaweicloud.com"

        // 创建ObsClient实例
        val obsClient = ObsClient(ak, sk, endPoint)
        try {
            // Completing a multipart upload needs each part's ETag paired with its part number;
            // they are gathered here in upload order.
            val partETags: MutableList<PartEtag> = ArrayList()

            // request for uploadPart
            val request1 = UploadPartRequest("examplebucket", "objectname")
            // uploadPart needs the upload id that was returned when the multipart upload was
            // started.
            request1.uploadId = "upload id from initiateMultipartUpload"
            request1.partNumber = 1
            request1.file = File("localfile")
            // Part 1 starts at offset 0 and spans 5 MiB, which is 5,242,880 bytes.
            request1.partSize = 5 * 1024 * 1024L
            // response for uploadPart
            val partResult1 = obsClient.uploadPart(request1)
            partETags.add(PartEtag(partResult1.etag, partResult1.partNumber))

            val request2 = UploadPartRequest("examplebucket", "objectname")
            request2.uploadId = "upload id from initiateMultipartUpload"
            request2.partNumber = 2
            request2.file = File("localfile")
            // Part 2 starts where part 1 ended, covering bytes 5,242,880 through 10,485,759 of the
            // same file.
            request2.offset = 5 * 1024 * 1024L
            request2.partSize = 5 * 1024 * 1024L
            // response for uploadPart
            val partResult2 = obsClient.uploadPart(request2)
            partETags.add(PartEtag(partResult2.etag, partResult2.partNumber))

            println("uploadPart successfully")
        } catch (e: ObsException) {
            // ObsException carries the service's HTTP code, error code, message, request id and
            // host id, all printed below.
            println("uploadPart failed")
            // request fail
            println("HTTP Code:" + e.responseCode)
            println("Error Code:" + e.errorCode)
            println("Error Message:" + e.errorMessage)
            println("Request ID:" + e.errorRequestId)
            println("Host ID:" + e.errorHostId)
            e.printStackTrace()
        } catch (e: Exception) {
            println("uploadPart failed")
            // other request fail
            e.printStackTrace()
        }
    }
}
