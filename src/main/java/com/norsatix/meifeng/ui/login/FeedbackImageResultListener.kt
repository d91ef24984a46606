/*
 * Merges the picture selector's result into two observed snapshot lists, uris and media, so that
 * both lists keep the same length and order.
 */
package com.norsatix.meifeng.ui.login

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.net.toUri
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class FeedbackImageResultListener(
    private val imageUris: SnapshotStateList<Uri>,
    private val images: SnapshotStateList<LocalMedia>
) : OnResultCallbackListener<LocalMedia>
{
    // Adds picked images that are not yet selected, keeping both lists in step
    override fun onResult(result: ArrayList<LocalMedia>?)
    {
        // A null result adds nothing; with A held and [A, B] returned, only B is appended.
        result?.forEach { media ->
            val uri = media.availablePath.toUri()
            if (!imageUris.contains(uri))
            {
                imageUris.add(uri)
                images.add(media)
            }
        }
    }

    /**
     * Cancelling changes neither list.
     */
    override fun onCancel()
    {
    }
}
