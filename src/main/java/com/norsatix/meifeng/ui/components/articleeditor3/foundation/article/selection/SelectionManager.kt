/*
 * Coordinates text selection across the many selectable paragraphs of an article editor. Pointer
 * positions arrive through callbacks installed on the registrar in init, and through the drag
 * observers built for handles and the cursor. Each position is converted to container coordinates,
 * then every selectable in sorted order is asked to update its own part, and the parts are merged
 * into one Selection. Most paths report the merged result through onSelectionChange rather than
 * assigning selection. Setting selection refreshes handle offsets and per-selectable
 * subselections. Clipboard actions, the floating toolbar and editor handle state work on this same
 * state, and selectionToRange and rangeToSelection translate between selectable offsets and the
 * model's path-based Points.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.ResolvedTextDirection

import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.ArticleEditorState
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.ArticleLayoutResultProxy
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.Handle
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.HandleState
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.TextDragObserver
import com.norsatix.meifeng.ui.components.articleeditor3.model.EditorImpl
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService.parent
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.delete
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.splitNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.TransformsSplitNodesOptions

/**
 * Most operations need containerLayoutCoordinates to be set and attached, because
 * requireContainerCoordinates throws otherwise.
 */
class SelectionManager(val selectionRegistrar: SelectionRegistrarImpl) {
    /**
     * Holds the last window position of the container, so handles and the toolbar are recomputed
     * only when the container has actually moved.
     */
    private var previousPosition: Offset? = null
    /**
     * Set on every global positioning pass by the onGloballyPositioned step in modifier.
     */
    var containerLayoutCoordinates: LayoutCoordinates? = null
        set(value) {
            field = value
            // Unfocused or empty selections skip the work; the new coordinates are still stored,
            // so later calls use them.
            if (hasFocus && selection != null) {
                val newPosition = value?.positionInWindow()
                if (previousPosition != newPosition) {
                    previousPosition = newPosition
                    updateHandleOffsets()
                    updateSelectionToolbarPosition()
                }
            }
        }
    /**
     * Editor state whose hasFocus, handleState, handleStateOld and showFloatingToolbar this class
     * reads and writes; while it is null those updates are skipped.
     */
    var state: ArticleEditorState? = null
    /**
     * When null, copy and cut put nothing on the clipboard, but they still change the selection;
     * paste requires it to be set.
     */
    var clipboardManager: ClipboardManager? = null
    var textToolbar: TextToolbar? = null
    /**
     * Editor model; it must be assigned before paste, cut, deselect or the cursor callback run,
     * and those cast it to EditorImpl.
     */
    lateinit var value: Editor
    var editable: Boolean by mutableStateOf(true)
    var startAnchorInfo: Selection.AnchorInfo? by mutableStateOf(null)
    var endAnchorInfo: Selection.AnchorInfo? by mutableStateOf(null)

    /**
     * Backed by Compose state so readers of selection recompose when it changes.
     */
    private val _selection = mutableStateOf<Selection?>(null)
    var selection: Selection?
        get() = _selection.value
        set(value) {
            _selection.value = value
            // Only a non-null selection recomputes handle positions and the parts each paragraph
            // holds; setting null leaves the last ones in place.
            if (value != null) {
                updateHandleOffsets()
                updateSubSelections()
            }
        }
    var touchMode = true
    /**
     * Receives each newly merged selection, or null on release; updateSelection, selectAll, copy
     * and onRelease all report through it.
     */
    var onSelectionChange: (Selection?) -> Unit = {}
    /**
     * While null, every haptic call is skipped.
     */
    var hapticFeedBack: HapticFeedback? = null
    var focusRequester: FocusRequester = FocusRequester()
    /**
     * Gates the tap-to-clear modifier, toolbar show and hide, and the repositioning done when the
     * container moves.
     */
    var hasFocus: Boolean by mutableStateOf(false)

    /**
     * Container-coordinate point that drag deltas are measured from; the handle observer moves it
     * to the new position after each consumed step.
     */
    internal var dragBeginPosition by mutableStateOf(Offset.Zero)
        private set

    /**
     * Sum of drag deltas since dragBeginPosition was last set; reset to zero whenever the begin
     * point moves.
     */
    internal var dragTotalDistance by mutableStateOf(Offset.Zero)
        private set

    /**
     * Start handle in container coordinates; null when the handle is outside the visible bounds or
     * cannot be resolved.
     */
    var startHandlePosition by mutableStateOf<Offset?>(null)
        private set

    var endHandlePosition by mutableStateOf<Offset?>(null)
        private set

    /**
     * Which handle a drag is moving; null when no drag is active.
     */
    var draggingHandle by mutableStateOf<Handle?>(null)
        private set

    /**
     * Current drag point in container coordinates, cleared to null when a drag ends or is
     * cancelled.
     */
    var currentDragPosition by mutableStateOf<Offset?>(null)
        private set

    private val shouldShowMagnifier: Boolean
        get() = draggingHandle != null

