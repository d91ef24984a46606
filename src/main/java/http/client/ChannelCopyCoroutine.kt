package http.client

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

/**
 * Streams the whole body of t into the writer's channel, suspending until it finishes.
 */
suspend fun ChannelCopyCoroutine(t: OutgoingContent.WriteChannelContent, c: WriterScope) {
    t.writeTo(c.channel)
}
