/*
 * Listens to a media3 Transformer export and reports its outcome. On failure it stops the loading
 * indicator and shows the error code's name through the CacheStore. On completion it stops
 * loading, hands back the output file path and submits the publish request with the settings given
 * at construction.
 */
package app.publish

import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.TransformationRequest
import androidx.media3.transformer.Transformer
import app.config.AppSettings
import app.editor.EditorState
import app.editor.snapshot
import app.entity.ContentConfig
import java.io.File

class ExportCallback(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onPathChanged: (String) -> Unit,
    private val file: File,
    private val errorHandler: CacheStore,
    private val title: String,
    private val keepAudio: Boolean,
    private val quality: Int,
    private val mute: Boolean,
    private val frameRate: Int,
    private val renderer: EditorState,
    private val outputName: String,
    private val metadata: ContentConfig
) : Transformer.Listener {
    override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
        onLoadingChanged(false)
        // Turns the integer error code into its constant name for display.
        val msg = ExportException.getErrorCodeName(exportException.errorCode)
        errorHandler.showError(msg)
    }

    override fun onFallbackApplied(
        composition: Composition,
        originalTransformationRequest: TransformationRequest,
        fallbackTransformationRequest: TransformationRequest?
    ) {
        // A fallback applied by the transformer is only printed; the export goes on.
        println("originalTransformationRequest: $originalTransformationRequest fallbackTransformationRequest:$fallbackTransformationRequest")
    }

    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        onLoadingChanged(false)
        onPathChanged(file.path)
        // Uses the exported file as the cached path and the editor state's current snapshot for
        // the content type. A signed-in user is required, because a null current user throws here.
        VideoPublishScreens.submitPublish(
            errorHandler = errorHandler,
            title = title,
            keepAudio = keepAudio,
            quality = quality,
            mute = mute,
            frameRate = frameRate,
            contentType = renderer.snapshot().content,
            userId = AppSettings.currentUser()!!.id,
            cachedPath = file.path,
            outputName = outputName,
            metadata = metadata
        )
    }
}
