/*
 * Page content for a full-screen image pager. For a page index it fills the parent box, tags it
 * for tests and renders items[page] with the three callbacks; page must be a valid index into
 * items.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.cache.relation.ImageItem

internal class SingleImageContentLambda(private val items: List<ImageItem>, private val onDismiss: () -> Unit, private val onLoad: (ImageItem, Int) -> Unit, private val onAction: (ImageItem) -> Unit) : @Composable BoxScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: BoxScope, page: Int) {
        // matchParentSize is only available in BoxScope, hence the with(scope).
        val m = with(scope) { Modifier.matchParentSize() }.testTag("SingleImageFullScreen")
        Box(modifier = m) {
            singleImageItem(items[page], onDismiss, onLoad, onAction)
        }
    }
}
