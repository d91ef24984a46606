/*
 * Renders a moment's detail screen. A view model keyed by the moment id supplies the content, and
 * a loading view is shown until it arrives. Once loaded, the post's comma-separated image string
 * is parsed into a list and passed to the body, whose image taps write an index into saveable
 * state. A non-negative index opens a full-screen preview, and closing it resets the index to -1.
 * Comment images follow the same pattern but also need an owner id and a non-empty list. ImageGrid
 * lays images out three to a row.
 */
package app.moment.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.ext.headerAttachment
import app.data.ext.shareContent
import app.data.model.ScrollComment
import app.contentdetail.ContentDetailViewModel
import app.moment.detail.MomentActionSheet
import app.moment.detail.ScrollToComment
import app.moment.detail.ScrollToEditComment
import app.ui3.CachedImage
import app.ui.common.ImagePreviewDialog
import app.ui.common.LoadingView
import app.ui.common.PreviewImage
import app.ui.common.ViewModelContent
import app.ui.image.ImageType

/**
 * 图片网格组件
 */
@Composable
fun ImageGrid(
    momentId: Long,
    images: List<String>,
    onImageClick: (Int) -> Unit,
) {
    // An empty list emits nothing at all, not even the padded column.
    if (images.isEmpty()) return

    val columns = 3
    // Ceiling division: 7 images give (7 + 2) / 3 = 3 rows, and the last row holds one image and
    // two spacers.
    val rows = (images.size + columns - 1) / columns

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        for (row in 0 until rows) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                for (i in 0 until columns) {
                    // Row-major index: row 1, column 2 maps to image 5, and this is the index the
                    // click callback reports.
                    val index = row * columns + i
                    if (index < images.size) {
                        CachedImage(
                            Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .clip(MaterialTheme.shapes.small)
                                .clickable { onImageClick(index) },
                            momentId,
                            ImageType.ArticleCover,
                            images[index],
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // keeps the last row's cells the same width
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
            // The vertical gap goes only between rows, so none follows the last one. It matches
            // the 4 dp horizontal spacing.
            if (row < rows - 1) {
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }
}

/**
 * 帖子详情页
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentDetailView(
    momentId: Long,
    totalComment: Int?,
    listState: Modifier,
    scrollComment: ScrollComment?,
    onReplyCommentChange: (Any?) -> Unit,
    editCommentId: Long?,
) {
    // Keying by moment id gives each moment its own view model, so opening another moment does not
    // reuse this one's state. The factory runs only when no model exists for the key.
    val viewModel = viewModel<ContentDetailViewModel>(key = "content_detail_view_model_$momentId") {
        ContentDetailViewModel(momentId, totalComment)
    }
    val momentState = viewModel.state.collectAsState()
    val moment = momentState.value.content
    val scrollState = rememberLazyListState()

    // Called before the null check, so it runs on every composition, including while loading. It
    // receives the target comment id or null.
    ScrollToComment(scrollComment?.comment?.id, scrollState)
    if (moment != null) {
        val postData = moment.content
        // three fixed rows above the comments, plus the attachment and the text when present
        val headerCount = 3 +
            (if (headerAttachment(postData) != null) 1 else 0) +
            (if (!postData.content.isBlank()) 1 else 0)
        // With an attachment and non-blank text the header count is 3 + 1 + 1 = 5; with neither it
        // is 3.
        ScrollToEditComment(editCommentId, scrollState, viewModel, headerCount)
    }
    // Declared before the loading return so this state exists on every composition and carries
    // over from loading to loaded.
    val (showActionSheet, setShowActionSheet) = remember { mutableStateOf(false) }
    if (moment == null) {
        LoadingView()
        return
    }

    val postData = moment.content
    val authors = moment.authors
    // Recomputed only when the raw string changes. "a.jpg, ,b.jpg" becomes [a.jpg, b.jpg] because
    // entries are trimmed and blanks dropped, and a null string yields an empty list.
    val images = remember(postData.images) {
        postData.images?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
    }
    // a negative index means the previewer is closed
    val masterImageIndex = rememberSaveable { mutableStateOf(-1) }
    val commentImageOwnerId = rememberSaveable { mutableStateOf<Long?>(null) }
    // Uses plain remember, unlike the indices. After recreation this list is empty, so the comment
    // preview stays closed even if the saved index is non-negative.
    val commentImages = remember { mutableStateOf(emptyList<String>()) }
    val commentMasterImageIndex = rememberSaveable { mutableStateOf(-1) }

    Box(modifier = Modifier) {
        // One scroll behavior object is shared by the top bar and the body.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

        ViewModelContent(
            viewModel,
            Modifier.testTag("MomentScreen"),
            topBar = { MomentTopBar(scrollBehavior, setShowActionSheet) },
            bottomBar = { MomentBottomBar(viewModel, momentId, authors, listState, postData) },
        ) { innerPadding ->
            MomentDetailContent(
                innerPadding,
                scrollBehavior,
                scrollState,
                authors,
                viewModel,
                postData,
                momentId,
                images,
                masterImageIndex,
                scrollComment,
                onReplyCommentChange,
                totalComment,
                editCommentId,
                commentImageOwnerId,
                commentMasterImageIndex,
                commentImages,
            )
        }

        // The non-empty check means a restored index with no images opens nothing. Dismissing sets
        // the index to -1 to close the preview.
        if (masterImageIndex.value >= 0 && images.isNotEmpty()) {
            ImagePreviewDialog(
                images.map { PreviewImage(momentId, ImageType.ArticleCover, it) },
                masterImageIndex.value,
                { masterImageIndex.value = -1 },
            )
        }

        // The owner id is force-unwrapped below, so its null check must come first in this
        // condition.
        if (commentMasterImageIndex.value >= 0 && commentImageOwnerId.value != null &&
            commentImages.value.isNotEmpty()
        ) {
            ImagePreviewDialog(
                commentImages.value.map { PreviewImage(commentImageOwnerId.value!!, ImageType.CommentImg, it) },
                commentMasterImageIndex.value,
                { commentMasterImageIndex.value = -1 },
            )
        }
    }

    // Placed after the Box. Its visibility follows the flag that the top bar sets.
    MomentActionSheet(showActionSheet, setShowActionSheet, momentId, shareContent(postData))
}
