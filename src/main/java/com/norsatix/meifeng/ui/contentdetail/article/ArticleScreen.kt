/*
 * Shows an article detail screen: while the view model has no content it shows a loading view,
 * otherwise it parses the article JSON into a node tree and shows it in a lazy column between a
 * top bar and a comment bar. Three saveable values (a full-screen flag, an image ord and a
 * fileTag) switch the screen to a full-screen image viewer; the lazy column content gets setters
 * for them, and a tap on the viewer clears all three. RecursiveRender walks the node tree, with
 * VisitChildren descending into ancestors and computeAnnotatedString turning text subtrees into
 * styled strings. An overflow button opens a bottom sheet with a report action.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.google.gson.reflect.TypeToken
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.ui.components.MeiFengImage
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.isRichTextTerminal
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BulletListElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.bold
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.italic
import com.norsatix.meifeng.ui.components.articleeditor3.render.BulletList
import com.norsatix.meifeng.ui.contentdetail.CommentCommit
import com.norsatix.meifeng.ui.contentdetail.ContentDetailViewModel
import com.norsatix.meifeng.ui.globalNavController
import com.norsatix.meifeng.ui.home.feed.recommend.FullScreenLoading
import com.norsatix.meifeng.ui.login.contentFormatPattern

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ArticleScreen(
    contentId: Long,
    onBack: () -> Unit,
    viewModel: ContentDetailViewModel,
    modifier: Modifier = Modifier,
    replyComment: CommentWithUser?,
    onReplyCommentChange: (CommentWithUser?) -> Unit,
) {
    // Plain remember rather than rememberSaveable, so an open sheet is lost when the activity is
    // recreated.
    val showDialog = remember { mutableStateOf(false) }
    val details by viewModel.state.collectAsState()
    val contentWithAuthors = details.contentWithAuthors
    // The screen stays on the loading view until the collected state carries contentWithAuthors;
    // everything below depends on it being non-null.
    if (contentWithAuthors == null) {
        FullScreenLoading()
    } else {
        val content = contentWithAuthors.content
        val articleJson = content.content
        // Keyed on articleJson, so the parse runs again only when the JSON text changes; the value
        // is null until the first parse finishes.
        val articleNodes = produceState<List<Descendant>?>(initialValue = null, articleJson) {
            // Malformed JSON yields an empty list instead of null, so consumers can tell "not
            // parsed yet" (null) from "nothing to show" (empty).
            value = try {
                // The anonymous TypeToken subclass keeps the generic List<Descendant> type at
                // runtime, which Gson needs to build the element types.
                Graph.gson.fromJson<List<Descendant>>(articleJson, object : TypeToken<List<Descendant>>() {}.type)
            } catch (e: Exception) {
                emptyList()
            }
        }
        /**
         * RememberSaveable 就是把当前字段值存到Bundle里面,因此支持的类型需要是bundle支持的类型，如果是数据结构需要提供Bundle的存储方式
         */
        var isFullScreen by rememberSaveable { mutableStateOf(false) }
        // The nullable Int and String need the explicit MutableState type argument; both types can
        // be stored in a Bundle, so they survive recreation.
        var imageClick by rememberSaveable<MutableState<Int?>> { mutableStateOf(null) }
        var fileTag by rememberSaveable<MutableState<String?>> { mutableStateOf(null) }
        val lazyState = rememberLazyListState()
        // The full-screen viewer replaces the whole Scaffold rather than drawing over it, so the
        // top bar and comment bar are not composed while it shows.
        if (isFullScreen) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable {
                    // All three values are reset together so that a later full-screen entry never
                    // reuses a stale ord or fileTag.
                    isFullScreen = false
                    imageClick = null
                    fileTag = null
                }, contentAlignment = Alignment.TopStart
            ) {
                // The !! requires imageClick and fileTag to be set before isFullScreen becomes
                // true; if only the flag is set, this throws.
                ArticleImageFullScreen(contentId, fileTag!!, imageClick!!, Modifier.align(Alignment.Center))
            }
            // 修改状态但是不导致上个路由消失
            BackHandler { isFullScreen = false }
        } else {
            // The scroll behavior is created inside the topBar lambda and is not connected to the
            // LazyColumn, so the bar does not collapse on scroll.
            Scaffold(topBar = {
                val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
                CenterAlignedTopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { showDialog.value = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                    },
                    windowInsets = WindowInsets(0, 0, 0, 0),
                    scrollBehavior = scrollBehavior
                )
            },
                bottomBar = { CommentCommit(replyComment, onReplyCommentChange, contentId, modifier) }) { innerPadding ->
                /**
                 * 是否使用Scaffold 的paddingValues 对于LazyList滚动状态有影响
                 */
                LazyColumn(
                    modifier = Modifier.padding(innerPadding),
                    state = lazyState,
                    content = { writeArticleLazyColumnContent(
                        contentWithAuthors,
                        onReplyCommentChange,
                        viewModel,
                        content,
                        articleNodes,
                        contentId,
                        {isFullScreen = it},
                        {imageClick = it},
                        {fileTag = it},
                    ) }
                )
            }
        }
    }
    // This block is outside the loading and full-screen branches, so the sheet can appear over
    // either of them too.
    if (showDialog.value) {
        val navController = globalNavController.current
        ModalBottomSheet(
            onDismissRequest = remember(showDialog) { { showDialog.value = false } }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // ReportContentAction is called during composition, and the value it returns
                    // is used as the click handler.
                    IconButton(onClick = ReportContentAction(navController, contentId)) {
                        `lambda-3`()
                    }
                    Text("举报")
                }
            }
            TextButton(
                onClick = remember(showDialog) { { showDialog.value = false } },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                `lambda-4`()
            }
        }
    }
}


