/*
 * Shows one article on a screen: the body is parsed into a document tree and drawn inside a
 * selection container, and the comments follow it in the same lazy column. ImageContent parses the
 * body and reports its image URLs through collectImageUrls. It draws the tree through RenderNode
 * and RenderChildNodes, and copies it as plain text through appendNodeText. ArticleScreen turns a
 * clicked image name into an index in that collected list, which opens ImagePreviewer; an index of
 * -1 means the preview is closed. ImageNode keeps each image's last measured size so the layout
 * keeps its space while the image loads.
 */
package app.article2

import android.content.ClipData
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.contextmenu.builder.item
import androidx.compose.foundation.text.contextmenu.modifier.appendTextContextMenuComponents
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cache.relation.CommentWithUser
import app.content.coverImage
import app.content.shareUrl
import app.contentdetail.ArticleBottomBar
import app.contentdetail.ContentDetailViewModel
import app.contentdetail.ScrollToComment
import app.contentdetail.ScrollToReplyComment
import app.contentdetail.ShareSheet
import app.contentdetail.commentItems
import app.entity.Content
import app.entity.ImageType
import app.media.ImageSizeSaver
import app.paragraph.ParagraphBlock
import app.res.brokenImageRes
import app.ui3.ArticleScaffold
import app.ui3.ArticleTopBar
import app.ui3.CachedImage
import app.ui3.DisplayText
import app.ui3.ImagePreviewer
import app.ui3.LoadingPlaceholder
import app.ui3.PreviewPageKey
import app.util.shouldDisableImageSelection
import document.Document
import document.format.isBold
import document.format.isItalic
import document.model.BaseText
import document.model.BulletedList
import document.model.ImageElement
import document.model.Node
import document.model.ParagraphElement
import document.model.ParentNode
import document.parseDocument
import kotlinx.coroutines.launch

/**
 * While parsing is running, or after it fails, this shows LoadingPlaceholder. A parse exception is
 * handed to setError and the document stays null, so the placeholder stays up.
 */
@Composable
fun ImageContent(
    content: Content,
    setError: (Throwable?) -> Unit,
    onImageClick: ((String) -> Unit)?,
    onImagesCollected: ((List<String>) -> Unit)?,
) {
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    val clipboard = LocalClipboard.current
    val id = content.id
    val body = content.content
    // The producer restarts only when the id or the title changes. A new body that arrives with
    // the same id and title is not parsed again.
    val articleKey = "${id}_${content.title}"
    val document = produceState<Document?>(initialValue = null, articleKey) {
        value = try {
            parseDocument(id, body)
        } catch (e: Exception) {
            setError(e)
            null
        }
    }

    // This runs once for each parsed tree. The URL list is in depth-first pre-order, which is the
    // order ArticleScreen uses to turn a clicked name into a preview index.
    LaunchedEffect(document.value) {
        val root = document.value ?: return@LaunchedEffect
        val urls = ArrayList<String>()
        urls.collectImageUrls(root)
        onImagesCollected?.invoke(urls)
    }

    if (document.value != null) {
        // The key is the State object, not its value, so the menu is built once. The click lambda
        // reads document.value when it runs, so it copies whatever tree is current at that moment.
        val contextMenu = remember(scope, clipboardManager, document, id, clipboard) {
            Modifier.appendTextContextMenuComponents {
                item(key = id, label = "Copy all") {
                    val root = document.value
                    if (root != null) {
                        // Bold and italic spans are built here but lost, because only the plain
                        // .text goes to the clipboard.
                        val text = buildAnnotatedString { appendNodeText(root) }
                        // setClipEntry suspends, so it runs in the composition scope, and close()
                        // below does not wait for it.
                        scope.launch {
                            clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(null, text.text)))
                        }
                    }
                    close()
                }
            }
        }
        // Wrapping the whole tree lets one selection span text from several paragraphs and nodes.
        SelectionContainer(modifier = contextMenu) {
            document.value?.let { root ->
                RenderNode(id, root) { onImageClick?.invoke(it) }
            }
        }
    } else {
        LoadingPlaceholder()
    }
}

/**
 * The size starts from node.size and is replaced by each size that onSizeChanged reports, and
 * ImageSizeSaver keeps it across recreation. The reported size is the outer size, including
 * StoredImage's 10dp padding.
 */
