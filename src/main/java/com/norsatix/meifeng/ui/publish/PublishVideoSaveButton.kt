/*
 * Renders a text button whose click runs PublishVideoSaveAndBack with this button's arguments. One
 * click therefore saves the draft, shows the tip and goes back, unless void is set. The label
 * comes from a shared top-level lambda.
 */
package com.norsatix.meifeng.ui.publish

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.Contributor
import kotlinx.coroutines.CoroutineScope

internal class PublishVideoSaveButton(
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
    private val tip: String) : @Composable () -> Unit by {
    /**
     * Each composition builds a new click handler from the values passed in that composition.
     * Title and the Booleans are fixed at that point. Authors is a snapshot state list held by
     * reference, so the handler sees later changes to it.
     */
    TextButton(PublishVideoSaveAndBack(void, viewModel, title,
            videoUri, thumbnail, coverUri, authors, isOriginal, titleValid, globalScope, onBack, tip),
        content = saveButtonLabel)
}

/** The save button's label: leaving by it keeps a non-empty form as a draft. */
private val saveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel))
}