    /**
     * Rebuilt on every read, so the tap-to-clear detector exists only if hasFocus was true when
     * the chain was read.
     */
    val modifier: Modifier
        get() {
            return Modifier
                .onClearSelectionRequested {
                    onRelease()
                }
                .onGloballyPositioned {
                    containerLayoutCoordinates = it
                }
                .onKeyEvent {
                    // The copy shortcut copies and consumes the event; any other key returns false
                    // and passes on.
                    if (it.isCopyKeyEvent) {
                        copy()
                        true
                    } else {
                        false
                    }
                }
        }

    /**
     * Every callback below that takes a layout position converts it into container coordinates
     * first; a detached container makes the conversion return null and the callback does nothing.
     */
    init {
        // Handles and toolbar are refreshed only when the moved selectable holds the start or end
        // of the current selection.
        selectionRegistrar.onPositionChangeCallback = { selectableId: Long ->
            if (
                selection?.let {
                    selectableId == it.start.selectableId || selectableId == it.end.selectableId
                } == true
            ) {
                updateHandleOffsets()
                updateSelectionToolbarPosition()
            }
        }

        // A tap starts a collapsed selection at the point and switches to the cursor handle. The
        // one exception is when handleState is Selection and handleStateOld is also Selection.
        // That marker is set by the long-press and select-all callbacks below, so the selection
        // they just made survives the tap that follows. handleStateOld is reset afterwards, so
        // only one such event is skipped.
        selectionRegistrar.onCursorUpdateStartCallback = { layoutCoordinates, position ->
            this.state?.let {
                val localPosition = convertToContainerCoordinates(layoutCoordinates, position)
                if (localPosition != null) {
                    tapToFocus(it, focusRequester)
                    if (it.hasFocus) {
                        if (it.handleState == HandleState.Selection) {
                            if (it.handleStateOld != HandleState.Selection) {
                                startSelection(
                                    localPosition, false, SelectionAdjustment.None
                                )

                                // A document with no children gets no cursor handle and keeps its
                                // previous handle state.
                                if (value.children.isNotEmpty()) {
                                    it.handleState = HandleState.Cursor
                                    textToolbar?.hide()
                                }
                                it.handleStateOld = HandleState.None
                            }
                        } else if (it.handleState != HandleState.Selection) {
                            startSelection(
                                localPosition, false, SelectionAdjustment.None
                            )
                            if (value.children.isNotEmpty()) {
                                it.handleState = HandleState.Cursor
                                textToolbar?.hide()
                            }
                        }
                    }
                    // Reset even when focus was not gained, so a stale marker never suppresses a
                    // later tap.
                    it.handleStateOld = HandleState.None
                }
            }
        }

        // Long-press style start: a collapsed selection is begun with the requested adjustment
        // mode, selection mode is entered, and handleStateOld is marked so the cursor callback
        // leaves this selection alone.
        selectionRegistrar.onSelectionUpdateStartCallback =
            { layoutCoordinates, position, selectionMode ->

                val localPosition = convertToContainerCoordinates(layoutCoordinates, position)
                if (localPosition != null) {
                    startSelection(
                        localPosition,
                        false,
                        selectionMode
                    )

                    enterSelectionMode()
                    this.state?.handleStateOld = HandleState.Selection
                    hideSelectionToolbar()
                }
            }

        // Only the selectable with this id contributes to the result, and the change is reported
        // only when it differs from the current selection; the subselection map that selectAll
        // returns is ignored here.
        selectionRegistrar.onSelectionUpdateSelectAll = { selectableId: Long ->
            val (newSelection, _) = selectAll(selectableId, selection)
            if (newSelection != selection) {
                onSelectionChange(newSelection)
            }

            enterSelectionMode()
            this.state?.handleStateOld = HandleState.Selection
            hideSelectionToolbar()
        }


        // The converted start position goes to the four-argument updateSelection as the new
        // position, and the end position as the previous one. A null new position leaves the
        // selection unchanged.
        selectionRegistrar.onSelectionUpdateCallback =
            { layoutCoordinates, startPosition, endPosition, isStartHandle, selectionMode ->

                val newStartPosition = convertToContainerCoordinates(
                    layoutCoordinates,
                    startPosition
                )
                val newEndPosition = convertToContainerCoordinates(
                    layoutCoordinates,
                    endPosition
                )
                updateSelection(newStartPosition, newEndPosition, isStartHandle, selectionMode)
            }


        // Ending a selection drag clears only the drag state; the selection itself stays.
        selectionRegistrar.onSelectionUpdateEndCallback = {
            draggingHandle = null
            currentDragPosition = null
        }

        // Any change to a selectable that currently holds a subselection drops the whole
        // selection; the setter does not recompute handles for null.
        selectionRegistrar.onSelectableChangeCallback = { selectableId ->
            if (selectionRegistrar.subselections.containsKey(selectableId)) {
                // Clear the selection since a selected selectable has changed
                selection = null
            }
        }

        // The selection is kept, but both handles are hidden once a selectable holding either end
        // leaves the registrar.
        selectionRegistrar.afterSelectableUnsubscribe = { selectableId ->
            val selection = selection
            if (
                (selection?.start?.selectableId == selectableId) ||
                (selection?.end?.selectableId == selectableId)
            ) {
                startHandlePosition = null
                endHandlePosition = null
            }
        }
    }

