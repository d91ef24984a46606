/*
 * Composable body for the article publish screen: it applies the padding it is given and lays out
 * title, cover picker, editor, collection and originality controls in one scrolling column. The
 * lambda holds no state of its own; it receives current values plus setter callbacks. Each edit
 * goes back to the caller through a callback, and the caller supplies a new instance with fresh
 * values to drive recomposition.
 */
package com.norsatix.meifeng.ui.publish

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.components.articleeditor3.ArticleEditor3
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.home.feed.recommend.ContentType

internal class PublishArticleContentLambda(
    private val title: String,
    private val titleSet: (String) -> Unit,
    private val titleValidSet: (Boolean) -> Unit,
    private val coverUri: Uri?,
    private val coverUriSet: (Uri?) -> Unit,
    private val editor: Editor,
    private val isArticleEditorFocusSet: (Boolean) -> Unit,
    private val isOriginal: Boolean,
    private val isOriginalChange: (Boolean) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Padding is applied before verticalScroll, so the given insets stay fixed while the
        // content scrolls inside them; the scroll position is remembered across recompositions.
        Column(
            Modifier
                .padding(it)
                .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //标题
            ContentTitleSet(title = title, titleSet = titleSet, titleValidSet = titleValidSet, contentType = ContentType.Article)
            //选择封面
            CoverChooseButton(coverUri, coverUriSet, ContentType.Article)
            //封面预览
            if (coverUri != null) {
                // The preview appears only once a cover is chosen; with a null cover, only the
                // choose button shows.
                CoverPreview(coverUri)
            }
            //间隔线
            PublishItemSpace()
            //文章编辑区域
            ArticleEditor3(editor, isArticleEditorFocusSet)
            //间隔线
            PublishItemSpace()
            //选择合集
            PublishCompilation()
            //声明原创
            DeclareOriginal(stringResource(R.string.declare_original), isOriginal, isOriginalChange)
            //间隔线
            PublishItemSpace()
        }
    }
}
