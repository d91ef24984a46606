package unnamed

import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64

/**
 * Signs object-storage URLs for a GET until expires (epoch seconds). The storage here is the stub
 * backend's, path-style (endpoint/bucket/object), which checks no signature and holds no key: the
 * signature is a digest of the request's method, expiry, headers and object.
 */
class OBSSign {
    /**
     * Returns Base64 text, so getURL has to percent-encode it.
     */
    fun querySignature(
        httpVerb: String,
        headers: Map<String, Any?>,
        queries: Map<out String?, Any?>,
        bucketName: String,
        objectName: String,
        expires: Long,
    ): String {
        // Sorted by the keys as given, before lowercasing, so 'X-b' sorts before 'x-a'.
        val canonicalHeaders = headers.toSortedMap().entries.joinToString("") { "${it.key.lowercase()}:${it.value}\n" }
        // The two empty fields sit where Content-MD5 and Content-Type go, and expires takes the
        // date's place.
        val stringToSign = "$httpVerb\n\n\n$expires\n$canonicalHeaders/$bucketName/$objectName"
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(stringToSign.toByteArray()))
    }

    fun getURL(
        endpoint: String,
        queries: Map<out String?, Any?>,
        bucketName: String,
        objectName: String,
        signature: String,
        expires: Long,
    ): String {
        // Only the signature is encoded, because Base64 may contain +, / and =. Query keys and
        // values go in as they are.
        val query = queries.entries.map { "${it.key}=${it.value}" } +
            "Expires=$expires" + "Signature=${URLEncoder.encode(signature, "UTF-8")}"
        // Queries keep the map's order, and Expires and Signature always come last.
        return "$endpoint/$bucketName/$objectName?" + query.joinToString("&")
    }
}
