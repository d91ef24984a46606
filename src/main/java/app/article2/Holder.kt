/*
 * Extends a text context menu: it always adds a separator, then, only while AppSettings reports
 * rich copy enabled, it adds one item backed by the Clipboard and one backed by the
 * ClipboardManager, each a DispatchAction wrapped in a ScreenContentLambda.
 */
package app.article2

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.builder.item
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.ClipboardManager
import app.config.AppSettings
import app.editor2.BaseEditorImpl
import app.ui.feed.ScreenContentLambda
import app.ui3.DispatchAction
import kotlinx.coroutines.CoroutineScope

class Holder(
    private val coroutineScope: CoroutineScope,
    private val clipboard: Clipboard,
    private val contentId: Long,
    private val selectionId: MutableState<BaseEditorImpl?>,
    private val clipboardManager: ClipboardManager
) : Function1<TextContextMenuBuilderScope, Unit> {
    override fun invoke(scope: TextContextMenuBuilderScope) {
        scope.separator()
        // When the setting is disabled, the menu keeps only the leading separator.
        if (!AppSettings.isRichCopyEnabled()) {
            return
        }
        val action1 = DispatchAction(
            coroutineScope, clipboard, contentId, selectionId, 1
        )
        val lambda1 = ScreenContentLambda(28, action1)
        scope.item("toHtml", "toHtml", 0, lambda1)
        scope.separator()

        // This action shares the scope, contentId and selection with the first one; it differs
        // only in the clipboard object and the trailing number.
        val action2 = DispatchAction(
            coroutineScope, clipboardManager, contentId, selectionId, 2
        )
        val lambda2 = ScreenContentLambda(27, action2)
        scope.item("toAnnotatedString", "富文本", 0, lambda2)
    }
}