/**
 * Handles each node by its type: Editor children are rendered in place, bullet list children
 * inside BulletList(3), Text and ParagraphElement nodes become one Text each, and ImageElement
 * nodes become images. Nodes of any other type emit nothing.
 */
@Composable
fun RecursiveRender(
    contentId: Long,
    articleNodes: List<Node>,
    onImageClick: (Pair<Int, String>) -> Unit
) {
    for (node in articleNodes) {
        when (node) {
            is Editor -> VisitChildren(contentId, node, onImageClick)
            is BulletListElement -> BulletList(3) {
                VisitChildren(contentId, node, onImageClick)
            }

            is Text -> Text(computeAnnotatedString(node))
            is ParagraphElement -> Text(computeAnnotatedString(node))
            is ImageElement -> {
                // TODO("确保OSS图片链接均为 OSS 的链接")
                val url = node.url
                // The match supplies both image keys: its text without the first character becomes
                // fileTag, and the URL with the match's length cut from the end is parsed as ord.
                // For example, with "3.webp" and a match of ".webp", fileTag is "webp" and ord is
                // 3. The code assumes the match sits at the end of the URL after digits only;
                // otherwise toInt throws.
                val result = contentFormatPattern.find(url)// ".webp"
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    // 需要知道当前图片的ord 需要知道bucketName
                    if (result != null)
                        // Without a match nothing is drawn, but the empty Column is still emitted.
                        ArticleImage(
                            contentId,
                            result.value.drop(1),
                            url.dropLast(result.value.length)
                                .toInt(),
                            Modifier.align(
                                Alignment.CenterHorizontally
                            ),
                            onImageClick
                        )
                }
                // fileTag没有取到表示不合法图片
                if (result == null) continue
            }
        }
    }
}

/**
 * Together with RecursiveRender this forms a mutual recursion. It stops at nodes that are not
 * Ancestor and at empty child lists, so leaves emit nothing here.
 */
@Composable
private fun VisitChildren(
    contentId: Long,
    node: Node,
    onImageClick: (Pair<Int, String>) -> Unit
) {
    if (node is Ancestor) {
        node.children.takeIf { it.isNotEmpty() }?.let {
            RecursiveRender(contentId, it, onImageClick)
        }
    }
}

// 每一次树遍历时都需要一个Builder
// TODO(AnnotatedString.Builder将会考虑缓存构建者对象，应该避免重复构建这个对象)
private fun computeAnnotatedString(node: Node) = AnnotatedString.Builder().apply {
    // All text under the node goes into this one builder, so a paragraph's runs become one string,
    // with spans at each run's offsets.
    computeRecursive(this, node)
}.toAnnotatedString()

/**
 * Does a depth-first walk that appends a node's own text before its children's, so the string
 * follows document order.
 */
private fun computeRecursive(builder: AnnotatedString.Builder, node: Node) {
    if (node is Text) {
        // The span range comes from the builder length before and after the append. For example,
        // if "Hi " is already there (length 3) and a bold node adds "there", Bold covers 3 to 8.
        val start = builder.length
        builder.append(node.text)
        val end = builder.length
        if (node is BaseText) {
            // now we can support bold/italic
            if (node.bold) {
                builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            }
            if (node.italic) {
                builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
            }
        }
    }
    // Every node that isRichTextTerminal does not accept must be an Ancestor; otherwise the cast
    // throws ClassCastException.
    if (!isRichTextTerminal(node)) {
        node as Ancestor
        for (child in node.children) {
            computeRecursive(builder, child)
        }
    }
}

/**
 * Shows one inline article image at half the available size, and a tap reports the (ord, fileTag)
 * pair to onImageClick.
 */
@Composable
fun ArticleImage(
    contentId: Long,
    fileTag: String,
    ord: Int,
    modifier: Modifier = Modifier,
    onImageClick: (Pair<Int, String>) -> Unit,
) {
    // TODO(move to theme)
    val shape = MaterialTheme.shapes.medium
    // Padding comes before clip and clickable, so the padded margin is neither clipped nor
    // clickable. Because onImageClick is a key, a new lambda from the caller rebuilds the
    // modifier.
    val articleImageModifier = remember(modifier, ord, fileTag, onImageClick) {
        modifier
            .padding(10.dp)
            .fillMaxSize(.5f)
            .clip(shape)
            .clickable { onImageClick(ord to fileTag) }
    }
    // The type, id, fileTag and ord match those used by ArticleImageFullScreen, so both views
    // request the same image; only this one has a gradient placeholder.
    MeiFengImage(
        id = contentId,
        fileTag = fileTag,
        type = "ArticleImages",
        ord = ord,
        placeholder = BrushPainter(
            Brush.linearGradient(listOf(Color.Gray, Color.Cyan))
        ),
        modifier = articleImageModifier,
    )
}

/**
 * Full-screen version of ArticleImage, with no padding, clipping, click handler or placeholder;
 * taps are handled by the enclosing Box in ArticleScreen.
 */
@Composable
fun ArticleImageFullScreen(
    contentId: Long,
    fileTag: String,
    ord: Int,
    modifier: Modifier = Modifier
) {
    // Recomputed only when the caller passes a different modifier.
    val articleImageModifier = remember(modifier) {
        modifier
            .fillMaxWidth()
    }
    MeiFengImage(
        id = contentId,
        fileTag = fileTag,
        type = "ArticleImages",
        ord = ord,
        modifier = articleImageModifier,
    )
}
