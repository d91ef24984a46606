/*
 * Renders the selected editor content of contentId's ArticleBody to HTML, converts it with
 * Compose's AnnotatedString.fromHtml and puts the styled text on the clipboard through
 * ClipboardManager.setText.
 */
package app.article2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.editor2.BaseEditorImpl
import app.registry2.HtmlConverter
import app.ui4.PublishRecord
import kotlinx.coroutines.CoroutineScope

class HtmlToAnnotatedStringJob(
    val textSetter: ClipboardManager,
    val contentId: Long,
    val selectionId: MutableState<BaseEditorImpl?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if no editor is selected when the job runs.
        val htmlString: String =
            HtmlConverter.renderNode(contentId, PublishRecord.ArticleBody, selectionId.value!!)
        // HTML 中的样式（粗体、斜体、颜色、链接等）转换为 AnnotatedString 后复制
        textSetter.setText(AnnotatedString.fromHtml(htmlString))
    }
}
