/*
 * Builds either the accessibility actions of a modal sheet or the contents of a results or library
 * lazy list, with kind choosing which. The three public constructors pack their arguments into
 * shared fields, and invoke casts them back for the chosen branch. Both list branches follow the
 * same order. An enabled, empty list shows a label message, and an empty list that is not loading
 * shows an empty-state item. Otherwise the list gets keyed rows, a footer when rows exist, and a
 * fixed last item.
 */
package app.ui2

import app.callbacks.FunctionAdapter
import app.common.OwnerContent
import app.common.ScopedAction
import app.composable.ComposableBlock
import app.details.DetailActions
import app.emptystate.MessageContent
import app.footer.FooterContent
import app.lazylayout.ItemKeyFactory
import app.lazylist.LazyListBuilder
import app.library.LibraryEmptyContent
import app.library.LibraryListParts
import app.library.LibraryViewModel
import app.listitems.ContentTypeSelector
import app.listitems.DetailRowContent
import app.listitems.IndexedSelector
import app.listitems.KeySelector
import app.results.ResultListParts
import app.results.ResultRowContent
import app.results.ResultsViewModel
import app.runtime.MutableObservableValue
import app.runtime.ObservableValue
import app.semantics.LabeledAction
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsReceiver
import app.sheet.ScopedSheetAction
import kotlinx.coroutines.CoroutineScope

/**
 * One of three list/semantics builders, selected by [kind]:
 * 0 adds sheet accessibility actions, 1 fills the results list, 2 fills the library list.
 */
