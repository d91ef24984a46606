package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionManager
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BlockQuoteElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BulletListElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.render.BulletList
import com.norsatix.meifeng.ui.components.articleeditor3.render.ParagraphElement as ParagraphView

/**
 * A node whose content is drawn as it is, with no children to walk: a text leaf.
 */
fun isRichTextTerminal(node: Node): Boolean = node !is Ancestor

/**
 * Draws node, at path in editor, and below it its children: a paragraph as one selectable text,
 * an image from its url, a bulleted list and a quote around their children.
 */
@Composable
fun RenderEditorNode(editor: Editor, manager: SelectionManager, node: Node, path: Path) {
    // Each child's path is path.concat(index), with index being its place among this ancestor's
    // children.
    @Composable
    fun children(ancestor: Ancestor) {
        ancestor.children.forEachIndexed { index, child ->
            RenderEditorNode(editor, manager, child, path.concat(index))
        }
    }
    // The when takes the first matching case, so the specific element types must stay ahead of the
    // general Ancestor case, which lays out any other ancestor in a plain column. A node matching
    // no case draws nothing here. The quote draws a 3 dp grey line down its left edge and indents
    // its children by 10 dp.
    when (node) {
        is ParagraphElement -> ParagraphView(node, path, Modifier.fillMaxWidth())
        is ImageElement -> AsyncImage(model = node.url, contentDescription = null, modifier = Modifier.fillMaxWidth())
        is BulletListElement -> BulletList(3) { children(node) }
        is BlockQuoteElement -> Column(
            Modifier
                .fillMaxWidth()
                .drawBehind { drawLine(Color.Gray, Offset.Zero, Offset(0f, size.height), 3.dp.toPx()) }
                .padding(start = 10.dp)
        ) { children(node) }
        is Ancestor -> Column { children(node) }
    }
}