@Composable
fun ImageNode(
    id: Long,
    node: ImageElement,
    onImageClick: (String) -> Unit,
) {
    val shape = MaterialTheme.shapes.medium
    val storedName = node.url
    val (imageSize, setImageSize) = rememberSaveable(stateSaver = ImageSizeSaver) {
        mutableStateOf<IntSize?>(node.size)
    }

    SubcomposeLayout { constraints ->
        val placeables = subcompose(storedName) {
            StoredImage(
                articleId = id,
                storedName = storedName,
                modifier = Modifier
                    .clip(shape)
                    .onSizeChanged { setImageSize(it) },
                onClick = onImageClick,
            )
        }.map { it.measure(constraints) }
        // If no size has been saved, the layout uses the largest measured width and height. For
        // example, one image measured at 800x600 gives an 800x600 layout, and that size is then
        // stored through onSizeChanged. With no placeables, the size is 0x0.
        val size = imageSize ?: IntSize(
            placeables.maxOfOrNull { it.width } ?: 0,
            placeables.maxOfOrNull { it.height } ?: 0,
        )
        layout(size.width, size.height) {
            // Every placeable is put at the top-left corner, so more than one would overlap.
            placeables.forEach { it.place(0, 0) }
        }
    }
}

/**
 * The image takes 80% of the width it is offered and sits inside a bordered, clipped frame. A
 * click passes back the stored name, which is the key ArticleScreen looks up in its image list.
 */
@Composable
fun StoredImage(
    articleId: Long,
    storedName: String,
    modifier: Modifier,
    onClick: (String) -> Unit,
) {
    val shape = MaterialTheme.shapes.medium
    // Rebuilt when the modifier, storedName or onClick changes.
    val imageModifier = remember(modifier, storedName, onClick) {
        modifier
            .padding(10.dp)
            .fillMaxWidth(0.8f)
            .border(1.dp, Color.LightGray, shape)
            .clip(shape)
            .clickable { onClick(storedName) }
    }
    // A gray-to-cyan gradient shows while the image loads, and the broken-image resource shows if
    // it fails.
    CachedImage(
        modifier = imageModifier,
        articleId = articleId,
        type = ImageType.ArticleBody,
        url = storedName,
        placeholder = BrushPainter(Brush.linearGradient(listOf(Color.Gray, Color.Cyan))),
        error = painterResource(brokenImageRes()),
    )
}

/**
 * This screen owns the preview state for both article images and comment images, along with the
 * share-sheet flag and the scroll restoration.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleScreen(
    contentUri: Long,
    currentNavIndex: Int?,
    modifier: Modifier,
    replyingToComment: CommentWithUser?,
    onReplyCommentChange: (CommentWithUser?) -> Unit,
    targetCommentId: Long?,
) {
    // The key includes contentUri, so each article gets its own ContentDetailViewModel in the
    // store.
    val viewModel: ContentDetailViewModel = viewModel(key = "content_detail_view_model_$contentUri") {
        ContentDetailViewModel(contentUri, currentNavIndex)
    }
    val contentWithAuthors = viewModel.uiState.collectAsState().value.contentWithAuthors
    val listState = viewModel.listState

    // The effect restarts on every change to the first visible index or offset, so the position is
    // saved at each scroll step.
    LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
        viewModel.saveScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
    }
    ScrollToReplyComment(replyingToComment?.comment?.id, listState)
    if (contentWithAuthors != null) {
        // The last argument is 4, plus 1 when coverImage returns non-null. With a cover image it
        // is 5, without one it is 4.
        ScrollToComment(
            targetCommentId,
            listState,
            viewModel,
            (if (coverImage(contentWithAuthors.content) != null) 1 else 0) + 4,
        )
    }

    val (showShareSheet, setShowShareSheet) = remember { mutableStateOf(false) }

    if (contentWithAuthors == null) {
        LoadingPlaceholder()
    } else {
        val content = contentWithAuthors.content
        val authors = contentWithAuthors.authors
        // Both image lists are plain remember, while the indices are rememberSaveable. After
        // recreation an index can be 0 or more while its list is still empty. The isNotEmpty
        // checks below keep the previewer closed until the lists are filled again.
        val articleImages = remember { mutableStateOf(emptyList<String>()) }
        val articlePreviewIndex = rememberSaveable { mutableStateOf(-1) }
        val commentImageOwnerId = rememberSaveable { mutableStateOf<Long?>(null) }
        val commentImages = remember { mutableStateOf(emptyList<String>()) }
        val commentPreviewIndex = rememberSaveable { mutableStateOf(-1) }

        Box {
            val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
            val nestedScrollConnection = scrollBehavior.nestedScrollConnection
            val textStyle = LocalTextStyle.current
            // derivedStateOf recomposes readers only when the boolean flips, not on every index
            // change.
            val showTopBarTitle = remember {
                derivedStateOf { listState.firstVisibleItemIndex > 0 }
            }

            ArticleScaffold(
                viewModel,
                Modifier.testTag("ArticleScreen"),
                {
                    ArticleTopBar(scrollBehavior, showTopBarTitle, textStyle, authors, viewModel, setShowShareSheet)
                },
                {
                    ArticleBottomBar(viewModel, contentUri, authors, modifier, content)
                },
            ) { innerPadding ->
                LazyColumn(
                    modifier = Modifier.nestedScroll(nestedScrollConnection),
                    state = listState,
                    contentPadding = innerPadding,
                ) {
                    item(key = "article_body") {
                        ImageContent(
                            content = content,
                            setError = viewModel::setError,
                            onImageClick = { storedName ->
                                articlePreviewIndex.value = articleImages.value.indexOf(storedName)
                            },
                            onImagesCollected = { articleImages.value = it },
                        )
                    }
                    commentItems(
                        viewModel = viewModel,
                        contentId = contentUri,
                        authors = authors,
                        replyingToComment = replyingToComment,
                        onReplyCommentChange = onReplyCommentChange,
                        currentNavIndex = currentNavIndex,
                        targetCommentId = targetCommentId,
                        onCommentImageClick = { commentId, images, index ->
                            commentImageOwnerId.value = commentId
                            commentImages.value = images
                            commentPreviewIndex.value = index
                        },
                    )
                }
            }

            // Closing the preview only resets the index to -1. The image list stays, so the next
            // click can reuse it.
            if (articlePreviewIndex.value >= 0 && articleImages.value.isNotEmpty()) {
                ImagePreviewer(
                    articleImages.value.map { PreviewPageKey(contentUri, ImageType.ArticleBody, it) },
                    articlePreviewIndex.value,
                    { articlePreviewIndex.value = -1 },
                )
            }
            if (commentPreviewIndex.value >= 0 && commentImageOwnerId.value != null &&
                commentImages.value.isNotEmpty()
            ) {
                ImagePreviewer(
                    commentImages.value.map {
                        // The condition above has already checked that the owner id is non-null.
                        PreviewPageKey(commentImageOwnerId.value!!, ImageType.CommentImg, it)
                    },
                    commentPreviewIndex.value,
                    { commentPreviewIndex.value = -1 },
                )
            }
        }
        // The share sheet sits outside the Box, so it is composed separately from the preview
        // overlays.
        ShareSheet(showShareSheet, setShowShareSheet, contentUri, shareUrl(content))
    }
}

/**
 * Paragraphs wrap their children in a ParagraphBlock. A text node or a bulleted list is flattened
 * into one annotated string. Node types not listed here render nothing.
 */