    /**
     * Returns null when the anchor's selectable is no longer registered.
     */
    internal fun getAnchorSelectable(anchor: Selection.AnchorInfo): Selectable? {
        return selectionRegistrar.selectableMap[anchor.selectableId]
    }

    /**
     * Converts each end's handle position from its own selectable's layout into container
     * coordinates; if the selection, either selectable, either layout or an attached container is
     * missing, both handles become null.
     */
    private fun updateHandleOffsets() {
        val selection = selection
        val containerLayoutCoordinates = containerLayoutCoordinates
        val startSelectable = selection?.start?.let { getAnchorSelectable(it) }
        val endSelectable = selection?.end?.let { getAnchorSelectable(it) }
        val startLayout = startSelectable?.layoutCoordinates
        val endLayout = endSelectable?.layoutCoordinates

        if (selection != null &&
            startSelectable != null &&
            endSelectable != null &&
            containerLayoutCoordinates != null &&
            containerLayoutCoordinates.isAttached &&
            startLayout != null &&
            endLayout != null
        ) {
            val localStartOffset = containerLayoutCoordinates.localPositionOf(
                startLayout,
                startSelectable.getHandlePosition(selection = selection, isStartHandle = true)
            )
            val localEndOffset = containerLayoutCoordinates.localPositionOf(
                endLayout,
                endSelectable.getHandlePosition(selection = selection, isStartHandle = false)
            )

            // The two handles are checked against visibleBounds separately, so one can stay
            // visible while the other is null.
            val visibleBounds = containerLayoutCoordinates.visibleBounds()

            startHandlePosition = localStartOffset.takeIf {
                visibleBounds.containsInclusive(it)
            }
            endHandlePosition = localEndOffset.takeIf {
                visibleBounds.containsInclusive(it)
            }
        } else {
            startHandlePosition = null
            endHandlePosition = null
        }
    }

    /**
     * Builds the per-selectable subselection map by walking the selectables in sorted order. For
     * example, with sorted A, B, C, D, start in B at offset 3 and end in D at offset 5: A is
     * skipped, B gets getSubSelection(3), C gets its selectAllSelection, and D gets
     * getSubSelection(null, 5), after which the loop stops.
     */
    private fun updateSubSelections() {
        val selection = selection ?: return

        val selectionStart = selection.start
        val selectionEnd = selection.end
        // When handlesCrossed, the anchors are swapped so the walk begins at the end anchor's
        // selectable.
        val startAnchor = if (selection.handlesCrossed) selectionEnd else selectionStart
        val endAnchor = if (selection.handlesCrossed) selectionStart else selectionEnd

        val newSubselections = mutableMapOf<Long, Selection>()

        // A selection inside one selectable is stored whole, with no walk.
        if (selectionStart.selectableId == selectionEnd.selectableId) {
            newSubselections[selectionStart.selectableId] = selection
            selectionRegistrar.subselections = newSubselections

            return
        }

        var startSelectableFound = false
        var endSelectableFound = false
        var selectAllSelectable = false
        // The walk relies on the order sort returns for the current container coordinates.
        val sortedList = selectionRegistrar.sort(requireContainerCoordinates())

        for (selectable in sortedList) {
            val id = selectable.selectableId
            if (id == startAnchor.selectableId) {
                startSelectableFound = true
                selectAllSelectable = true
            }
            if (id == endAnchor.selectableId) {
                endSelectableFound = true
            }
            if (startSelectableFound) {
                selectable.getSubSelection(startAnchor.offset)
                    ?.let { selectionRange ->
                        newSubselections[id] = selectionRange
                    }
                // The start flag is cleared after its one use; selectAllSelectable stays true, so
                // later selectables take the select-all branch until the end is found.
                startSelectableFound = false
            } else if (endSelectableFound) {
                selectable.getSubSelection(null, endAnchor.offset)
                    ?.let { selectionRange ->
                        newSubselections[id] = selectionRange
                    }
                break
            } else if (selectAllSelectable) {
                selectable.selectAllSelection?.let { selectionRange ->
                    newSubselections[id] = selectionRange
                }
            }
        }
        // -> 注意：这里这是向 registrar 里面赋值了而已，并没有进行 UI 的层面的设置
        selectionRegistrar.subselections = newSubselections
    }

    /**
     * Throws IllegalArgumentException when the container is unset or detached; callers that can
     * run while detached check first, as convertToContainerCoordinates does.
     */
    internal fun requireContainerCoordinates(): LayoutCoordinates {
        val containerLayoutCoordinates = containerLayoutCoordinates
        require(containerLayoutCoordinates != null)
        require(containerLayoutCoordinates.isAttached)
        return containerLayoutCoordinates
    }

