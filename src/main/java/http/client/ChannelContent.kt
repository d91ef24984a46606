/*
 * Serves an outgoing HTTP body from the given channel while reporting the original content's
 * headers, length, type and status.
 */
package http.client

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel

class ChannelContent(originalContent: OutgoingContent, private val channel: ByteReadChannel) :
    OutgoingContent.ReadChannelContent() {

    override val headers = originalContent.headers

    override val contentLength: Long? = originalContent.contentLength

    override val contentType: ContentType? = originalContent.contentType

    override val status: HttpStatusCode? = originalContent.status

    /**
     * Returns the same channel on every call, so the body can be read only once.
     */
    override fun readFrom() = channel
}
