/*
 * Acts as a composable content lambda that takes padding and shows a lazy list through RoomFlows,
 * with a padded, nested-scroll modifier and items built by ArticleListContent from the article,
 * view model, settings and state holders. Two public constructors feed one private one, and the
 * mode they set (0 for a NestedScrollConnection with dialog state, 1 for a TopAppBarScrollBehavior
 * with extra items) decides how invoke casts scrollSource and extra. The list content is kept in
 * the composer's remembered slot and rebuilt only when a compared input changes.
 */
package app.article2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.contentdetail.ContentDetailViewModel
import app.reader.ArticleInfo
import app.settings.ReaderSettings
import app.util3.RoomFlows

/**
 * scrollSource and extra are typed Any, and their real types follow from mode, which only the two
 * constructors below set; a new constructor must keep mode, scrollSource and extra consistent or
 * the casts in invoke throw ClassCastException.
 */
class ContentFetchBlock private constructor(
    private val mode: Int,
    private val scrollSource: Any,
    private val listState: LazyListState,
    private val article: ArticleInfo,
    private val items: List<*>,
    private val viewModel: ContentDetailViewModel,
    private val documentState: MutableState<*>,
    private val contentId: Long,
    private val settings: ReaderSettings,
    private val onEvent: (Any?) -> Unit,
    private val initialIndex: Int?,
    private val initialId: Long?,
    private val headerState: MutableState<*>,
    private val footerState: MutableState<*>,
    private val selectionState: MutableState<*>,
    private val extra: Any,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * Mode 1: the behavior's nestedScrollConnection is used and extraItems travels as extra; items
     * comes before article here, unlike the private constructor.
     */
    constructor(
        scrollBehavior: TopAppBarScrollBehavior,
        listState: LazyListState,
        items: List<*>,
        viewModel: ContentDetailViewModel,
        article: ArticleInfo,
        contentId: Long,
        extraItems: List<*>,
        documentState: MutableState<*>,
        settings: ReaderSettings,
        onEvent: (Any?) -> Unit,
        initialIndex: Int?,
        initialId: Long?,
        headerState: MutableState<*>,
        footerState: MutableState<*>,
        selectionState: MutableState<*>,
    ) : this(
        1, scrollBehavior, listState, article, items, viewModel, documentState, contentId, settings, onEvent,
        initialIndex, initialId, headerState, footerState, selectionState, extraItems
    )

    /**
     * Mode 0: the connection is used directly and dialogState travels as extra.
     */
    constructor(
        connection: NestedScrollConnection,
        listState: LazyListState,
        article: ArticleInfo,
        items: List<*>,
        viewModel: ContentDetailViewModel,
        documentState: MutableState<*>,
        contentId: Long,
        settings: ReaderSettings,
        onEvent: (Any?) -> Unit,
        initialIndex: Int?,
        initialId: Long?,
        headerState: MutableState<*>,
        footerState: MutableState<*>,
        selectionState: MutableState<*>,
        dialogState: MutableState<*>,
    ) : this(
        0, connection, listState, article, items, viewModel, documentState, contentId, settings, onEvent,
        initialIndex, initialId, headerState, footerState, selectionState, dialogState
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // Both branches run the same steps and differ only in how the connection is obtained,
        // which inputs are compared and the argument order given to ArticleListContent.
        when (mode) {
            0 -> {
                val connection = scrollSource as NestedScrollConnection
                val dialogState = extra as MutableState<*>
                var changedFlags = changed
                // Bits 0x6 describe paddingValues; when both are clear the caller gave no verdict,
                // so the composer compares it itself and records 0x4 for changed or 0x2 for
                // unchanged.
                if ((changedFlags and 0x6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(paddingValues)) 0x4 else 0x2
                }
                // The body is skipped only when the masked flags equal 0x12; with changed = 0 and
                // equal padding the flags become 0x2, and 0x2 != 0x12, so it still runs.
                if (composer.shouldExecute((changedFlags and 0x13) != 0x12, changedFlags and 1)) {
                    val paddingModifier = Modifier.padding(paddingValues).nestedScroll(connection, null)
                    // The infix or does not short-circuit, so every changed() call runs and each
                    // input keeps its stored slot in step between compositions. selectionState and
                    // dialogState reach the content but are not compared, so a change to them
                    // alone reuses the remembered content.
                    val invalid = composer.changed(article) or
                        composer.changedInstance(items) or
                        composer.changedInstance(viewModel) or
                        composer.changed(documentState) or
                        composer.changed(contentId) or
                        composer.changed(settings) or
                        composer.changed(onEvent) or
                        composer.changed(initialIndex) or
                        composer.changed(initialId) or
                        composer.changed(headerState) or
                        composer.changed(footerState)
                    var content = composer.rememberedValue()
                    // Composer.Empty means nothing is remembered yet, so the first composition
                    // always builds the content.
                    if (invalid || content === Composer.Empty) {
                        content = ArticleListContent(
                            article, settings, onEvent, viewModel, contentId, initialIndex, initialId, items,
                            documentState, selectionState, headerState, dialogState, footerState
                        )
                        composer.updateRememberedValue(content)
                    }
                    // ArticleListContent must implement the LazyListScope receiver function type,
                    // or this cast fails at runtime.
                    RoomFlows(
                        paddingModifier, listState, null, false, null, null, null, false, null,
                        content as (LazyListScope) -> Unit, composer, 0, 508
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scrollBehavior = scrollSource as TopAppBarScrollBehavior
                val extraItems = extra as List<*>
                var changedFlags = changed
                if ((changedFlags and 0x6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(paddingValues)) 0x4 else 0x2
                }
                if (composer.shouldExecute((changedFlags and 0x13) != 0x12, changedFlags and 1)) {
                    val paddingModifier = Modifier.padding(paddingValues)
                        .nestedScroll(scrollBehavior.nestedScrollConnection, null)
                    // This is the same non-short-circuit check as in mode 0, with extraItems added
                    // and selectionState again left out.
                    val invalid = composer.changedInstance(items) or
                        composer.changedInstance(viewModel) or
                        composer.changed(article) or
                        composer.changed(contentId) or
                        composer.changedInstance(extraItems) or
                        composer.changed(documentState) or
                        composer.changed(settings) or
                        composer.changed(onEvent) or
                        composer.changed(initialIndex) or
                        composer.changed(initialId) or
                        composer.changed(headerState) or
                        composer.changed(footerState)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        // The argument order differs from mode 0: extraItems is ninth and
                        // headerState comes before selectionState, so the two calls can't be
                        // swapped for each other.
                        content = ArticleListContent(
                            article, settings, onEvent, viewModel, contentId, initialIndex, initialId, items,
                            extraItems, documentState, headerState, selectionState, footerState
                        )
                        composer.updateRememberedValue(content)
                    }
                    RoomFlows(
                        paddingModifier, listState, null, false, null, null, null, false, null,
                        content as (LazyListScope) -> Unit, composer, 0, 508
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
