/*
 * Turns Media3 Transformer export events into plain callbacks. Errors report the error code name
 * through onError, completion hands the output file path to onPathReady and then onOutputPath, and
 * fallbacks are only printed. The error and completion paths both call onFinished(false) first.
 */
package app.publish

import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.TransformationRequest
import androidx.media3.transformer.Transformer
import java.io.File

class TransformListener(
    private val onFinished: (Boolean) -> Unit,
    private val onPathReady: (String) -> Unit,
    private val outputFile: File,
    private val onOutputPath: (String) -> Unit,
    private val onError: (String) -> Unit
) : Transformer.Listener {
    @androidx.media3.common.util.UnstableApi
    override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
        onFinished(false)
        // errorCodeName is the readable name of the ExportException error code, not the exception
        // message.
        val message = exportException.errorCodeName
        onError.invoke(message)
    }

    @androidx.media3.common.util.UnstableApi
    override fun onFallbackApplied(
        composition: Composition,
        originalTransformationRequest: TransformationRequest,
        fallbackTransformationRequest: TransformationRequest?
    ) {
        println("originalTransformationRequest: $originalTransformationRequest fallbackTransformationRequest:$fallbackTransformationRequest")
    }

    @androidx.media3.common.util.UnstableApi
    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        onFinished(false)
        // The same path goes to both callbacks, in this order.
        onPathReady(outputFile.path)
        onOutputPath(outputFile.path)
    }
}