class LazyListContent private constructor(
    @JvmField val kind: Int,
    @JvmField val enabled: Boolean,
    @JvmField val target: Any?,
    @JvmField val label: String,
    @JvmField val secondary: Any?,
    @JvmField val owner: Any?,
    @JvmField val action: Any?,
    @JvmField val scopeOrState: Any?,
) : (Any?) -> Unit {

    /**
     * Kind 0: the expand label is stored in secondary and the collapse label in owner. The dismiss
     * callback goes to action and the coroutine scope to scopeOrState.
     */
    constructor(
        enabled: Boolean,
        sheetState: ModalSheetState,
        label: String,
        expandLabel: String,
        collapseLabel: String,
        onDismissRequest: Function0<*>,
        scope: CoroutineScope,
    ) : this(0, enabled, sheetState, label, expandLabel, collapseLabel, onDismissRequest, scope)

    /**
     * Kind 2: the items are held as observable state rather than a plain list, and the detail
     * actions go to action.
     */
    constructor(
        enabled: Boolean,
        itemsState: MutableObservableValue<*>,
        label: String,
        loadingState: MutableObservableValue<*>,
        viewModel: LibraryViewModel,
        actions: DetailActions,
        footerState: MutableObservableValue<*>,
    ) : this(2, enabled, itemsState, label, loadingState, viewModel, actions, footerState)

    /**
     * Kind 1: the item click callback goes to action and the footer state to scopeOrState.
     */
    constructor(
        enabled: Boolean,
        items: List<*>,
        label: String,
        loadingState: MutableObservableValue<*>,
        viewModel: ResultsViewModel,
        onItemClick: Function1<*, *>,
        footerState: MutableObservableValue<*>,
    ) : this(1, enabled, items, label, loadingState, viewModel, onItemClick, footerState)

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val sheetState = target as ModalSheetState
                val expandLabel = secondary as String
                val collapseLabel = owner as String
                val onDismissRequest = action as Function0<*>
                val scope = scopeOrState as CoroutineScope
                val receiver = input as SemanticsReceiver
                // A disabled sheet gets no semantics actions at all.
                if (enabled) {
                    val dismissAction = FunctionAdapter(5, onDismissRequest)
                    // The dismiss action, labelled with label, is set whenever the sheet is
                    // enabled.
                    receiver.set(SemanticsActionKeys.dismiss, LabeledAction(label, dismissAction))
                    val current = sheetState.currentValue()
                    val partiallyExpanded = ModalSheetValue.PartiallyExpanded
                    // Expand is offered only while the sheet sits at PartiallyExpanded. Otherwise,
                    // collapse is offered only if the draggable anchors include a
                    // PartiallyExpanded position, so a sheet without that anchor gets neither
                    // action.
                    if (current == partiallyExpanded) {
                        val expandAction = ScopedSheetAction(sheetState, scope, sheetState, 15)
                        receiver.set(SemanticsActionKeys.expand, LabeledAction(expandLabel, expandAction))
                    } else if (sheetState.draggableState.anchors().positions.containsKey(partiallyExpanded)) {
                        val collapseAction = ScopedAction(17, sheetState, scope)
                        receiver.set(SemanticsActionKeys.collapse, LabeledAction(collapseLabel, collapseAction))
                    }
                }
            }
            1 -> {
                val items = target as List<*>
                val loadingState = secondary as MutableObservableValue<*>
                val viewModel = owner as ResultsViewModel
                val onItemClick = action as Function1<*, *>
                val footerState = scopeOrState as ObservableValue<*>
                val scope = input as LazyListBuilder
                // The enabled flag decides whether an empty list shows the label message, even
                // while loading.
                if (enabled && items.isEmpty()) {
                    val message = MessageContent(label, 7)
                    LazyListBuilder.addItem(scope, null, ComposableBlock(message, true, 1985730511), 3)
                } else if (items.isEmpty() && !(loadingState.value as Boolean)) {
                    val emptyContent = OwnerContent(16, viewModel)
                    LazyListBuilder.addItem(scope, null, ComposableBlock(emptyContent, true, -1207581640), 3)
                } else {
                    // Keys and content types are derived per index from the item list through the
                    // selectors.
                    val keySelector = KeySelector(25)
                    val typeSelector = KeySelector(23)
                    val count = items.size
                    val keys = IndexedSelector(4, keySelector, items)
                    val contentTypes = IndexedSelector(5, typeSelector, items)
                    val rowContent = ResultRowContent(items, onItemClick, viewModel, 0)
                    scope.addItems(count, keys, contentTypes, ComposableBlock(rowContent, true, 802480018))
                    // In the loading case items is empty, so only the fixed last item is added
                    // after zero rows.
                    if (items.isNotEmpty()) {
                        val footer = FooterContent(footerState, 3)
                        LazyListBuilder.addItem(scope, null, ComposableBlock(footer, true, 1335848563), 3)
                    }
                    LazyListBuilder.addItem(scope, null, ResultListParts.lastItem, 3)
                }
            }
            else -> {
                val itemsState = target as MutableObservableValue<*>
                val loadingState = secondary as MutableObservableValue<*>
                val viewModel = owner as LibraryViewModel
                val actions = action as DetailActions
                val footerState = scopeOrState as ObservableValue<*>
                val scope = input as LazyListBuilder
                // Unlike kind 1, the item list is read from itemsState.value at each check, so
                // each check sees the state's value at that moment.
                if (enabled && (itemsState.value as List<*>).isEmpty()) {
                    val message = MessageContent(label, 8)
                    LazyListBuilder.addItem(scope, null, ComposableBlock(message, true, 578580403), 3)
                } else if ((itemsState.value as List<*>).isEmpty() && !(loadingState.value as Boolean)) {
                    val emptyContent = LibraryEmptyContent(viewModel, 0)
                    LazyListBuilder.addItem(scope, null, ComposableBlock(emptyContent, true, 1680235548), 3)
                } else {
                    // The count and the rows are taken from the value read here.
                    val items = itemsState.value as List<*>
                    val keyFactory = ItemKeyFactory(2)
                    val count = items.size
                    val keys = IndexedSelector(6, keyFactory, items)
                    // Content types come from a selector over the list rather than a KeySelector,
                    // unlike kind 1.
                    val contentTypes = ContentTypeSelector(items, 3)
                    val rowContent = DetailRowContent(items, actions, 1)
                    scope.addItems(count, keys, contentTypes, ComposableBlock(rowContent, true, 802480018))
                    // The footer appears only when the list read here is non-empty. With an empty
                    // list while loading, just the fixed last item is added.
                    if ((itemsState.value as List<*>).isNotEmpty()) {
                        val footer = FooterContent(footerState, 4)
                        LazyListBuilder.addItem(scope, null, ComposableBlock(footer, true, -71301545), 3)
                    }
                    LazyListBuilder.addItem(scope, null, LibraryListParts.lastItem, 3)
                }
            }
        }
    }
}