@Composable
fun RenderNode(
    id: Long,
    node: Node,
    onImageClick: (String) -> Unit,
) {
    when (node) {
        is Document -> RenderChildNodes(id, node, onImageClick)
        is ParagraphElement -> ParagraphBlock {
            RenderChildNodes(id, node, onImageClick)
        }

        is BaseText -> DisplayText(buildAnnotatedString { appendNodeText(node) })

        is BulletedList -> DisplayText(buildAnnotatedString { appendNodeText(node) })

        is ImageElement -> if (shouldDisableImageSelection()) {
            DisableSelection {
                ImageNode(id, node, onImageClick)
            }
        } else {
            ImageNode(id, node, onImageClick)
        }

        else -> {}
    }
}

@Composable
private fun RenderChildNodes(id: Long, node: Node, onImageClick: (String) -> Unit) {
    // Leaf nodes and parents with no children render nothing.
    if (node !is ParentNode || node.children.isEmpty()) return
    for (child in node.children) RenderNode(id, child, onImageClick)
}

/**
 * This walks the tree in pre-order and stops at text and image leaves. Any other node must be a
 * ParentNode, or the cast throws.
 */
private fun ArrayList<String>.collectImageUrls(node: Node) {
    (node as? ImageElement)?.let { add(it.url) }

    if (node is BaseText || node is ImageElement) return
    for (child in (node as ParentNode).children) collectImageUrls(child)
}

/**
 * Only text nodes add characters, and bold and italic are applied over exactly the range they
 * appended. For example, with the builder at length 5 and a bold node "hi", the bold span covers 5
 * to 7. Parent nodes add only their children's text, with no separator between them.
 */
fun AnnotatedString.Builder.appendNodeText(node: Node) {
    val start = length

    (node as? BaseText)?.let {
        append(it.text)
    }
    val end = length

    (node as? BaseText)?.let {
        if (it.isBold())
            addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
        if (it.isItalic())
            addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
    }
    // Images add no text, and their subtree is not walked.
    if (node is BaseText || node is ImageElement) return
    for (child in (node as ParentNode).children) appendNodeText(child)
}
