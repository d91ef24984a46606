package com.norsatix.meifeng.ui.publish

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import coil.compose.AsyncImage
import com.norsatix.meifeng.data.entity.Draft

/** How a row of the drafts list answers a tap; the list rows are all CLICK, they run onClick. */
enum class OnPublishList { CLICK }

/** The draft's cover for its row, null when it has none or its file is gone. */
fun LoadPathData(draft: Draft, context: Context): Uri? =
    draft.cover?.takeIf { it.isNotEmpty() }?.toUri()?.toExistUri(context)

/**
 * One row of the drafts list: cover, title and last edit time, then the trailing mark.
 */
@Composable
internal fun DraftsListItem(
    draft: Draft,
    cover: Uri?,
    onPublishList: OnPublishList,
    onClick: () -> Unit,
    mark: @Composable () -> Unit
) {
    // CLICK is the only value, so every row is clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onPublishList == OnPublishList.CLICK, onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A row without a cover gets no placeholder, so its text starts at the left edge.
        if (cover != null) {
            AsyncImage(model = cover, contentDescription = null, modifier = Modifier.size(64.dp), contentScale = ContentScale.Crop)
        }
        // weight(1f) gives the text all space between cover and mark, keeping the mark at the
        // right end.
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            // A long title is cut to one line with an ellipsis instead of growing the row.
            Text(text = draft.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            // Shows the last edit time, or the creation time when never edited; with neither the
            // line is empty.
            Text(text = (draft.updateTime ?: draft.creationTime)?.format(TIME_FORMAT) ?: "", style = MaterialTheme.typography.bodySmall)
        }
        mark()
    }
}
