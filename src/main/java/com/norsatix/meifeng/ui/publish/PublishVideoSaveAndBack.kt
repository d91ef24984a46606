/*
 * Leaves the publish screen. Unless void is set, it first saves the current form fields as a draft
 * through the view model and shows the tip in a snackbar, then calls onBack in every case.
 */
package com.norsatix.meifeng.ui.publish

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norsatix.meifeng.data.entity.Contributor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PublishVideoSaveAndBack(
    private val void: Boolean,
    private val viewModel: PublishVideoViewModel,
    private val title: String,
    private val videoUri: Uri?,
    private val thumbnail: Uri?,
    private val coverUri: Uri?,
    private val authors: SnapshotStateList<Contributor>,
    private val isOriginal: Boolean,
    private val titleValid: Boolean,
    private val globalScope: CoroutineScope,
    private val onBack: () -> Unit,
    private val tip: String) : () -> Unit by {
    /**
     * When void is true, no draft is saved and no tip is shown, but the screen is still left
     * below.
     */
    if (!void) {
        viewModel.saveDraft(title, videoUri, thumbnail, coverUri, authors, isOriginal, titleValid)
        // The snackbar is launched in globalScope instead of being awaited, so its suspension does
        // not hold up onBack.
        globalScope.launch(block = PublishVideoTipSnackbar(tip))
    }
    /**
     * Runs in both branches, after saveDraft has returned.
     */
    onBack()
}
