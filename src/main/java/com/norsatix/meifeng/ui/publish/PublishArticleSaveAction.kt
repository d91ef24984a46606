/*
 * Save-draft action: serializes the editor's children to JSON with the shared Gson, passes them
 * and the form values to the view model, then shows a tip and goes back. The values are captured
 * at construction.
 */
package com.norsatix.meifeng.ui.publish

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.snackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PublishArticleSaveAction(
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
) : () -> Unit {
    override fun invoke() {
        val json = Graph.gson.toJson(editor.children)
        viewModel.saveDraft(title, json, coverUri, authors, isOriginal, titleValid)
        // The snackbar is launched in the passed scope and not awaited, so onBack runs at once and
        // the message's lifetime follows that scope.
        globalScope.launch {
            snackbarHostState.showSnackbar(tip, withDismissAction = true)
        }
        onBack()
    }

}
