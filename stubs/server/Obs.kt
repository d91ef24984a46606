/*
 * Stand-in for the app's OBS object storage (the real service can't be had here): the
 * path-style REST calls that com.obs.services.ObsClient sends for the operations the app uses,
 * found by running the real client against this server, on in-memory buckets:
 *   POST /<bucket>/<key>?uploads                 initiate multipart upload -> XML with UploadId
 *   PUT  /<bucket>/<key>?partNumber=N&uploadId=U  upload part -> ETag header
 *   POST /<bucket>/<key>?uploadId=U               complete (XML list of parts) -> XML, object stored
 *   PUT  /<bucket>/<key>                          put object (body may be chunked) -> ETag header
 *   GET/HEAD /<bucket>/<key>                      the stored object (signed-URL query parameters are not checked)
 * Files the app uploads to the REST API (avatars, covers, videos, article and feedback images)
 * are kept here too, in the app's bucket under <location>/<id>[_<ord>].<tag>.
 */
package stubs.server

import java.security.MessageDigest
import java.util.UUID

class Obs {
    /** The app's bucket (Graph.bucketNameOBS). */
    val bucket = "meifeng3"
    private class Stored(val data: ByteArray, val type: String)
    private val objects = HashMap<String, Stored>()
    private val uploads = HashMap<String, MutableMap<Int, ByteArray>>()

    @Synchronized
    fun put(key: String, data: ByteArray, type: String? = null, bucket: String = this.bucket) {
        objects["$bucket/$key"] = Stored(data, type ?: typeOf(key))
    }

    @Synchronized
    fun get(key: String, bucket: String = this.bucket) = objects["$bucket/$key"]?.let { Response(200, "OK", it.data, it.type, mapOf("ETag" to etag(it.data))) }

    private fun etag(data: ByteArray) = "\"" + MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it) } + "\""

    private fun typeOf(key: String) = when (key.substringAfterLast('.', "").lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "webp" -> "image/webp"; "gif" -> "image/gif"
        "mp4" -> "video/mp4"; "apk" -> "application/vnd.android.package-archive"; else -> "application/octet-stream"
    }

    private fun xml(body: String) = Response(200, "OK", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>$body").toByteArray(), "application/xml")

    private fun error(code: Int, reason: String, obsCode: String) =
        Response(code, reason, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$obsCode</Code><Message>$reason</Message></Error>".toByteArray(), "application/xml")

    @Synchronized
    fun handle(r: Request): Response {
        // Buckets are not tracked, so any name is accepted; OBS answers NoSuchBucket for one that
        // does not exist.
        val bucket = r.path.removePrefix("/").substringBefore('/')
        val key = r.path.removePrefix("/").substringAfter('/', "")
        if (bucket.isEmpty() || key.isEmpty()) return error(404, "Not Found", "NoSuchKey")
        val uploadId = r.q("uploadId")
        return when {
            r.method == "POST" && "uploads" in r.query -> {
                val id = UUID.randomUUID().toString().replace("-", "")
                uploads[id] = HashMap()
                xml("<InitiateMultipartUploadResult><Bucket>$bucket</Bucket><Key>$key</Key><UploadId>$id</UploadId></InitiateMultipartUploadResult>")
            }
            r.method == "PUT" && uploadId != null -> {
                val parts = uploads[uploadId] ?: return error(404, "Not Found", "NoSuchUpload")
                parts[r.q("partNumber")!!.toInt()] = r.body
                Response(200, "OK", headers = mapOf("ETag" to etag(r.body)))
            }
            r.method == "POST" && uploadId != null -> {
                val parts = uploads.remove(uploadId) ?: return error(404, "Not Found", "NoSuchUpload")
                // Listed ETags are not checked against the parts; OBS answers InvalidPart for a
                // mismatch.
                val numbers = Regex("<PartNumber>(\\d+)</PartNumber>").findAll(String(r.body)).map { it.groupValues[1].toInt() }.toList()
                if (numbers.any { it !in parts }) return error(400, "Bad Request", "InvalidPart")
                val data = numbers.sorted().fold(ByteArray(0)) { acc, n -> acc + parts.getValue(n) }
                put(key, data, null, bucket)
                xml("<CompleteMultipartUploadResult><Location>/$bucket/$key</Location><Bucket>$bucket</Bucket><Key>$key</Key><ETag>${etag(data)}</ETag></CompleteMultipartUploadResult>")
            }
            r.method == "PUT" -> {
                put(key, r.body, r.headers["content-type"], bucket)
                Response(200, "OK", headers = mapOf("ETag" to etag(r.body)))
            }
            r.method == "GET" || r.method == "HEAD" -> get(key, bucket) ?: error(404, "Not Found", "NoSuchKey")
            else -> error(405, "Method Not Allowed", "MethodNotAllowed")
        }
    }
}