    /**
     * Only the selectable whose id matches contributes its selectAllSelection, and every other one
     * passes null to merge. Haptic feedback fires when the result differs from previousSelection.
     */
    internal fun selectAll(selectableId: Long, previousSelection: Selection?): Pair<Selection?, Map<Long, Selection>> {
        val subSelections = mutableMapOf<Long, Selection>()
        var mergedSelection: Selection? = null
        val sortedList = selectionRegistrar.sort(requireContainerCoordinates())

        var i = 0
        val size = sortedList.size
        while (i < size) {
            val selectable = sortedList[i]

            val selection =
                if (selectable.selectableId == selectableId) selectable.selectAllSelection else null
            if (selection != null) {
                subSelections[selectable.selectableId] = selection
            }
            mergedSelection = merge(mergedSelection, selection)
            i++
        }
        if (mergedSelection != previousSelection) {
            hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        return Pair(mergedSelection, subSelections)
    }

    /**
     * Walks the sorted selectables and starts collecting at the first one holding either end. It
     * then appends getCurrentSelectedText for each one after that, and stops after the selectable
     * holding the later end: end when not crossed, start when crossed. It returns null when there
     * is no selection.
     */
    internal fun getSelectedText(): AnnotatedString? {
        val sortedSelectables = selectionRegistrar.sort(requireContainerCoordinates())
        val selection = selection
        var selectedText: AnnotatedString? = null
        if (selection != null) {
            var i = 0
            val size = sortedSelectables.size
            while (i < size) {
                val selectable = sortedSelectables[i]
                if (
                    selectable.selectableId == selection.start.selectableId ||
                    selectable.selectableId == selection.end.selectableId ||
                    selectedText != null
                ) {
                    val currentText = getCurrentSelectedText(selectable, selection)
                    selectedText = if (selectedText != null) {
                        selectedText.plus(currentText)
                    } else {
                        currentText
                    }

                    if (
                        (
                                selectable.selectableId == selection.end.selectableId &&
                                        !selection.handlesCrossed
                                ) ||
                        (
                                selectable.selectableId == selection.start.selectableId &&
                                        selection.handlesCrossed
                                )
                    ) {
                        break
                    }
                }
                i++
            }
        }
        return selectedText
    }

    /**
     * After copying, the selection is collapsed to its end through onSelectionChange, whether or
     * not any text reached the clipboard.
     */
    internal fun copy() {
        val selectedText = getSelectedText()
        selectedText?.let { clipboardManager?.setText(it) }

        selection?.let { it ->
            val end = it.end
            onSelectionChange(Selection(start = end, end = end))
        }
    }

    /**
     * Splits clipboard text into lines and inserts each one, calling splitNodes with always = true
     * before every line after the first. For example, "a\nb" inserts "a", splits, then inserts
     * "b". "\r\n" is listed first so a Windows line break yields one split rather than an extra
     * empty line. Empty clipboard text returns without change.
     */
    internal fun paste() {
        val editor = value as EditorImpl
        val text = clipboardManager!!.getText() ?: return
        val list = text.split("\r\n", "\r", "\n")
        var needBreak = false
        for (item in list) {
            if (needBreak) {
                splitNodes(
                    editor,
                    TransformsSplitNodesOptions(
                        always = true
                    )
                )
            }
            editor.insertText(item)
            needBreak = true
        }
    }

    /**
     * Copies the selectable-based text, then deletes through the model's own selection. An
     * expanded range removes its fragment. A collapsed one deletes only when the parent of the
     * anchor path is a void element. The handle state always ends as Cursor.
     */
    internal fun cut() {
        val editor = value as EditorImpl
        getSelectedText()?.let { clipboardManager?.setText(it) }

        val selection = editor.selection
        if (selection != null) {
            if (selection.isExpanded) {
                editor.deleteFragment()
            } else {
                val entry = parent(editor, selection.anchor.path)
                val node = entry as Element
                if (editor.isVoid(node)) {
                    editor.delete()
                }
            }
        }
        setHandleState(HandleState.Cursor)
    }

    /**
     * Merges every selectable's selectAllSelection in sorted order, reports the result and enters
     * selection mode.
     */
    internal fun selectAll() {
        val subSelections = mutableMapOf<Long, Selection>()
        var mergedSelection: Selection? = null
        val list = selectionRegistrar.sort(requireContainerCoordinates())

        var i = 0
        val size = list.size
        while (i < size) {
            val item = list[i]

            val selection = item.selectAllSelection
            if (selection != null) {
                subSelections[item.selectableId] = selection
            }
            mergedSelection = merge(mergedSelection, selection)
            i++
        }
        // Here selection is the property, since the loop's local of the same name is out of scope.
        if (mergedSelection != selection) {
            hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }

        onSelectionChange(mergedSelection)

        enterSelectionMode()
    }

    /**
     * Shown only while focused with a selection; copy, paste and cut close the toolbar after
     * running, while select all leaves it open.
     */
    internal fun showSelectionToolbar() {
        if (hasFocus && selection != null) {
            textToolbar?.showMenu(
                rect = getContentRect(),
                onCopyRequested = {
                    copy()
                    hideSelectionToolbar()
                },
                onPasteRequested = {
                    paste()
                    hideSelectionToolbar()
                },
                onCutRequested = {
                    cut()
                    hideSelectionToolbar()
                },
                onSelectAllRequested = {
                    selectAll()
                }
            )
        }
    }

    internal fun hideSelectionToolbar() {
        if (hasFocus) {
            if (textToolbar?.status == TextToolbarStatus.Shown) {
                textToolbar?.hide()
            }
        }
    }

    /**
     * Re-sending the show request moves an already visible toolbar to the new content rect; a
     * hidden toolbar stays hidden.
     */
    private fun updateSelectionToolbarPosition() {
        if (hasFocus) {
            if (textToolbar?.status == TextToolbarStatus.Shown) {
                // re-send show toolbar request to reposition the toolbar
                showSelectionToolbar()
            }
        }
    }

    /**
     * Computes the toolbar anchor rect in root coordinates, returning Rect.Zero when the
     * selection, either selectable, either layout or an attached container is missing. Left and
     * right span the two handle x positions; for example, root x values of 200 and 40 give left 40
     * and right 200.
     */
    private fun getContentRect(): Rect {
        val selection = selection ?: return Rect.Zero

        val startSelectable = getAnchorSelectable(selection.start) ?: return Rect.Zero
        val endSelectable = getAnchorSelectable(selection.end) ?: return Rect.Zero
        val startLayout = startSelectable.layoutCoordinates ?: return Rect.Zero
        val endLayout = endSelectable.layoutCoordinates ?: return Rect.Zero
        val containerLayoutCoordinates = containerLayoutCoordinates
        if (containerLayoutCoordinates == null || !containerLayoutCoordinates.isAttached) {
            return Rect.Zero
        }

        val startHandlePosition = startSelectable.getHandlePosition(
            selection = selection,
            isStartHandle = true
        )
        val endHandlePosition = endSelectable.getHandlePosition(
            selection = selection,
            isStartHandle = false
        )

        val localStartPosition = containerLayoutCoordinates
            .localPositionOf(startLayout, startHandlePosition)
        val localEndPosition = containerLayoutCoordinates
            .localPositionOf(endLayout, endHandlePosition)

        val localStartPositionRoot = containerLayoutCoordinates
            .localToRoot(localStartPosition)
        val localEndPositionRoot = containerLayoutCoordinates
            .localToRoot(localEndPosition)

        val leftX =
            minOf(localStartPositionRoot.x, localEndPositionRoot.x)
        val rightX =
            maxOf(localStartPositionRoot.x, localEndPositionRoot.x)
        // Both vertical bounds use the top of the bounding box at each end's offset; for example,
        // root tops of 300 and 120 give a rect top of 120.
        val topY = containerLayoutCoordinates.localPositionOf(
            startLayout,
            Offset(0f, startSelectable.getBoundingBox(selection.start.offset).top)
        )
        val bottomY =
            containerLayoutCoordinates.localPositionOf(
                endLayout,
                Offset(0f, endSelectable.getBoundingBox(selection.end.offset).top)
            )
        val topYRoot = containerLayoutCoordinates
            .localToRoot(topY)
        val bottomYRoot = containerLayoutCoordinates
            .localToRoot(bottomY)

        val minY = minOf(topYRoot.y, bottomYRoot.y)
        // The bottom comes from the lower handle's y rather than a bounding box, extended by a
        // fixed multiple of HandleHeight.
        val maxY = maxOf(localStartPositionRoot.y, localEndPositionRoot.y) +
                (HandleHeight * 4.0).toFloat()

        return Rect(
            left = leftX,
            right = rightX,
            top = minY,
            bottom = maxY
        )
    }

    /**
     * Clears the selection through the callback, with haptic feedback, only if one exists; the
     * toolbar is hidden and handleState reset in every case.
     */
    fun onRelease() {
        hideSelectionToolbar()
        if (selection != null) {
            onSelectionChange(null)
            hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        state?.handleState = HandleState.None
    }

    /**
     * Builds the observer for one selection handle. onDown and onStart place the drag at that
     * handle's adjusted point in container coordinates. onDrag accumulates deltas and pins the
     * other end via the four-argument updateSelection. onStop and onCancel bring the toolbar back
     * and clear the drag state.
     */
    fun handleDragObserver(isStartHandle: Boolean): TextDragObserver {
        return object : TextDragObserver {
            override fun onDown(point: Offset) {
                val selection = selection ?: return
                val anchor = if (isStartHandle) selection.start else selection.end
                val selectable = getAnchorSelectable(anchor) ?: return
                val layoutCoordinates = selectable.layoutCoordinates ?: return

                val handlePosition =
                    selectable.getHandlePosition(
                        selection = selection,
                        isStartHandle = isStartHandle
                    )

                val position = handlePosition.getAdjustedCoordinates()
                currentDragPosition = requireContainerCoordinates()
                    .localPositionOf(layoutCoordinates, position)
                draggingHandle =
                    if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd
            }

            override fun onUp() {
                draggingHandle = null
                currentDragPosition = null
            }

            override fun onStart(startPoint: Offset) {
                hideSelectionToolbar()
                // Requires a current selection whose dragged end belongs to a registered
                // selectable that has been laid out.
                val selection = selection!!

                val startSelectable =
                    selectionRegistrar.selectableMap[selection.start.selectableId]
                val endSelectable = selectionRegistrar.selectableMap[selection.end.selectableId]

                val currentHandleLayoutCoordinates = if (isStartHandle) {
                    startSelectable?.layoutCoordinates!!
                } else {
                    endSelectable?.layoutCoordinates!!
                }

                val currentHandleOffset = if (isStartHandle) {
                    startSelectable!!.getHandlePosition(
                        selection = selection,
                        isStartHandle = true
                    )
                } else {
                    endSelectable!!.getHandlePosition(
                        selection = selection,
                        isStartHandle = false
                    )
                }
                val position = currentHandleOffset.getAdjustedCoordinates()
                dragBeginPosition = requireContainerCoordinates().localPositionOf(
                    currentHandleLayoutCoordinates,
                    position
                )
                // Deltas are counted from the handle's own point, not from the touch point
                // startPoint.
                dragTotalDistance = Offset.Zero
            }

            override fun onDrag(delta: Offset) {
                dragTotalDistance += delta
                val newPosition = dragBeginPosition + dragTotalDistance
                // dragBeginPosition is passed as the previous position. For example, begin
                // (100,50) with deltas (4,0) and (3,0) gives total (7,0) and a new position of
                // (107,50). If that step is consumed, begin becomes (107,50) and total resets to
                // zero.
                val consumed = updateSelection(
                    newPosition,
                    dragBeginPosition,
                    isStartHandle,
                    SelectionAdjustment.CharacterWithWordAccelerate
                )
                if (consumed) {
                    // 拖拽时如果出现选择，就将起点变为当前的位置，持续拖拽
                    dragBeginPosition = newPosition
                    dragTotalDistance = Offset.Zero
                }
            }

            override fun onStop() {
                showSelectionToolbar()
                draggingHandle = null
                currentDragPosition = null
            }

            override fun onCancel() {
                showSelectionToolbar()
                draggingHandle = null
                currentDragPosition = null
            }
        }
    }

    /**
     * Builds the observer for dragging the collapsed cursor. It starts from startHandlePosition,
     * which must be non-null, and each drag step restarts a collapsed selection at the moved
     * point.
     */
    internal fun cursorDragObserver(): TextDragObserver {
        return object : TextDragObserver {
            override fun onDown(point: Offset) {
                draggingHandle = Handle.Cursor
                currentDragPosition = startHandlePosition!!
                    .getAdjustedCoordinates()
            }

            override fun onUp() {
                draggingHandle = null
                currentDragPosition = null
            }

            override fun onStart(startPoint: Offset) {
                dragBeginPosition = startHandlePosition!!
                    .getAdjustedCoordinates()
                currentDragPosition = dragBeginPosition
                dragTotalDistance = Offset.Zero
                draggingHandle = Handle.Cursor
            }

            override fun onDrag(delta: Offset) {
                dragTotalDistance += delta
                if (state != null) {
                    currentDragPosition = dragBeginPosition + dragTotalDistance
                    startSelection(
                        position = currentDragPosition!!,
                        isStartHandle = false,
                        adjustment = SelectionAdjustment.None
                    )
                    // Fires on every drag step while state is set, whether or not the cursor
                    // actually moved.
                    hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
            }

            override fun onCancel() {
                draggingHandle = null
                currentDragPosition = null
            }

            override fun onStop() {
                draggingHandle = null
                currentDragPosition = null
            }
        }
    }

    /**
     * forEachGesture restarts detection after each gesture, so every tap reaches onTap.
     */
    private suspend fun PointerInputScope.detectNonConsumingTap(onTap: (Offset) -> Unit) =
        forEachGesture {
            awaitPointerEventScope {
                detectNonConsumingTapGesture(onTap)
            }
        }

    /**
     * Keyed on Unit, so the detector is not restarted when block changes; when unfocused the
     * modifier is returned unchanged.
     */
    private fun Modifier.onClearSelectionRequested(block: () -> Unit): Modifier {
        return if (hasFocus) {
            pointerInput(Unit) { detectNonConsumingTap { block() } }
        } else this
    }

    /**
     * Returns null instead of throwing when the container is unset or detached, which also means
     * the requireContainerCoordinates call below cannot fail.
     */
    private fun convertToContainerCoordinates(
        layoutCoordinates: LayoutCoordinates,
        offset: Offset
    ): Offset? {
        val containerLayoutCoordinates = containerLayoutCoordinates
        if (containerLayoutCoordinates == null || !containerLayoutCoordinates.isAttached) {
            return null
        }

        return requireContainerCoordinates().localPositionOf(
            layoutCoordinates, offset
        )
    }

    /**
     * Both handles get the same position and no previous position, so selectables produce a
     * collapsed selection there, adjusted by adjustment.
     */
    private fun startSelection(
        position: Offset,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment
    ) {
        updateSelection(
            startHandlePosition = position,
            endHandlePosition = position,
            previousHandlePosition = null,
            isStartHandle = isStartHandle,
            adjustment = adjustment
        )
    }

    /**
     * Keeps the end that is not being dragged fixed at its current handle point and moves the
     * other to newPosition. It returns false without any change when newPosition or the selection
     * is null, the fixed selectable is unregistered, or the container is detached. The fixed
     * selectable must already be laid out.
     */
    internal fun updateSelection(
        newPosition: Offset?,
        previousPosition: Offset?,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment
    ): Boolean {
        if (newPosition == null) return false

        val selection = selection ?: return false

        // Dragging the start pins the end's selectable, and dragging the end pins the start's.
        val anchors =
            if (isStartHandle) selection.end.selectableId else selection.start.selectableId
        val fixedSelectable =
            selectionRegistrar.selectableMap[anchors]
                ?: return false

        val fixedPointPosition = convertToContainerCoordinates(
            fixedSelectable.layoutCoordinates!!,
            fixedSelectable.getHandlePosition(selection, !isStartHandle)
                .getAdjustedCoordinates()
        ) ?: return false

        return updateSelection(
            if (isStartHandle) newPosition else fixedPointPosition,
            if (!isStartHandle) newPosition else fixedPointPosition,
            previousPosition,
            isStartHandle,
            adjustment
        )
    }

    /**
     * Asks every selectable, in sorted order, to update from the same handle positions and its
     * previous subselection, then merges the results. A change is reported with haptic feedback.
     * It returns true if any selectable flagged its update as consumed, which the handle observer
     * uses to rebase its drag. The registrar's subselections change only once selection is set.
     */
    internal fun updateSelection(
        startHandlePosition: Offset,
        endHandlePosition: Offset,
        previousHandlePosition: Offset?,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment
    ): Boolean {
        var subSelectionUpdated = false

        draggingHandle = if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd

        currentDragPosition = if (isStartHandle) {
            startHandlePosition
        } else {
            endHandlePosition
        }
        val subSelections = mutableMapOf<Long, Selection>()
        var mergedSelection: Selection? = null
        // Throws if the container is detached, so callers check attachment before calling.
        val list = selectionRegistrar.sort(requireContainerCoordinates())
        val size = list.size

        var i = 0
        while (i < size) {
            val selectable = list[i]
            val updatedSelection = selectable.updateSelection(
                startHandlePosition = startHandlePosition,
                endHandlePosition = endHandlePosition,
                previousHandlePosition = previousHandlePosition,
                isStartHandle = isStartHandle,
                containerLayoutCoordinates = requireContainerCoordinates(),
                adjustment = adjustment,
                previousSelection = selectionRegistrar.subselections[selectable.selectableId]
            )
            subSelectionUpdated = subSelectionUpdated || updatedSelection.second

            val subSelection = updatedSelection.first
            if (subSelection != null) {
                subSelections[selectable.selectableId] = subSelection
            }
            mergedSelection = merge(mergedSelection, subSelection)
            i++
        }

        if (mergedSelection != selection) {
            hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            onSelectionChange(mergedSelection)
        }

        return subSelectionUpdated
    }

    /**
     * Only an empty or collapsed selection is replaced with a word selection at the point; an
     * existing range is kept for the menu.
     */
    fun contextMenuOpenAdjustment(position: Offset) {
        if ((selection == null) || (selection?.toTextRange()?.collapsed == true)) {
            startSelection(
                position, true, SelectionAdjustment.Word
            )
        }
    }

    /**
     * Maps each anchor offset through its selectable's offsetToPath list to a model Point. Equal
     * anchors give a collapsed Range, and crossed handles put the end point first. getValue
     * requires both selectables to be registered.
     */
    internal fun selectionToRange(selection: Selection?): Range? {
        if (selection == null) return null
        val selectableMap = selectionRegistrar.selectableMap

        val start = selection.start
        val end = selection.end

        val startOffset = start.offset
        val startPoint = offsetToPoint(
            selectableMap.getValue(start.selectableId).offsetToPath(),
            startOffset,
            start.direction
        )

        val range: Range = if (start == end) {
            Range(startPoint)
        } else {
            val endOffset = end.offset
            val endPoint = offsetToPoint(
                selectableMap.getValue(end.selectableId).offsetToPath(), endOffset, end.direction
            )
            if (selection.handlesCrossed) {
                Range(endPoint, startPoint)
            } else {
                Range(startPoint, endPoint)
            }
        }
        return range
    }

    /**
     * offsetToPath holds cumulative end offsets paired with paths, in non-decreasing order. A
     * binary search finds the entry where previous end + 1 ≤ offset ≤ entry end. Take
     * [(3,P1),(5,P2),(9,P3)]: offset 4 gives (P2,1), offset 5 gives (P3,0) at the boundary, offset
     * 9 stays (P3,4) since nothing follows, and offset 0 gives (P1,0).
     */
    private fun offsetToPoint(
        offsetToPath: List<Pair<Int, Path>>,
        offset: Int,
        direction: ResolvedTextDirection,
    ): Point {
        require(offsetToPath.size > 0) { "selectable sub-Paths number must greater than 0" }
        // The offset must lie between 0 and the last cumulative end, inclusive; otherwise require
        // throws.
        require(offset >= 0 && offset <= offsetToPath.last().first) {
            "selectable offset must greater than or equal to 0 && less than or equal to last offset"
        }

        // Rejects any list whose end offsets decrease, since the search depends on that order.
        run {
            var preOffset = 0
            offsetToPath.forEach { (endOffset, path) ->
                require(endOffset >= preOffset) { "in offset to path list, offset must in positive order." }
                preOffset = endOffset
            }
        }

        if (offset == 0) return Point(path = offsetToPath.first().second, offset = offset)

        // binary search for the entry whose offset range contains the given offset
        var left = 0
        var right = offsetToPath.size - 1
        var mid = (left + right) / 2
        while (true) {
            val midCurrentLen = offsetToPath[mid].first
            val midPreLen = if (mid > 0) offsetToPath[mid - 1].first else 0

            if ((midPreLen + 1) <= offset && offset <= midCurrentLen) {
                // An offset on an entry's end is placed at the start of the next entry, unless
                // this is the last one.
                return if (offset == midCurrentLen && mid + 1 <= offsetToPath.size - 1) {
                    Point(path = offsetToPath[mid + 1].second, offset = 0)
                } else {
                    Point(path = offsetToPath[mid].second, offset = offset - midPreLen)
                }
            }

            if (midCurrentLen < offset) {
                left = mid + 1
                mid = (left + right) / 2
            } else if (midPreLen >= offset) {
                right = mid - 1
                mid = (left + right) / 2
            }
        }
    }

    /**
     * Converts a model Range back to anchors; a collapsed range reuses the start anchor for both
     * ends, and null results when any point's path is found in no selectable.
     */
    internal fun rangeToSelection(range: Range?): Selection? {
        if (range == null) return null
        val (start, end) = range

        val startAnchor = pointToOffset(start)
        return if (range.isCollapsed){
            return if (startAnchor == null) {
                null
            } else {
                Selection(
                    start = startAnchor,
                    end = startAnchor
                )
            }
        } else {
            val endAnchor = pointToOffset(end)
            if (startAnchor == null || endAnchor == null) null
            else Selection(
                start = startAnchor,
                end = endAnchor
            )
        }
    }

    /**
     * Searches each registered selectable's offsetToPath for the point's path and returns the
     * first match, adding the previous entry's cumulative end. With [(3,P1),(5,P2),(9,P3)],
     * Point(P2,1) becomes offset 4. Direction is always Ltr. It throws Error when the result
     * passes the entry's end.
     */
    private fun pointToOffset(point: Point): Selection.AnchorInfo? {
        val (path, anchorOffset) = point
        selectionRegistrar.selectableMap.forEach { (_, selectable) ->
            val offsetToPathList = selectable.offsetToPath()

            var preLen = 0
            for (curLen in offsetToPathList) {
                val len = curLen.first
                val curPath = curLen.second
                if (curPath == path) {
                    val preIndex = offsetToPathList.indexOf(curLen) - 1
                    if (preIndex >= 0) {
                        preLen = offsetToPathList[preIndex].first
                    }

                    val offset = preLen + anchorOffset
                    if (offset > curLen.first) {
                        throw Error("model selection's range's offset:$offset out of bound:${len}. anchorOffset:$anchorOffset, preLen:$preLen")
                    }
                    return Selection.AnchorInfo(
                        ResolvedTextDirection.Ltr,
                        offset,
                        selectableId = selectable.selectableId
                    )
                }
            }
        }
        return null
    }

    /**
     * Works on the model's selection rather than the selectable one. An expanded range collapses
     * to the offset under position when a layout result exists, otherwise to its end. Handle state
     * becomes Cursor only for a tap in a non-empty document.
     */
    internal fun deselect(position: Offset? = null) {
        val selection = value.selection
        if (selection == null) return

        if (!selection.isCollapsed) {
            val layoutResult: ArticleLayoutResultProxy? = state?.layoutResult
            val newCursorPosition = if (position != null && layoutResult != null) {
                layoutResult.getOffsetForPosition(position)
            } else {
                selection.end
            }

            val editor = value as EditorImpl
            editor.selection = Range(newCursorPosition)
        }
        // 来源于取消选择，我点的在哪儿，就更新光标位置到哪儿
        val handleState = if (position != null && value.children.isNotEmpty()) {
            HandleState.Cursor
        } else HandleState.None
        setHandleState(handleState)
        hideSelectionToolbar()
    }

    /**
     * No effect while state is null.
     */
    private fun setHandleState(
        handleState: HandleState
    ) {
        state?.handleState = handleState
    }

    /**
     * Requests focus only when state exists and is unfocused, then shows the floating toolbar and
     * switches to selection handles.
     */
    internal fun enterSelectionMode() {
        if (state != null && !state!!.hasFocus) {
            focusRequester.requestFocus()
        }
        state?.showFloatingToolbar = true
        setHandleState(HandleState.Selection)
    }

    internal fun exitSelectionMode() {
        state?.showFloatingToolbar = false
        setHandleState(HandleState.None)
    }
}
