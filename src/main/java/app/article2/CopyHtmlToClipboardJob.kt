/*
 * Copies the selected editor content to the system clipboard as an HTML clip, with plain text from
 * HtmlConverter.appendText and markup from renderNode for the ArticleBody record of contentId.
 */
package app.article2

import android.content.ClipData
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.Clipboard
import app.editor2.BaseEditorImpl
import app.registry2.HtmlConverter
import app.ui4.PublishRecord
import kotlinx.coroutines.CoroutineScope

class CopyHtmlToClipboardJob(
    val clipboard: Clipboard,
    val contentId: Long,
    val selectionId: MutableState<BaseEditorImpl?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val htmlRenderer = StringBuilder()
        // selectionId must hold an editor when the job runs; a null value throws here, before
        // anything is copied.
        HtmlConverter.appendText(htmlRenderer, selectionId.value!!)
        val plainText = htmlRenderer.toString()

        val htmlString: String =
            HtmlConverter.renderNode(contentId, PublishRecord.ArticleBody, selectionId.value!!)
        val htmlSerializer = ClipData.newHtmlText("", plainText, htmlString) // 复制 HTML
        clipboard.nativeClipboard.setPrimaryClip(htmlSerializer)
    }
}
