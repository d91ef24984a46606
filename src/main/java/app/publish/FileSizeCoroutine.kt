/*
 * Ignores its scope and passes a message saying the video file size could not be read to
 * invokeWithFlags on CoverPreviewDefaults.previewSpec.
 */
package app.publish

import api.CoverPreviewDefaults
import kotlinx.coroutines.CoroutineScope

class FileSizeCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcherHolder = CoverPreviewDefaults.previewSpec
        dispatcherHolder.invokeWithFlags("没法获取视频文件的大小")
    }
}
