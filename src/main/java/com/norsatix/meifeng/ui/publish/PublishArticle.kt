/*
 * Builds the Compose screen for writing and publishing an article, either from scratch or from a
 * saved draft, along with helpers that walk the editor's node tree. The outer PublishArticle loads
 * a draft through its view model. It then passes the draft's fields as starting values to the
 * inner overload, which holds them in saveable state and sends saves and publishes to the same
 * view model. Pressing back saves a draft only when the article is not empty and something differs
 * from those starting values. imagesInEditor walks the tree depth first, collecting local image
 * URIs and rewriting each image node's url in place to an index-based name.
 */
package com.norsatix.meifeng.ui.publish

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.ui.globalCoroutineScope
import com.norsatix.meifeng.ui.components.articleeditor3.rememberArticleEditorValue
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.home.feed.recommend.FullScreenLoading
import com.norsatix.meifeng.ui.login.RequireLogin
import com.norsatix.meifeng.ui.login.contentFormatPattern
import com.norsatix.meifeng.utils.viewModelProviderFactoryOf
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stores a contributor as a map keyed by field name so it can be put into saved state. Restore
 * casts userID and contentID back to non-null Long, so a map lacking either id throws on restore,
 * while order and desc may come back null.
 */
val ContributorSaver = Saver<Contributor, Map<String, Any?>>(
    save = { mapOf("userID" to it.userID, "contentID" to it.contentID, "desc" to it.desc, "order" to it.order) },
    restore = {
        Contributor(userID = it["userID"] as Long, contentID = it["contentID"] as Long, order = it["order"] as Int?, desc = it["desc"] as String?)
    },
)

/**
 * With a real draft id it waits for the draft to load; otherwise it opens an empty article. Both
 * paths end in the overload below.
 */
@Composable
fun PublishArticle(draftId: Long? = null, onBack: () -> Unit) = RequireLogin {
    val initialEditor = listOf(ParagraphElement(children = listOf(BaseText(text = ""))))
    // A null id and -1 both mean no draft, so both take the empty-article branch. That branch
    // passes no draftId, so its view model is the one keyed "publish_content_null".
    if (draftId != null && draftId != (-1).toLong()) {
        // The key matches the one built in the overload below, so within the same owner both calls
        // get the same view model instance and share its loaded state.
        val publishArticleViewModel: PublishArticleViewModel = viewModel(
            key = "publish_content_$draftId",
            factory = viewModelProviderFactoryOf(PublishArticleViewModelProvider(draftId))
        )
        val publishArticleUiState by publishArticleViewModel.state.collectAsState()
        // A draft with no parsed content starts from one paragraph holding empty text.
        val editor = publishArticleUiState.content ?: initialEditor
        val articleDraftPack = publishArticleUiState.articleDraftPack
        // The loading screen stays up until a draft pack exists and no refresh is running. This
        // matters because the overload reads its starting values into saveable state only on first
        // composition.
        if (articleDraftPack == null || publishArticleUiState.refreshing) {
            FullScreenLoading()
        } else {
            val context = LocalContext.current
            // The cover is kept only if it can still be opened; otherwise the draft reopens with
            // no cover.
            PublishArticle(
                draftId = draftId,
                onBack = onBack,
                title0 = articleDraftPack.title,
                content0 = editor,
                coverUri0 = articleDraftPack.coverUri?.toExistUri(context),
                authors0 = articleDraftPack.authors,
                isOriginal0 = articleDraftPack.isOriginal,
                titleValid0 = articleDraftPack.titleValid,
            )
        }
    } else {
        PublishArticle(
            onBack = onBack,
            title0 = "",
            content0 = initialEditor,
            coverUri0 = null,
            authors0 = emptyList(),
            isOriginal0 = false,
            titleValid0 = false,
        )
    }
}

/**
 * This is the editing screen. Each parameter ending in 0 is a starting value: it is read into
 * saveable state once, and later compared against to decide whether back should save a draft.
 */
