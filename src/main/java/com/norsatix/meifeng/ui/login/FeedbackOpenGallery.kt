/*
 * Opens a multi-select image gallery capped at imageMaxNum, with the current images preselected,
 * and hands the picks to FeedbackImageResultListener, which appends new ones to both lists.
 */
package com.norsatix.meifeng.ui.login

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.norsatix.meifeng.ui.components.pictureselector.CoilEngine

class FeedbackOpenGallery(
    private val context: Context,
    private val imageMaxNum: Int,
    private val images: SnapshotStateList<LocalMedia>,
    private val imageUris: SnapshotStateList<Uri>
) : (() -> Unit)
{
    override fun invoke()
    {
        // Images load through CoilEngine; toList copies the list, so the picker gets the selection
        // as it was when opened, and later list changes do not reach it.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoilEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(imageMaxNum)
            .setSelectedData(images.toList())
            .setPermissionDeniedListener(MeOnPermissionDeniedListener)
            .setPermissionDescriptionListener(MeOnPermissionDescriptionListener)
            .forResult(
                FeedbackImageResultListener(imageUris, images)
            )
    }

}
