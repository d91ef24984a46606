/*
 * Renders the article form from the values and callbacks passed to the constructor. The form has a
 * title field, a config section, a row with an image picker and an external-link field, and a
 * three-column preview grid. imageLinks is a snapshot list that is changed in place by the picker
 * and by the link field, so the grid redraws as it changes. All state is owned by the caller.
 */
package app.publish

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import app.entity.ContentConfig
import app.ui3.ValidatedTextField
import app.util.isExternalLink

/**
 * Every value is read-only here. Changes go back through the callbacks, except imageLinks, which
 * is mutated in place.
 */
class ArticleFormContent(
    private val title: String,
    private val titleSet: (String) -> Unit,
    private val titleValidSet: (Boolean) -> Unit,
    private val config: ContentConfig,
    private val onConfigChange: (ContentConfig) -> Unit,
    private val imageLinks: SnapshotStateList<String>,
    private val context: Context,
    private val imageHandler: ImageHandler
) {
    /**
     * Called like a composable function, with the outer scaffold padding applied before the 16dp
     * side padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Unlike titleSection, this field checks only that the title is not blank. errorText
            // is always empty and focus changes are ignored, so no error message shows.
            ValidatedTextField(
                errorText = "",
                onFocusChange = { },
                value = title,
                onValueChange = { value: String ->
                    titleSet(value)
                    titleValidSet(value.isNotBlank())
                },
                modifier = Modifier.width(TextFieldDefaults.MinWidth),
                label = { Text("标题") }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The config section gets the current config and reports replacement configs through
            // onConfigChange.
            ConfigSection(config, onConfigChange)
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The picker receives the shared list, so any images it adds show up in the grid
                // below.
                OutlinedButton(onClick = { imageHandler.pickImages(context, imageLinks) }) {
                    Text("选择图片")
                }
                // Only an external link in the first slot is shown for editing
                val link = imageLinks.firstOrNull()?.takeIf { isExternalLink(it) }
                // Submitting a URL clears every picked image and leaves the list holding just that
                // one link.
                ExternalImageField(
                    link,
                    { url: String ->
                        imageLinks.clear()
                        imageLinks.add(url)
                    },
                    "外链图"
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Three images per row, 105dp per row
            val rows = (imageLinks.size + 2) / 3
            // The row count rounds up. For example, 4 images give (4 + 2) / 3 = 2 rows and a grid
            // height of 210dp, while 0 images give 0 rows and a grid of zero height. Each image is
            // 100dp tall, leaving 5dp of each row as spacing.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .width(TextFieldDefaults.MinWidth)
                    .height((rows * 105).dp),
                contentPadding = PaddingValues(bottom = 20.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Items are keyed by their position, and each string is passed straight to
                // AsyncImage as the model.
                items(imageLinks) { link ->
                    AsyncImage(
                        model = link,
                        contentDescription = null,
                        modifier = Modifier.height(100.dp)
                    )
                }
            }
        }
    }
}
