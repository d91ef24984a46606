/*
 * Shows a list screen in one of three forms, chosen by itemsState: a placeholder while items is
 * null, a filler box when the list is empty, and a Body list otherwise. Once items is non-null, an
 * effect keyed on repository and items is attached, and the list content object is built through
 * remember so it is reused across recompositions.
 */
package app.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import app.callbacks.AdminCallback
import app.nav.NavHelper
import app.ui3.DefaultFiller
import app.home.tabs.Body
import app.cache.relation.CommentWithUser

class MaintainAdminRoute(
    private val repository: CoroutineScope,
    private val listState: LazyListState,
    private val itemsState: MutableState<MaintainAdminUiState>,
    private val navigator: CommentWithUser,
    private val callback: AdminCallback,
    private val viewModel: MessageSettingRoute,
    private val navHost: NavHelper,
    private val selectedState: MutableState<Boolean>,
    private val countState: MutableState<Int>,
    private val flagState: MutableState<Boolean>,
) {

    /**
     * Reads itemsState.value during composition, so a new UI state value recomposes this call and
     * re-checks all three cases.
     */
    @Composable
    operator fun invoke(paddingValue: PaddingValues) {
        val items = itemsState.value.items
        if (items == null) {
            // Items not loaded yet
            MessageListContent()
            // Returning here means no effect is attached and no list is built until items becomes
            // non-null.
            return
        }
        // The ScopedListEffect is remembered on the same two keys as the DisposableEffect. A new
        // items list therefore disposes the old effect and starts one built from the new list,
        // rather than reusing a stale object.
        DisposableEffect(repository, items, remember(repository, items) { ScopedListEffect(repository, items, 5) })
        if (items.isEmpty()) {
            Box(Modifier.padding(paddingValue).fillMaxSize()) {
                DefaultFiller()
            }
        } else {
            // The content is rebuilt only when one of these keys changes, so ordinary
            // recompositions hand Body the same AdminListContent instance.
            val content = remember(items, itemsState, navigator, callback, viewModel, navHost, selectedState, countState) {
                AdminListContent(items, navigator, callback, viewModel, navHost, selectedState, countState, itemsState, flagState)
            }
            Body(Modifier.padding(paddingValue), listState, content = content)
        }
    }
}
