/*
 * Builds the publish screen's top app bar as a composable function object whose inputs are all
 * fixed when it is constructed. The bar shows current values only if a new instance is created
 * whenever the title, editor, authors or validity change. The cancel button saves a draft and
 * shows a snackbar unless isVoid is set, then leaves the screen through onBack. The publish button
 * is enabled only when titleValid is true. When pressed, it collects the editor's images, wraps
 * the editor's JSON in an Article Content, and passes both to the view model.
 */
package com.norsatix.meifeng.ui.publish

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.snackbarHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PublishArticleTopBarContent(
    private val isVoid: Boolean,
    private val viewModel: PublishArticleViewModel,
    private val title: String,
    private val editor: Editor,
    private val coverUri: Uri?,
    private val authors: SnapshotStateList<Contributor>,
    private val isOriginal: Boolean,
    private val titleValid: Boolean,
    private val globalScope: CoroutineScope,
    private val onBack: () -> Unit,
    private val tip: String,
    private val context: Context
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Zero window insets stop the bar from padding itself for the status bar, so where it sits
        // relative to system bars depends on its container.
        CenterAlignedTopAppBar(
            windowInsets = WindowInsets(0, 0, 0, 0),
            scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(),
            title = {},
            navigationIcon = {
                TextButton(
                    onClick = {
                        if (!isVoid) {
                            // The draft body is the editor's children serialized with the shared
                            // Gson instance, the same encoding the publish path uses for Content.
                            val content = Graph.gson.toJson(editor.children)
                            // Saving happens only when isVoid is false, but onBack runs in both
                            // cases right after, so a void screen is left without saving anything.
                            viewModel.saveDraft(
                                title,
                                content,
                                coverUri,
                                authors,
                                isOriginal,
                                titleValid
                            )

                            // The snackbar is launched in globalScope because onBack follows
                            // immediately and may remove this composition before the snackbar is
                            // shown.
                            globalScope.launch {
                                snackbarHostState.showSnackbar(
                                    tip,
                                    withDismissAction = true
                                )
                            }
                        }
                        onBack()
                    },
                ) {
                    // A single line with an ellipsis keeps the cancel label from wrapping inside
                    // the narrow navigation slot.
                    Text(
                        text = stringResource(R.string.cancel),
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            },
            actions = {
                Button(
                    enabled = titleValid,
                    onClick = {
                        val images = imagesInEditor(context, editor)
                        val content = Content(
                            type = "Article", title = title, content = Graph.gson.toJson(editor.children)
                        )
                        // Without explicit contributors, the logged-in user is the sole author
                        val authorsOrSelf = authors.toList().ifEmpty {
                            // The !! throws a NullPointerException if getLoginUser returns null,
                            // so publishing with an empty author list requires a logged-in user.
                            // The fallback entry uses a fixed contentID of 0 and order 1.
                            listOf(
                                Contributor(
                                    userID = getLoginUser()!!.id,
                                    contentID = 0,
                                    order = 1,
                                    desc = "作者"
                                )
                            )
                        }

                        viewModel.publishArticle(
                            content, authorsOrSelf, coverUri, images, context
                        )
                    },
                ) {
                    // The content description is null because the text label next to the icon
                    // already names the button.
                    Icon(
                        modifier = Modifier.size(ButtonDefaults.IconSize),
                        imageVector = Icons.Filled.Send,
                        contentDescription = null
                    )
                    // Horizontal padding of 8dp on each side gives the spacer a 16dp width between
                    // the icon and the label.
                    Spacer(
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                    Text(
                        text = stringResource(R.string.publish_btn), maxLines = 1
                    )
                }
            })
    }
}
