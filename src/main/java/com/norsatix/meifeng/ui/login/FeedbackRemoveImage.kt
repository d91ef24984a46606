/*
 * Removes one uri and its matching media entry from the two observed lists.
 */
package com.norsatix.meifeng.ui.login

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.luck.picture.lib.entity.LocalMedia

class FeedbackRemoveImage(
    private val imageUris: SnapshotStateList<Uri>,
    private val img: Uri,
    private val images: SnapshotStateList<LocalMedia>
) : () -> Unit
{
    // images is kept index-aligned with imageUris
    override fun invoke()
    {
        // The index must be read before the uri is removed, since the uri is then gone.
        val index = imageUris.indexOf(img)
        imageUris.remove(img)
        images.removeAt(index)
    }

}
