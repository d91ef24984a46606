/*
 * Points the player at a content item's video once per path: a remote URL is resolved directly, a
 * stored one gets a presigned link, then playback is reset and the path is recorded.
 */
package app.publish

import androidx.compose.runtime.MutableState
import app.config.UploadConfig
import app.entity.Content
import app.config.PlayerViewModel
import app.media.UrlSigner
import app.storage.LegacyPresignRequest
import app.storage.MediaKind
import app.storage.MediaUrls
import app.storage.PresignRequest

internal suspend fun SendCoroutine(
    path: String,
    player: PlayerViewModel,
    onLoaded: (Any?) -> Unit,
    loadedPath: MutableState<String?>,
    content: Content,
    contentId: Long,
) {
    // Repeat calls for the path already in loadedPath return at once and leave the player
    // untouched.
    if (path == loadedPath.value) return
    val videoUrl = content.videoUrl
    val source: String =
        if (MediaUrls.isRemote(videoUrl)) {
            MediaUrls.resolve(videoUrl)
        } else {
            val bucket = UploadConfig.bucket()
            // Exactly one of legacyRequest and request is non-null, chosen by whether the stored
            // URL is a legacy path.
            val legacyRequest =
                if (MediaUrls.isLegacyPath(videoUrl)) LegacyPresignRequest(contentId, "Video", videoUrl) else null
            val request =
                if (!MediaUrls.isLegacyPath(videoUrl)) PresignRequest(contentId, MediaKind.Video, videoUrl) else null
            // Signed links stay valid for one day.
            UrlSigner.sign(bucket, legacyRequest, request, 86400L) ?: ""
        }
    player.setSource(0L, source)
    (player.player as m3.B_2).w0()
    player.isPlaying.value = false
    onLoaded(null)
    // Set last, so a call that throws earlier leaves the path unrecorded and the next call loads
    // again.
    loadedPath.value = path
}
