/*
 * Uploads a local file to OBS as a multipart upload using a pool of 20 threads. It starts the
 * upload to get an ID, splits the file into 100 MiB ranges, and submits one task per range that
 * uploads that slice and records its part number and ETag. The synchronized part list is the only
 * state the tasks share with the main thread. After the pool drains, the main thread aborts the
 * upload if any part is missing, or otherwise completes it with the collected list.
 */
package com.norsatix.meifeng.data.api

import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.AbortMultipartUploadRequest
import com.obs.services.model.CompleteMultipartUploadRequest
import com.obs.services.model.InitiateMultipartUploadRequest
import com.obs.services.model.PartEtag
import com.obs.services.model.UploadPartRequest

import java.io.File
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 并发上传段
 */
object ConcurrentUploadPart001 {

    /**
     * Part size in bytes: 1024 * 1024 * 100 = 104,857,600 (100 MiB); the L suffix keeps the offset
     * arithmetic in Long.
     */
    private const val SAMPLE_SIZE = 1024 * 1024 * 100L

    @JvmStatic
    fun main(args: Array<String>) {
        val ak = System.getenv("ACCESS_KEY_ID")
        val sk = System.getenv("SECRET_ACCESS_KEY_ID")
        val securityToken = System.getenv("SECURITY_TOKEN")

        // 创建ObsClient实例，永久AK，SK
        val obsClient = ObsClient(ak, sk, "https://obs.cn-north-4.myhuaweicloud.com")
        try {
            val executorService = Executors.newFixedThreadPool(20)
            val sampleFile = File("localfile")
            val request = InitiateMultipartUploadRequest("examplebucket", "objectname")
            val uploadId = obsClient.initiateMultipartUpload(request).uploadId
            println("\t$uploadId\n")

            // 段信息
            val sampleFileSize = sampleFile.length()
            // Ceiling division: a 250 MiB file gives 2 full parts plus a 50 MiB remainder, so 3
            // parts; a file of exactly 200 MiB gives 2; an empty or missing file has length 0 and
            // gives 0 parts.
            val partCount = if (sampleFileSize % SAMPLE_SIZE == 0L) sampleFileSize / SAMPLE_SIZE else sampleFileSize / SAMPLE_SIZE + 1
            // Pool threads append concurrently, so adds go through a synchronized wrapper; entries
            // arrive in completion order, not part order.
            val partList = Collections.synchronizedList(ArrayList<PartEtag>())
            for (i in 0 until partCount) {
                val offset = i * SAMPLE_SIZE
                // Only the last part takes the remainder: for a 250 MiB file, part 3 starts at
                // offset 200 MiB and is 50 MiB long.
                val partSize = if (i + 1 == partCount) sampleFileSize - offset else SAMPLE_SIZE
                // Part numbers are 1-based; offset, partSize and partNumber are fresh vals on each
                // pass, so each task captures its own range.
                val partNumber = (i + 1).toInt()
                executorService.execute(Runnable {
                    val multipartUploadRequest = UploadPartRequest()
                    multipartUploadRequest.bucketName = "examplebucket"
                    multipartUploadRequest.objectKey = "objectname"
                    multipartUploadRequest.uploadId = uploadId
                    multipartUploadRequest.file = sampleFile
                    multipartUploadRequest.partSize = partSize
                    multipartUploadRequest.offset = offset
                    multipartUploadRequest.partNumber = partNumber
                    try {
                        val multipartUploadResponse =
                            obsClient.uploadPart(multipartUploadRequest)
                        println("Part#$partNumber done\n")
                        partList.add(
                            PartEtag(
                                multipartUploadResponse.etag,
                                multipartUploadResponse.partNumber
                            )
                        )
                    } catch (e: ObsException) {
                        e.printStackTrace()
                    }
                })
            }
            // shutdown rejects new tasks but lets queued ones run; the loop then waits in 5-second
            // steps until every task has finished, so partList is complete before it is read.
            executorService.shutdown()
            while (!executorService.isTerminated) {
                try {
                    executorService.awaitTermination(5, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            // A count mismatch means at least one part failed; aborting discards the parts already
            // stored under this upload ID instead of completing an incomplete object.
            if (partList.size.toLong() != partCount) {
                obsClient.abortMultipartUpload(AbortMultipartUploadRequest("examplebucket", "objectname", uploadId))
                println("Some parts failed, multipart upload aborted")
                return
            }
            val completeMultipartUploadRequest = CompleteMultipartUploadRequest("examplebucket", "objectname", uploadId, partList)
            obsClient.completeMultipartUpload(completeMultipartUploadRequest)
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
