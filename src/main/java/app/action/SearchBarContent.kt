/*
 * Composable screen body with an image section and a text section inside a scrollable, centered
 * column. The image section has a query input, a button that picks images into the shared
 * suggestions list, and a three-column grid of those images. The text section has an input field
 * and a send button. Click handlers are built with remember, so each action holds the current
 * scope, list, view model and text. The send button is gated by enabled, showError and
 * supportingText.
 */
package app.action

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import common.InputField
import common.SectionSpacer
import common.TopSpacer
import common.VerticalSpace
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.image_section_title
import resources.pick_image
import resources.text_hint
import resources.text_section_title

class SearchBarContent(
    val query: String, val onQueryChange: (String) -> Unit, val onSubmit: (String) -> Unit,
    val scope: CoroutineScope, val context: Context, val suggestions: SnapshotStateList<Any>,
    val state: ActionViewModel,
    val placeholder: String,
    val onSearch: (String) -> Unit,
    val supportingText: String,
    val onFocus: (Boolean) -> Unit,
    val onClear: (Boolean) -> Unit,
    val enabled: Boolean,
    val showError: Boolean
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // imePadding keeps the content above the soft keyboard, and verticalScroll lets it scroll
        // when it is taller than the screen; padding applies the insets passed in by the caller.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The inner column is held to the text field minimum width, and the outer column
            // centers it.
            Column(modifier = Modifier.width(TextFieldDefaults.MinWidth)) {
                TopSpacer()
                Text(text = stringResource(Res.string.image_section_title), fontWeight = FontWeight.Bold)
                QueryInput(query, onQueryChange, onSubmit, null)
                val pickLabel = stringResource(Res.string.pick_image)
                // remember rebuilds PickImagesAction only when a key changes, such as the
                // localized label, so the button does not get a new handler on every
                // recomposition.
                val onPick = remember(scope, pickLabel, context, suggestions, state) {
                    PickImagesAction(scope, context, suggestions, state, pickLabel)
                }
                OutlinedButton(onClick = onPick) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
                // A lazy grid inside a vertically scrolling column needs a bounded height, so the
                // height comes from the item count with rows rounded up. For example, 7 images
                // give (7 + 2) / 3 = 3 rows, or 315 dp, and an empty list gives 0 dp.
                val gridContent = remember(suggestions) { ImageGridContent(suggestions, 0) }
                // 每行 3 个，网格高度按行数计算
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((((suggestions.size + 2) / 3) * 105).dp),
                    contentPadding = PaddingValues(bottom = 20.dp),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalArrangement = Arrangement.SpaceAround,
                    content = gridContent
                )
                SectionSpacer()
                Text(text = stringResource(Res.string.text_section_title), fontWeight = FontWeight.Bold)
                val hint = stringResource(Res.string.text_hint)
                InputField(placeholder, onSearch, supportingText, onFocus, onClear, hint)
                VerticalSpace(25)
                // query and supportingText are keys as well, so SubmitAction always carries the
                // latest text values.
                val onSend = remember(suggestions, state, query, supportingText) {
                    SubmitAction(suggestions, state, query, supportingText, 0)
                }
                // The button is active only when enabled is true and either showError is true or
                // supportingText is empty; with enabled true, showError false and supportingText
                // "x" it stays disabled.
                Button(
                    onClick = onSend,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled && (showError || supportingText.isEmpty())
                ) {
                    Icon(Icons.Filled.Done, contentDescription = null)
                }
                VerticalSpace(100)
            }
        }
    }
}
