/*
 * Acts as the producer for a produceState that holds a video URL. It publishes the content body
 * directly when that body is already playable. Otherwise it asks StorageClient for a signed URL.
 */
package app.contentcheck

import androidx.compose.runtime.ProduceStateScope
import app.entity.Content
import app.media.MediaFileRequest
import app.media.MediaKind
import app.media.MediaUrls
import app.media.StorageObjectRequest
import app.session.Session
import app.storage.StorageClient

public class VideoUrlFetchCoroutine(
    val content: Content,
    val id: Long,
) : suspend (ProduceStateScope<String>) -> Unit {
    /** Resolves the content's video URL, fetching it when the stored value is not directly usable. */
    public override suspend fun invoke(scope: ProduceStateScope<String>) {
        val body = content.body
        if (MediaUrls.isPlayable(body)) {
            scope.value = MediaUrls.toPlayable(body)
            return
        }
        val token = Session.token()
        // The two requests test the same predicate with opposite results, so exactly one of them
        // is non-null. An object key yields a storage request, and any other body yields a media
        // file request.
        val objectRequest = if (MediaUrls.isObjectKey(body)) {
            StorageObjectRequest(id, "Video", body)
        } else {
            null
        }
        val fileRequest = if (!MediaUrls.isObjectKey(body)) {
            MediaFileRequest(id, MediaKind.Video, body)
        } else {
            null
        }
        // A null result is written as an empty string, the same value the caller's produceState
        // starts with.
        scope.value = StorageClient.signedUrl(token, objectRequest, fileRequest, 86400L) ?: ""
    }
}