@Composable
fun PublishArticle(
    draftId: Long? = null,
    onBack: () -> Unit,
    title0: String,
    content0: List<Descendant>,
    coverUri0: Uri?,
    authors0: List<Contributor>,
    isOriginal0: Boolean,
    titleValid0: Boolean,
) = RequireLogin {
    val context = LocalContext.current
    val publishArticleViewModel: PublishArticleViewModel = viewModel(
        key = "publish_content_$draftId",
        factory = viewModelProviderFactoryOf(PublishArticleViewModelProvider(draftId))
    )
    val publishArticleUiState by publishArticleViewModel.state.collectAsState()
    val isSending = publishArticleUiState.isSending
    val errMsg = publishArticleUiState.errMsg
    // rememberSaveable ignores later title0 values, so the title only changes through
    // onTitleChange.
    val (title, onTitleChange) = rememberSaveable { mutableStateOf(title0) }
    val (coverUri, onCoverUriChange) = rememberSaveable { mutableStateOf(coverUri0) }
    // A snapshot list cannot be saved as it is, so each author is stored as a map (authorsSaver,
    // as the video screen does) and the list is turned back into a state list on restore.
    val authors = rememberSaveable(saver = authorsSaver) { authors0.toMutableStateList() }
    val (isOriginal, onIsOriginalChange) = rememberSaveable { mutableStateOf(isOriginal0) }
    rememberArticleEditorValue(content0)
    val (titleIsValid, onTitleIsValidChange) = rememberSaveable { mutableStateOf(titleValid0) }
    val editor: Editor = rememberArticleEditorValue(content0)
    val scope = globalCoroutineScope.current
    val saveDraftTip = stringResource(R.string.save_draft_tip)
    // The original flag is not counted here. An article whose body holds only empty text still
    // counts as empty and leaves without being saved.
    val isEmptyDraft = title.isEmpty() && coverUri == null && authors.isEmpty() && editor.children.all { isBlankNode(it) }
    // True when any field differs from its starting value. For example, typing a title and then
    // deleting it back to title0 makes this false again.
    val hasChanged = !((title == title0) && (coverUri == coverUri0) && (authors == authors0) && (isOriginal == isOriginal0) && (editor.children == content0))

    // The dialog stays up while errMsg is non-null. Dismissing it, OK and cancel all just clear
    // the message; none of them retries.
    if (errMsg != null) {
        AlertDialog(
            onDismissRequest = {
                publishArticleViewModel.clearErrMsg()
            }, confirmButton = {
                Button(onClick = {
                    publishArticleViewModel.clearErrMsg()
                }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }, dismissButton = {
                TextButton(onClick = {
                    publishArticleViewModel.clearErrMsg()
                }) {
                    Text(text = stringResource(id = R.string.cancel))
                }
            }, title = {}, text = {
                Text(text = errMsg)
            }
        )
    }
    // This uses plain remember, not saveable, so focus resets to false after recreation. The
    // content area sets it and the bottom toolbar reads it.
    val (isArticleEditorFocus, onArticleEditorFocusChange) = remember { mutableStateOf(false) }

    // The bar saves a draft on cancel (unless empty) and publishes; its publish button stays
    // disabled until the title is valid. The screen's parts are classes called through their own
    // type (Compose gives such classes no generic bridge to be called as a lambda).
    val topBar: @Composable () -> Unit = {
        PublishArticleTopBarContent(
            isEmptyDraft, publishArticleViewModel, title, editor, coverUri, authors, isOriginal, titleIsValid, scope, onBack, saveDraftTip, context
        )()
    }
    Scaffold(
        topBar = topBar,
        content = { PublishArticleContentLambda(
            title = title,
            titleSet = onTitleChange,
            titleValidSet = onTitleIsValidChange,
            coverUri = coverUri,
            coverUriSet = onCoverUriChange,
            editor = editor,
            isArticleEditorFocusSet = onArticleEditorFocusChange,
            isOriginal = isOriginal,
            isOriginalChange = onIsOriginalChange
        )(it) },
        bottomBar = { ToolbarContent(isArticleEditorFocus, editor)() }
    )
    // Enabled only for a draft that is both non-empty and changed; otherwise back is not
    // intercepted here and the screen is left without saving. The body is serialized to JSON with
    // Graph.gson before saving.
    BackHandler(onBack = {
        scope.launch {
            // onBack and the toast follow the save inside the same coroutine, so they run only
            // after saveDraft returns.
            publishArticleViewModel.saveDraft(
                title = title, content = Graph.gson.toJson(editor.children), coverUri = coverUri, authors = authors, original = isOriginal, titleValid = titleIsValid
            )
            onBack()
            Toast.makeText(context, saveDraftTip, Toast.LENGTH_SHORT).show()
        }
    }, enabled = !isEmptyDraft && hasChanged)

    // PublishSending is drawn after the Scaffold, so it sits on top of it while sending.
    if (isSending) {
        PublishSending()
    }
    if (publishArticleUiState.isEnd) {
        // The string is read here because stringResource can only be called during composition,
        // not inside the coroutine.
        val message = stringResource(id = R.string.publish_article_success)
        // Keyed on Unit, so the effect runs once for as long as isEnd stays true. The 500 ms wait
        // and the exit run on the scope from globalCoroutineScope, not on the effect's own scope.
        LaunchedEffect(Unit) {
            scope.launch {
                delay(500)
                onBack()
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}

/**
 * 寻找 Editor 内部的所有图片链接
 */
fun imagesInEditor(context: Context, value: Editor): List<Uri> {
    // Filled in document order: position i holds the image whose url is rewritten to start with i.
    val uris = mutableListOf<Uri>()
    // A single counter is shared across the whole recursion, so numbering continues across sibling
    // branches instead of restarting in each subtree.
    val idx = Ref.IntRef()
    recursiveFindImages(context, uris, idx, value)
    return uris
}

/**
 * Nodes that are not Ancestors, such as text, have no children and add nothing.
 */
private fun visitChildrenForImages(context: Context, uris: MutableList<Uri>, idx: Ref.IntRef, node: Node) {
    if (node is Ancestor) {
        node.children.forEach {
            recursiveFindImages(context, uris, idx, it)
        }
    }
}

private fun recursiveFindImages(context: Context, uris: MutableList<Uri>, idx: Ref.IntRef, node: Node) {
    when (node) {
        is ImageElement -> {
            val uri = node.url.toUri()
            // An image is left untouched and takes no index if its link yields no document file,
            // no name, or a name the pattern does not match. This keeps indices in step with the
            // uris list. For example, with images A (matched), B (no name) and C (matched), uris
            // becomes [A, C] and their urls become 0 and 1, each followed by its matched suffix.
            val docFile = DocumentFile.fromSingleUri(context, uri) ?: return
            val filename = docFile.name ?: return
            val matchResult = contentFormatPattern.find(filename) ?: return
            uris.add(uri)
            // Replace the link with its index plus the matched file suffix
            node.url = (idx.element++).toString() + matchResult.value
        }

        else -> {
            // Every other node, the editor root included, is searched through its children when it
            // is an Ancestor.
            visitChildrenForImages(context, uris, idx, node)
        }
    }

}

/**
 * True when the node holds nothing but empty text.
 */
private fun isBlankNode(node: Node): Boolean = when (node) {
    is BaseText -> node.text.isEmpty()
    is ImageElement -> false
    is Ancestor -> node.children.all { isBlankNode(it) }
    else -> false
}

/**
 * This Uri when it still opens (a draft's cover may have been deleted since), otherwise null.
 */
fun Uri.toExistUri(context: Context): Uri? =
    if (runCatching { context.contentResolver.openInputStream(this)?.close() != null }.getOrDefault(false)) this else null
