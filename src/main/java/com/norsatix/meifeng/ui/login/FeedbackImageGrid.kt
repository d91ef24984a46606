/*
 * Fills a lazy grid with one cell per uri in imageUris, each showing the picked image with a
 * cancel icon in its top-right corner. The object itself is the grid content lambda. The screen's
 * two state lists are passed to the removal action that each icon runs.
 */
package com.norsatix.meifeng.ui.login

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.luck.picture.lib.entity.LocalMedia
import com.norsatix.meifeng.R

/**
 * The imageUris list drives the cells; the LocalMedia list is only handed on to
 * FeedbackRemoveImage.
 */
internal class FeedbackImageGrid(
        private val imageUris: SnapshotStateList<Uri>,
        private val images: SnapshotStateList<LocalMedia>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Iterates a snapshot copy, so removing an image while the grid is composed does not
        // change the list being walked; keys come from FeedbackUriKey.
        scope.items(imageUris.toList(), key = FeedbackUriKey) { uri ->
            Box(contentAlignment = Alignment.TopStart) {
                // Coil loads the uri into a fixed 90dp square cropped to fill, so three picked
                // images of any size give three equal 90dp cells.
                AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(uri).build(),
                        contentDescription = null,
                        modifier = Modifier.size(90.dp),
                        contentScale = ContentScale.Crop
                )
                // A white-backed cancel icon pinned to the cell's top-right corner; tapping it
                // runs FeedbackRemoveImage for this uri with both lists.
                Icon(
                        imageVector = Icons.Outlined.Cancel,
                        contentDescription = stringResource(R.string.feedback_delete_image),
                        modifier = Modifier.align(Alignment.TopEnd).background(Color.White).clickable(
                                onClick = FeedbackRemoveImage(imageUris, uri, images)
                        )
                )
            }
        }
    }
}
