package http.client

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

/**
 * Streams the whole body of content into the writer's channel, suspending until it finishes.
 */
suspend fun ChannelCopyCoroutine(content: OutgoingContent.WriteChannelContent, scope: WriterScope) {
    content.writeTo(scope.channel)
}
