/*
 * Keeps the editor's on-screen selection, a Selection whose two anchors each name a registered
 * selectable and a character offset in it, in Compose state, and converts it to and from the
 * model's Range of Points. Pointer gestures reach it through the registrar callbacks installed in
 * init, and handle drags reach it through handleDragObserver and cursorDragObserver. Both paths
 * end in updateSelection, which asks each sorted selectable for its part, merges the parts, stores
 * them as the registrar's subselections and reports the merged result through onSelectionChange.
 * Handle positions and the toolbar rectangle are derived from the selection and
 * containerLayoutCoordinates, so most methods need an attached container and throw through
 * requireContainerCoordinates without one. value, state, clipboardManager, textToolbar and
 * hapticFeedBack are assigned from outside after construction.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.selection

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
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

import com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.ArticleEditorState
import com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.Handle
import com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.HandleState
import com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.TextDragObserver
import com.norsatix.meifeng.ui.components.articleeditor2.model.EditorImpl
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.parent
import com.norsatix.meifeng.ui.components.articleeditor2.model.transforms.splitNodes
import com.norsatix.meifeng.ui.components.articleeditor2.model.transforms.delete
import com.norsatix.meifeng.ui.components.articleeditor2.model.transforms.TransformsSplitNodesOptions

import kotlin.math.max
import kotlin.math.min

/**
 * SelectionManager 负责管理 Selection 的响应性状态、选区手柄与选区工具栏，
 * 以及 Selection 与 Model Range 之间的相互转换
 */
class SelectionManager(val selectionRegistrar: SelectionRegistrarImpl) {
    /**
     * Lateinit, so reading it before assignment throws; paste, cut and deselect also cast it to
     * EditorImpl and fail with a ClassCastException for any other Editor implementation.
     */
    lateinit var value: Editor

    /**
     * When null, handle-state changes become no-ops, the cursor tap callback does nothing and
     * cursor drags do not move the selection.
     */
    var state: ArticleEditorState? = null

    /**
     * Optional platform services; a null value skips the haptic, copy or toolbar step, except in
     * paste, which dereferences clipboardManager with !! and throws when it is null.
     */
    var hapticFeedBack: HapticFeedback? = null
    var clipboardManager: ClipboardManager? = null
    var textToolbar: TextToolbar? = null

    var editable by mutableStateOf(true)

    var startAnchorInfo by mutableStateOf<Selection.AnchorInfo?>(null)

    var endAnchorInfo by mutableStateOf<Selection.AnchorInfo?>(null)

    /**
     * Backed by Compose state so that composables reading selection recompose when it changes.
     */
    private val _selection = mutableStateOf<Selection?>(null)
    var selection: Selection?
        get() = _selection.value
        set(value) {
            _selection.value = value
            // when selection has changed, update handle offsets and their visibility
            if (value != null) {
                // Only a non-null selection refreshes the handles; assigning null leaves
                // startHandlePosition and endHandlePosition at their last values.
                updateHandleOffsets()
            }
        }

    // Container SelectionContainer 的触屏模式
    var touchMode = true

    /**
     * Copy, selectAll, updateSelection and onRelease only pass their result to this callback and
     * never write selection themselves, so with the default no-op handler selection stays
     * unchanged.
     */
    var onSelectionChange: (Selection?) -> Unit = {}

    /**
     * Requested by enterSelectionMode when state reports no focus, and handed to tapToFocus from
     * the cursor tap callback.
     */
    var focusRequester = FocusRequester()

    /**
     * Gates the toolbar, the scroll tracking in the containerLayoutCoordinates setter and the
     * tap-to-clear modifier; those checks read it at the moment they run.
     */
    var hasFocus by mutableStateOf(false)

    /**
     * Container-space point from which the current handle drag is measured; onDrag adds
     * dragTotalDistance to it to get the finger position.
     */
    internal var dragBeginPosition by mutableStateOf(Offset.Zero)
        private set

    /**
     * Total distance dragged since the start of dragging.
     */
    internal var dragTotalDistance by mutableStateOf(Offset.Zero)
        private set

    /**
     * Position of the start selection handle in container coordinates.
     */
    var startHandlePosition by mutableStateOf<Offset?>(null)
        /**
         * Both handle positions are written only by updateHandleOffsets and
         * afterSelectableUnsubscribe, and are null whenever the handle lies outside the
         * container's visible bounds or its geometry is missing.
         */
        private set

    /**
     * Position of the end selection handle in container coordinates.
     */
    var endHandlePosition by mutableStateOf<Offset?>(null)
        private set

    /**
     * Set by every updateSelection call and by the drag observers, and cleared on up, stop, cancel
     * and the registrar's update-end callback.
     */
    var draggingHandle by mutableStateOf<Handle?>(null)
        private set

    /**
     * Container-space position of the active drag, kept alongside draggingHandle.
     */
    var currentDragPosition by mutableStateOf<Offset?>(null)
        private set

    /**
     * Derived from draggingHandle, so it is true exactly while some handle is being dragged.
     */
    private val shouldShowMagnifier
        get() = draggingHandle != null

    // ====================================================
    //
    //                   FOR UI
    //
    // ====================================================

    fun getModifier(): Modifier {
        // hasFocus is read inside onClearSelectionRequested when this chain is built, so the
        // tap-to-clear handler exists only if the container was focused at that time.
        return Modifier
            .onClearSelectionRequested { onRelease() }
            .onGloballyPositioned { containerLayoutCoordinates = it }
            .onKeyEvent { keyEvent ->
                if (isCopyKeyEvent(keyEvent)) {
                    copy()
                    true
                } else {
                    false
                }
            }
    }

    /**
     * Stores the [LayoutCoordinates] of the containing composable that holds [SelectionContainer].
     */
    var containerLayoutCoordinates: LayoutCoordinates? = null
        set(value) {
            // Stored before the focus check, so the coordinates are always current even when no
            // handle refresh follows.
            field = value
            // 用于在滚动中带动选区移动
            if (hasFocus && selection != null) {
                // Comparing window positions detects scrolling: if the container's window position
                // goes from (0, 100) to (0, 60), the handles and the toolbar are recomputed, while
                // a layout pass that leaves the position unchanged costs nothing more.
                val newPosition = value?.positionInWindow()
                if (previousPosition != newPosition) {
                    previousPosition = newPosition
                    updateHandleOffsets()
                    updateSelectionToolbarPosition()
                }
            }
        }

    /**
     * Updated only while focused with a selection, so the first positioning after focus returns is
     * compared against the last position seen before focus was lost.
     */
    private var previousPosition: Offset? = null

    /**
     * Returns null when the anchor's selectable is no longer in the registrar's map.
     */
    internal fun getAnchorSelectable(anchor: Selection.AnchorInfo): Selectable? {
        return selectionRegistrar.selectableMap[anchor.selectableId]
    }

    /**
     * Turns the two anchors into container-space handle points by asking each anchor's selectable
     * for its local handle position and mapping that through its layout coordinates.
     */
    private fun updateHandleOffsets() {
        val selection = selection
        val containerCoordinates = containerLayoutCoordinates
        val startSelectable =
            if (selection == null) null else getAnchorSelectable(selection.start)
        val endSelectable =
            if (selection == null) null else getAnchorSelectable(selection.end)
        val startLayoutCoordinates = startSelectable?.layoutCoordinates
        val endLayoutCoordinates = endSelectable?.layoutCoordinates

        // If any piece of geometry is missing or the container is detached, both handles are
        // hidden together rather than leaving one at a stale position.
        if (
            selection == null
            || containerCoordinates == null
            || !containerCoordinates.isAttached
            || startLayoutCoordinates == null
            || endLayoutCoordinates == null
        ) {
            startHandlePosition = null
            endHandlePosition = null
            return
        }

        // getHandlePosition gives local coordinates of the selectable; the boolean selects the
        // start or the end handle.
        val startHandleRawPos = startSelectable.getHandlePosition(selection, true)
        val endHandleRawPos = endSelectable.getHandlePosition(selection, false)

        // Convert local selectable coordinates to container coordinates
        val startHandleRootPos = containerCoordinates.localPositionOf(
            startLayoutCoordinates,
            startHandleRawPos
        )
        val endHandleRootPos = containerCoordinates.localPositionOf(
            endLayoutCoordinates,
            endHandleRawPos
        )

        // containsInclusive accepts points on the border, so a handle exactly at the visible edge
        // is still shown; each handle is tested on its own, so one can be hidden while the other
        // stays.
        val visibleBounds = containerCoordinates.visibleBounds()
        startHandlePosition =
            if (visibleBounds.containsInclusive(startHandleRootPos)) startHandleRootPos else null
        endHandlePosition =
            if (visibleBounds.containsInclusive(endHandleRootPos)) endHandleRootPos else null
    }

    /**
     * Set the subselections based on the current [selection]
     */
    private fun updateSubSelections() {
        // Splits the current selection into one Selection per selectable, writing the result to
        // the registrar; with no selection the registrar is left as it was.
        val currentSelection = selection ?: return

        val start = currentSelection.start
        val end = currentSelection.end

        // When handlesCrossed is set the end anchor is taken as the first anchor met in the sorted
        // walk, so the loop below can always go from the first anchor to the second.
        val selectionStartSelectableId = if (currentSelection.handlesCrossed) end else start
        val selectionEndSelectableId = if (currentSelection.handlesCrossed) start else end
        val newSubselections: MutableMap<Long, Selection> = mutableMapOf()
        // Both anchors in one selectable need no walk: the whole selection becomes that
        // selectable's only entry.
        if (start.selectableId == end.selectableId) {
            newSubselections[start.selectableId] = currentSelection
            this.selectionRegistrar.subselections = newSubselections
            return
        }
        // The walk needs the selectables in sorted order so that those lying between the two
        // anchors are recognised.
        val selectables = this.selectionRegistrar.sort(requireContainerCoordinates())
        var foundStartSelectable = false
        var foundEndSelectable = false
        // Stays true after the first anchor is met, which is what marks later selectables as in
        // between until the second anchor is reached.
        var passedStartSelectable = false

        for (selectable in selectables) {
            if (selectable.selectableId == selectionStartSelectableId.selectableId) {
                foundStartSelectable = true
                passedStartSelectable = true
            }
            if (selectable.selectableId == selectionEndSelectableId.selectableId) {
                foundEndSelectable = true
            }
            // The first anchor's selectable gets a subselection built from the anchor offset
            // alone; the flag is cleared and the loop continues so the same selectable is not also
            // handled by the branches below.
            if (foundStartSelectable) {
                // the current selectable is start
                // create a concrete Material Selection
                val subselection = selectable.getSubSelection(selectionStartSelectableId.offset)
                if (subselection != null)
                    newSubselections[selectable.selectableId] = subselection
                foundStartSelectable = false
                continue
            }

            // The second anchor's selectable gets a subselection built from its end offset, then
            // the walk stops, so selectables after it receive no entry.
            if (foundEndSelectable) {
                // the current selectable is end
                // create a concrete Material Selection
                val subselection = selectable.getSubSelection(null, selectionEndSelectableId.offset)
                if (subselection != null)
                    newSubselections[selectable.selectableId] = subselection
                break
            } else if (passedStartSelectable) {
                // select everything for all in-between composables.
                val subselection = selectable.getSelectAllSelection()
                if (subselection != null) {
                    newSubselections[selectable.selectableId] = subselection
                }
            }
        }
        this.selectionRegistrar.subselections = newSubselections
    }

    /**
     * Throws IllegalArgumentException when the container has not been positioned yet or is
     * detached; the gesture and toolbar paths rely on this to fail early instead of mapping
     * against missing coordinates.
     */
    internal fun requireContainerCoordinates(): LayoutCoordinates {
        val coordinates = containerLayoutCoordinates
        require(coordinates != null)
        require(coordinates.isAttached)
        return coordinates
    }

    /**
     * Builds a select-all for one selectable only: every other selectable contributes null to
     * merge, and the pair returned holds the merged selection and a map with at most that one
     * entry, which the caller decides whether to apply.
     */
    internal fun selectAll(selectableId: Long, previousSelection: Selection?): Pair<Selection?, Map<Long, Selection>> {
        var mergedSelection: Selection? = null
        val subselectionMap = mutableMapOf<Long, Selection>()
        val selectables = selectionRegistrar.sort(requireContainerCoordinates())
        for (selectable in selectables) {
            val selection = if (selectable.selectableId == selectableId) {
                selectable.getSelectAllSelection()
            } else {
                null
            }
            if (selection != null) {
                subselectionMap[selectable.selectableId] = selection
            }
            mergedSelection = merge(mergedSelection, selection)
        }

        // The haptic fires only when the result differs from previousSelection, so repeating
        // select-all on the same selectable stays silent.
        if (mergedSelection != previousSelection) {
            hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        return Pair(mergedSelection, subselectionMap)
    }

    /**
     * Collects text in sorted order, starting at the first selectable that holds either anchor and
     * stopping at the one that closes the selection; with selectables A, B, C and an uncrossed
     * selection from A to C, A starts the text, B is appended because selectedText is already
     * non-null, and C is appended before the loop breaks.
     */
    internal fun getSelectedText(): AnnotatedString? {
        var selectedText: AnnotatedString? = null
        val selectables = selectionRegistrar.sort(requireContainerCoordinates())
        if (selection != null) {
            for (selectable in selectables) {
                // The selectedText != null clause keeps every selectable between the two anchors
                // in the result.
                if (selectable.selectableId == selection!!.start.selectableId || selectable.selectableId == selection!!.end.selectableId || selectedText != null) {
                    val currentSelected = getCurrentSelectedText(selectable, selection!!)
                    selectedText = selectedText?.plus(currentSelected) ?: currentSelected
                    // The closing selectable is the end anchor's for an uncrossed selection and
                    // the start anchor's for a crossed one.
                    if ((
                            selectable.selectableId == selection!!.end.selectableId && !selection!!.handlesCrossed) || (
                            selectable.selectableId == selection!!.start.selectableId && selection!!.handlesCrossed)
                    ) {
                        // The selection ends in this composable
                        break
                    }
                }
            }
        }
        return selectedText
    }

    /**
     * Returns null-free: nothing reaches the clipboard when there is no selected text or no
     * clipboard manager, but any current selection is still collapsed afterwards.
     */
    internal fun copy() {
        val selectedText = getSelectedText()
        if (selectedText != null) {
            clipboardManager?.setText(selectedText)
        }
        // 复制后将选区收起到结束位置
        val currentSelection = selection
        if (currentSelection != null) {
            val end = currentSelection.end
            // Reports a collapsed selection at the end anchor through onSelectionChange; selection
            // itself changes only if the handler writes it back.
            onSelectionChange(Selection(end, end))
        }
    }

    /**
     * Inserts the clipboard text into the model at its current selection, turning each line break
     * into a node split.
     */
    internal fun paste() {
        val editor = value as EditorImpl
        // A clipboard without text makes paste a no-op.
        val text = clipboardManager!!.getText() ?: return
        var first = true
        // At each position the first matching delimiter is used, so "\r\n" counts as one break,
        // not two; "ab\r\ncd" yields "ab" and "cd", and a trailing newline yields a final empty
        // string.
        for (b in text.split("\r\n", "\r", "\n")) {
            if (!first) {
                // Every line after the first is preceded by a split with isBreak set, so "ab\ncd"
                // becomes insertText("ab"), a split, then insertText("cd").
                editor.splitNodes(
                    TransformsSplitNodesOptions(isBreak = true)
                )
            }
            first = false
            editor.insertText(b)
        }
    }

    internal fun cut() {
        // Works on the model editor's own selection for the deletion, while the copied text comes
        // from this manager's selection.
        val editor = value as EditorImpl
        // 先复制
        val selectedText = getSelectedText()
        if (selectedText != null) {
            clipboardManager?.setText(selectedText)
        }
        // 后删除
        editor.selection?.let {
            // An expanded range deletes its fragment; a collapsed one deletes only when the parent
            // node of the anchor path is a void element, and the cast throws if that parent is not
            // an Element.
            if (it.isExpanded()) {
                editor.deleteFragment()
            } else {
                val ancestorNode = editor.parent(it.anchor.path)
                if (editor.isVoid(ancestorNode as Element)) {
                    editor.delete()
                }
            }
        }
        // The handle state becomes Cursor even when nothing was deleted.
        setHandleState(HandleState.Cursor)
    }

    /**
     * Selects every selectable, stores each part in the registrar, reports the merged selection
     * and enters selection mode so focus and the Selection handle state follow.
     */
    internal fun selectAll() {
        val newSubselectionMap: MutableMap<Long, Selection> = mutableMapOf()
        var mergedSelection: Selection? = null
        val selectables = selectionRegistrar.sort(requireContainerCoordinates())
        for (selectable in selectables) {
            val subselection = selectable.getSelectAllSelection()
            if (subselection != null) {
                newSubselectionMap[selectable.selectableId] = subselection
            }
            // merge is applied to every result, null ones included, so a selectable that cannot
            // select anything does not stop the fold.
            mergedSelection = merge(mergedSelection, subselection)
        }
        if (mergedSelection != this.selection) {
            hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        selectionRegistrar.subselections = newSubselectionMap
        onSelectionChange(mergedSelection)
        enterSelectionMode()
    }

    /**
     * Shows the menu only when focused with a selection; copy, paste and cut hide it afterwards,
     * while select-all leaves it open.
     */
    internal fun showSelectionToolbar() {
        // 只有当前为 Focus 时菜单显示
        if (hasFocus && selection != null) {
            // The rectangle from getContentRect tells the toolbar where the selection is on
            // screen.
            textToolbar?.showMenu(
                getContentRect(),
                { copy(); hideSelectionToolbar() },
                { paste(); hideSelectionToolbar() },
                { cut(); hideSelectionToolbar() },
                { selectAll() },
            )
        }
    }

    /**
     * Hides only while focused, so an unfocused container leaves a shown toolbar alone.
     */
    internal fun hideSelectionToolbar() {
        // 只有当前为 Focus 时菜单有效
        if (hasFocus && textToolbar?.status == TextToolbarStatus.Shown) {
            textToolbar?.hide()
        }
    }

    /**
     * Re-showing an already visible toolbar moves it to a freshly computed rectangle; a hidden
     * toolbar stays hidden.
     */
    private fun updateSelectionToolbarPosition() {
        if (hasFocus && textToolbar?.status == TextToolbarStatus.Shown) {
            showSelectionToolbar()
        }
    }

    /**
     * Builds the toolbar's anchor rectangle from both handles and the anchor characters, returning
     * Rect.Zero when the selection, either selectable's coordinates or an attached container is
     * missing.
     */
    private fun getContentRect(): Rect {
        val currentSelection = selection ?: return Rect.Zero
        val startSelectable = getAnchorSelectable(currentSelection.start)
        val endSelectable = getAnchorSelectable(currentSelection.end)

        if (startSelectable?.layoutCoordinates == null || endSelectable?.layoutCoordinates == null) {
            return Rect.Zero
        }

        if (containerLayoutCoordinates == null || containerLayoutCoordinates?.isAttached != true) return Rect.Zero
        val startLayoutCoordinates = startSelectable.layoutCoordinates!!
        val endLayoutCoordinates = endSelectable.layoutCoordinates!!

        val containerCoordinate = containerLayoutCoordinates!!

        val startHandleOffset = containerCoordinate.localPositionOf(
            sourceCoordinates = startLayoutCoordinates,
            relativeToSource = startSelectable.getHandlePosition(
                selection = currentSelection,
                isStartHandle = true
            )
        )
        val endHandleOffset = containerCoordinate.localPositionOf(
            sourceCoordinates = endLayoutCoordinates,
            relativeToSource = endSelectable.getHandlePosition(
                selection = currentSelection,
                isStartHandle = false
            )
        )

        // The toolbar receives root coordinates, so every corner is taken from container space to
        // the root.
        val localLeftOffset = containerCoordinate.localToRoot(startHandleOffset)
        val localRightOffset = containerCoordinate.localToRoot(endHandleOffset)

        // min and max keep left not greater than right even when the end handle is left of the
        // start handle.
        val left = min(localLeftOffset.x, localRightOffset.x)
        val right = max(localLeftOffset.x, localRightOffset.x)

        // Both values are the top of the character box at each anchor, in selectable-local space;
        // the smaller of the two mapped values becomes the top, which also holds for crossed
        // handles.
        val topStartOffset = startSelectable.getBoundingBox(currentSelection.start.offset).top
        val bottomEndOffset = endSelectable.getBoundingBox(currentSelection.end.offset).top

        val topLocalOffset = containerCoordinate.localPositionOf(
            sourceCoordinates = startLayoutCoordinates,
            relativeToSource = Offset(0f, topStartOffset)
        )
        val bottomLocalOffset = containerCoordinate.localPositionOf(
            sourceCoordinates = endLayoutCoordinates,
            relativeToSource = Offset(0f, bottomEndOffset)
        )

        val topInRoot = containerCoordinate.localToRoot(topLocalOffset)
        val bottomInRoot = containerCoordinate.localToRoot(bottomLocalOffset)

        val top = min(topInRoot.y, bottomInRoot.y)
        // The bottom is the lower handle y plus padding: with handle y values 300 and 500 the
        // rectangle ends at 500 + 4 × handleHeight.
        val bottomPadding = (handleHeight * 4.0).toFloat()
        val bottom = max(localLeftOffset.y, localRightOffset.y) + bottomPadding

        return Rect(left = left, top = top, right = right, bottom = bottom)
    }

    /**
     * Hides the toolbar and resets the handle state on every call, but clears the selection and
     * fires the haptic only when a selection exists.
     */
    fun onRelease() {
        hideSelectionToolbar()
        if (selection != null) {
            onSelectionChange(null)
            hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        state?.handleState = HandleState.None
    }

    // 选区起止手柄的拖动处理
    fun handleDragObserver(isStartHandle: Boolean): TextDragObserver {
        // Each observer is bound to one handle; onDown and onStart record where that handle sits,
        // onDrag moves it, and stop or cancel clear the drag state and bring the toolbar back.
        return object : TextDragObserver {
            override fun onDown(point: Offset) {
                val currentSelection = selection ?: return
                // The LayoutCoordinates of the composable where the drag gesture should
                // begin. This is used to convert the position of the beginning of the drag
                // gesture from the composable coordinates to selection container system. Local
                // start position refers to the position of drag gesture in the composable
                // coordinate system.
                val anchorInfo =
                    if (isStartHandle) currentSelection.start else currentSelection.end
                // Down events without a selection or without a laid-out anchor selectable are
                // ignored.
                val anchorSelectable = getAnchorSelectable(anchorInfo) ?: return
                val localDragLayoutCoordinates =
                    anchorSelectable.layoutCoordinates ?: return

                val handlePosition =
                    anchorSelectable.getHandlePosition(
                        selection = currentSelection, isStartHandle = isStartHandle
                    )

                // The handle point goes through getAdjustedCoordinates before conversion, the same
                // treatment updateSelection gives the static handle, so both handles are measured
                // alike.
                currentDragPosition = requireContainerCoordinates().localPositionOf(
                    localDragLayoutCoordinates,
                    getAdjustedCoordinates(handlePosition)
                )
                draggingHandle = if (isStartHandle) {
                    Handle.SelectionStart
                } else {
                    Handle.SelectionEnd
                }
            }

            override fun onUp() {
                draggingHandle = null
                currentDragPosition = null
            }

            override fun onStart(startPoint: Offset) {
                // The position of the character where the drag gesture should begin. This is
                // in the composable coordinates.
                hideSelectionToolbar()
                // Assumes a selection exists and both anchor selectables are registered and laid
                // out; the !! operators throw otherwise.
                val selectionWrapper = selection!!

                val startSelectable =
                    selectionRegistrar.selectableMap[selectionWrapper.start.selectableId]
                val endSelectable =
                    selectionRegistrar.selectableMap[selectionWrapper.end.selectableId]
                val beginLayoutCoordinates = if (isStartHandle) {
                    startSelectable?.layoutCoordinates!!
                } else {
                    endSelectable?.layoutCoordinates!!
                }
                // calculate the position of the selection handle.
                val position = if (isStartHandle) {
                    startSelectable!!.getHandlePosition(selectionWrapper, true)
                } else {
                    endSelectable!!.getHandlePosition(selectionWrapper, false)
                }
                dragBeginPosition = requireContainerCoordinates().localPositionOf(
                    beginLayoutCoordinates,
                    getAdjustedCoordinates(position)
                )
                // Resetting the distance makes the first onDrag measure from the handle's own
                // position rather than from the finger's touch point.
                dragTotalDistance = Offset.Zero
            }

            override fun onDrag(delta: Offset) {
                // With dragBeginPosition (100, 50) and deltas (5, 0) then (7, 0), the total
                // becomes (12, 0) and newPosition (112, 50).
                dragTotalDistance += delta
                val newPosition = dragBeginPosition + dragTotalDistance
                // The rebase below runs only when updateSelection returns true, which happens when
                // a selectable reports a focus update; otherwise dragBeginPosition stays and
                // dragTotalDistance keeps growing across events.
                if (updateSelection(
                        newPosition = newPosition,
                        previousPosition = dragBeginPosition,
                        isStartHandle = isStartHandle,
                        adjustment = SelectionAdjustment.CharacterWithWordAccelerate,
                    )
                ) {
                    // Selection updated. Reset dragBeginPosition and dragTotalDistance.
                    dragBeginPosition = newPosition
                    dragTotalDistance = Offset.Zero
                }
            }

            override fun onStop() {
                // Selection can change based on how text layout is changing the bounds of the
                // composable. For eg, when the selection handle is being dragged from one
                // composable to other, as soon as the selection handle moves to the other
                // composable, the previous composable now gets un-selected, so it sends out
                // a onSelectionChange callback with selection as null. The selection handle is
                // still being dragged and as soon as layout also changes, the text layout
                // notifies the composable above to fetch the new offset. Now a new selection
                // is calculated based on this new offset. The toolbar is therefore kept
                // hidden while the selection handle is being dragged and shown when drag ends.
                showSelectionToolbar()
                // Cleared after the toolbar call, matching onCancel.
                draggingHandle = null
                currentDragPosition = null
            }

            override fun onCancel() {
                // Show selection toolbar when drag is cancelled.
                showSelectionToolbar()
                draggingHandle = null
                currentDragPosition = null
            }
        }
    }

    // 光标手柄的拖动处理
    internal fun cursorDragObserver(): TextDragObserver {
        // Moves the collapsed cursor; the drag starts from startHandlePosition, which must be
        // non-null (the cursor handle visible), or the !! operators throw.
        return object : TextDragObserver {
            override fun onDown(point: Offset) {
                draggingHandle = Handle.Cursor
                currentDragPosition = getAdjustedCoordinates(startHandlePosition!!)
            }

            override fun onUp() {
                draggingHandle = null
                currentDragPosition = null
            }

            override fun onStart(startPoint: Offset) {
                // The drag begins at the adjusted cursor position rather than at the touch point,
                // so the cursor does not jump under the finger.
                dragBeginPosition = getAdjustedCoordinates(startHandlePosition!!)
                currentDragPosition = dragBeginPosition
                dragTotalDistance = Offset.Zero

                draggingHandle = Handle.Cursor
            }

            override fun onDrag(delta: Offset) {
                dragTotalDistance += delta
                // Without an editor state the distance still accumulates, but the cursor does not
                // move.
                if (state != null) {
                    currentDragPosition = dragBeginPosition.plus(dragTotalDistance)
                    // startSelection places both handles at the same point, so the selection stays
                    // collapsed while following the finger.
                    startSelection(
                        position = currentDragPosition!!,
                        isStartHandle = false,
                        adjustment = SelectionAdjustment.None
                    )
                    // This haptic fires on every drag event, in addition to the one
                    // updateSelection fires when the merged selection changes.
                    hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
            }

            override fun onStop() {
                draggingHandle = null
                currentDragPosition = null
            }

            override fun onCancel() {
                draggingHandle = null
                currentDragPosition = null
            }
        }
    }

    /**
     * Calls onTap for every pointer that goes up without cancellation; waitForUpOrCancellation
     * returns null on cancellation, so those gestures produce no tap.
     */
    private suspend fun PointerInputScope.detectNonConsumingTap(onTap: (Offset) -> Unit) {
        forEachGesture {
            awaitPointerEventScope {
                waitForUpOrCancellation()?.let {
                    onTap(it.position)
                }
            }
        }
    }

    /**
     * pointerInput is keyed on Unit, so its gesture block is not restarted when this instance is
     * recomposed.
     */
    private fun Modifier.onClearSelectionRequested(block: () -> Unit): Modifier {
        return if (hasFocus) { // only disabled when unfocused
            this.pointerInput(Unit) { detectNonConsumingTap { block() } }
        } else this
    }

    // ====================================================
    //
    //                   Callbacks
    //
    // ====================================================

    init {
        // Only movement of a selectable holding an anchor refreshes the handles and the toolbar.
        selectionRegistrar.onPositionChangeCallback = { selectableId ->
            if (selection?.start?.selectableId == selectableId || selection?.end?.selectableId == selectableId
            ) {
                // the position of one of the anchors has changed
                updateHandleOffsets()
                updateSelectionToolbarPosition()
            }
        }
        // A tap: after tapToFocus, and only once focused, it may collapse the selection to the tap
        // point and switch to the cursor handle.
        selectionRegistrar.onCursorUpdateStartCallback = { layoutCoordinates, offset ->
            val state = this.state
            if (state != null) {
                val localPosition = convertToContainerCoordinates(layoutCoordinates, offset)
                if (localPosition != null) {
                    tapToFocus(state, focusRequester)
                    if (state.hasFocus) {
                        // Two-step exit from selection mode: a long-press sets handleStateOld to
                        // Selection, so the next tap only resets handleStateOld to None below, and
                        // a later tap, seeing Selection with an old state of None, collapses to
                        // the tapped point.
                        if (state.handleState == HandleState.Selection) {
                            if (state.handleStateOld != HandleState.Selection) {
                                startSelection(
                                    localPosition,
                                    false,
                                    SelectionAdjustment.None
                                )
                                // An empty document keeps its handle state and toolbar; only with
                                // children does the tap switch to the cursor handle and hide the
                                // toolbar.
                                if (value.children.isNotEmpty()) {
                                    state.handleState = HandleState.Cursor
                                    textToolbar?.hide()
                                }
                                state.handleStateOld = HandleState.None
                            }
                        } else if (state.handleState != HandleState.Selection) {
                            startSelection(
                                localPosition,
                                false,
                                SelectionAdjustment.None
                            )
                            if (value.children.isNotEmpty()) {
                                state.handleState = HandleState.Cursor
                                textToolbar?.hide()
                            }
                        }
                    }
                    // Reset after every tap that converts to container coordinates, focused or
                    // not, which is what arms the second step described above.
                    state.handleStateOld = HandleState.None
                }
            }
        }

        // Starts a gesture selection: a collapsed selection at the press point is widened by the
        // adjustment passed in, then selection mode is entered and the toolbar is hidden until the
        // gesture ends.
        selectionRegistrar.onSelectionUpdateStartCallback =
            { layoutCoordinates, startPosition, adjustment ->
                val localPosition =
                    convertToContainerCoordinates(layoutCoordinates, startPosition)
                if (localPosition != null) {
                    startSelection(
                        position = localPosition,
                        isStartHandle = false,
                        adjustment = adjustment
                    )
                    enterSelectionMode()
                    // Marks that selection mode began from a gesture, so the tap that follows does
                    // not collapse it.
                    state?.handleStateOld = HandleState.Selection
                    hideSelectionToolbar()
                }
            }

        // Applies the one-selectable select-all only when it differs from the current selection,
        // but enters selection mode in either case.
        selectionRegistrar.onSelectionUpdateSelectAll = { selectableId ->
            val (newSelection, newSubSelectionMap) = selectAll(selectableId, selection)
            if (newSelection != selection) {
                selectionRegistrar.subselections = newSubSelectionMap.toMutableMap()
                onSelectionChange(newSelection)
            }
            enterSelectionMode()
            state?.handleStateOld = HandleState.Selection
            hideSelectionToolbar()
        }

        // Maps both positions into container space; the callback's startPosition becomes the
        // dragged handle's new position and endPosition its previous one, and a null newPosition
        // makes updateSelection return false.
        selectionRegistrar.onSelectionUpdateCallback =
            { layoutCoordinates, startPosition, endPosition, isStartHandle, adjustment ->
                val newStartPosition = convertToContainerCoordinates(
                    layoutCoordinates,
                    startPosition
                )
                val newEndPosition = convertToContainerCoordinates(
                    layoutCoordinates,
                    endPosition
                )
                updateSelection(
                    newPosition = newStartPosition,
                    previousPosition = newEndPosition,
                    isStartHandle = isStartHandle,
                    adjustment = adjustment
                )
            }

        // Clears drag state when a gesture ends, so the magnifier flag turns off.
        selectionRegistrar.onSelectionUpdateEndCallback = {
            draggingHandle = null
            currentDragPosition = null
        }

        // Clears selection directly, bypassing onSelectionChange, when a selectable that holds
        // part of it changes.
        selectionRegistrar.onSelectableChangeCallback = { selectableId ->
            if (selectionRegistrar.subselections.containsKey(selectableId)) {
                selection = null
            }
        }

        // Hides both handles when an anchor's selectable unsubscribes; the selection itself is
        // kept.
        selectionRegistrar.afterSelectableUnsubscribe = { anchor ->
            if (selection?.start?.selectableId == anchor || selection?.end?.selectableId == anchor
            ) {
                startHandlePosition = null
                endHandlePosition = null
            }
        }
    }

    /**
     * Returns null while the container is unpositioned or detached, so callbacks arriving before
     * layout are ignored instead of throwing.
     */
    private fun convertToContainerCoordinates(
        layoutCoordinates: LayoutCoordinates,
        offset: Offset
    ): Offset? {
        val coord = containerLayoutCoordinates ?: return null
        if (!coord.isAttached) {
            return null
        }
        return requireContainerCoordinates().localPositionOf(layoutCoordinates, offset)
    }

    /**
     * Starts from a zero-width selection at position with no previous position; the adjustment
     * decides how far it grows, for example to a word.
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
     * Function to update the current selection given the drag position of the selection handle.
     * @param newPosition the current drag position.
     * @param previousPosition previous drag position.
     * @param isStartHandle whether the start handle is being dragged.
     * @param adjustment the [SelectionAdjustment] to be used to adjust the raw selection.
     * @return [Boolean] whether any selectable reported a focus navigation
     */
    internal fun updateSelection(
        newPosition: Offset?,
        previousPosition: Offset?,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment
    ): Boolean {
        // With a null position nothing changes and false is returned.
        if (newPosition == null) return false

        val currentSelection = selection

        if (currentSelection != null) {
            // The handle not being dragged stays where it is: its selectable is the end anchor's
            // when the start handle moves, and the start anchor's otherwise.
            val selectableId = if (isStartHandle)
                currentSelection.end.selectableId
            else
                currentSelection.start.selectableId

            val staticPosition =
                selectionRegistrar.selectableMap[selectableId]?.let { selectable ->
                    val layoutCoordinates = selectable.layoutCoordinates!!
                    val position = selectable.getHandlePosition(
                        selection = currentSelection,
                        isStartHandle = isStartHandle.not()
                    )
                    convertToContainerCoordinates(
                        layoutCoordinates,
                        getAdjustedCoordinates(position)
                    )
                }

            // With no current selection or no static position the selection is left as it was and
            // false is returned.
            if (staticPosition != null) {
                return updateSelection(
                    startHandlePosition = if (isStartHandle) newPosition else staticPosition,
                    endHandlePosition = if (isStartHandle) staticPosition else newPosition,
                    previousHandlePosition = previousPosition,
                    isStartHandle = isStartHandle,
                    adjustment = adjustment
                )
            }
        }

        return false
    }

    /**
     * Recomputes the whole selection from two container-space handle points by asking every sorted
     * selectable for its part.
     */
    internal fun updateSelection(
        startHandlePosition: Offset,
        endHandlePosition: Offset,
        previousHandlePosition: Offset?,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment,
    ): Boolean {
        var hasFocusNavigated = false
        // Set on every call, including those from startSelection and the registrar callbacks, so
        // draggingHandle and currentDragPosition follow gestures as well as handle drags.
        draggingHandle = if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd
        currentDragPosition = if (isStartHandle) startHandlePosition else endHandlePosition

        var mergedSelection: Selection? = null

        val subselectionMap = mutableMapOf<Long, Selection>()
        val selectables = selectionRegistrar.sort(requireContainerCoordinates())

        for (selectable in selectables) {
            // Each selectable also receives its previous subselection, which lets it compare
            // against the part it last held.
            val (currentMergedSelection, hasFocusUpdated) = selectable.updateSelection(
                startHandlePosition = startHandlePosition,
                endHandlePosition = endHandlePosition,
                previousHandlePosition = previousHandlePosition,
                isStartHandle = isStartHandle,
                containerLayoutCoordinates = requireContainerCoordinates(),
                adjustment = adjustment,
                previousSelection = selectionRegistrar.subselections[selectable.selectableId]
            )
            // Any one selectable reporting a focus update makes the call return true.
            hasFocusNavigated = hasFocusNavigated || hasFocusUpdated
            currentMergedSelection?.let { subselectionMap[selectable.selectableId] = it }
            mergedSelection = merge(mergedSelection, currentMergedSelection)
        }

        // When the merged selection equals the current one, neither the registrar's subselections
        // nor the callback are touched, and no haptic fires.
        if (mergedSelection != selection) {
            hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            selectionRegistrar.subselections = subselectionMap
            onSelectionChange(mergedSelection)
        }
        return hasFocusNavigated
    }

    /**
     * Adjust selection for right click.
     */
    fun contextMenuOpenAdjustment(position: Offset) {
        // Only select the word under the position when there's no selection or it is collapsed.
        val currentSelection = selection
        // An expanded selection is left alone, so opening the menu over selected text keeps it.
        if (currentSelection == null || currentSelection.toTextRange().collapsed) {
            // The word under position is selected; position must already be in container
            // coordinates because startSelection does not convert it.
            startSelection(position, true, SelectionAdjustment.Word)
        }
    }

    // ====================================================
    //
    //                   FOR MODEL
    //
    // ====================================================

    internal fun selectionToRange(selection: Selection?): Range? {
        // Converts each anchor to a model Point; getValue throws if an anchor's selectable is no
        // longer registered.
        if (selection == null) {
            return null
        }
        val selectableMap = selectionRegistrar.selectableMap
        val startId = selection.start.selectableId
        val endId = selection.end.selectableId
        val start = selection.start.offset
        val startPoint = offsetToPoint(
            selectableMap.getValue(startId).offsetToPath(),
            start, selection.start.direction,
        )
        // Anchors that compare equal give a collapsed Range built from the start point alone.
        if (selection.start == selection.end) {
            return Range(startPoint)
        }
        val end = selection.end.offset
        val endPoint =
            offsetToPoint(selectableMap.getValue(endId).offsetToPath(), end, selection.end.direction)
        // Crossed handles put the end point first, so the points keep the handles' roles.
        return if (selection.handlesCrossed)
            Range(endPoint, startPoint)
        else
            Range(startPoint, endPoint)
    }

    /**
     * 根据select 和 offset定位 选区 VM 中的位置
     */
    private fun offsetToPoint(
        offsetToPath: List<Pair<Int, Path>>,
        offset: Int,
        direction: ResolvedTextDirection
    ): Point {
        // must offsetToPath.size > 0
        require(offsetToPath.size > 0) { "selectable sub-Paths number must greater than 0" }
        // offset in [0, lastOffsetToPath]
        val last = offsetToPath.last()
        // offsetToPath lists each path with its cumulative end offset, and each entry covers the
        // offsets after the previous entry's end up to its own end; offset must lie between 0 and
        // the final end inclusive.
        require(offset >= 0 && offset <= last.first) { "selectable offset must greater than or equal to 0 && less than or equal to last offset" }
        // offsets must be in ascending order.
        var lastOffset = 0
        // Equal neighbouring offsets pass this check; only a decrease throws.
        for (op in offsetToPath) {
            require(op.first >= lastOffset) { "in offset to path list, offset must in positive order." }
            lastOffset = op.first
        }
        // Offset 0 always maps to the start of the first path, which the search below cannot reach
        // because it needs offset >= preLen + 1.
        if (offset == 0) {
            return Point(offsetToPath.first().second, offset)
        }
        // Binary search for the entry whose range holds offset: with [(5, P0), (9, P1), (12, P2)]
        // and offset 7, mid = 1 gives preLen 5 and end 9, so the loop stops and the result is
        // Point(P1, 2).
        var lo = 0
        var hi = offsetToPath.size - 1
        var mid = (lo + hi) / 2
        var curOffset: Int
        var preLen: Int
        while (true) {
            curOffset = offsetToPath[mid].first
            preLen = if (mid > 0) offsetToPath[mid - 1].first else 0
            // The match condition is preLen < offset <= curOffset, so an offset equal to an
            // entry's end belongs to that entry.
            if (preLen + 1 <= offset && offset <= curOffset) {
                break
            } else if (curOffset < offset) {
                // target range upper.
                lo = mid + 1
                // Offset beyond this entry's end: search the upper half.
                mid = (lo + hi) / 2
            } else if (preLen >= offset) {
                // target range lower.
                hi = mid - 1
                // Offset at or before this entry's start: search the lower half; offset 5 in the
                // example moves hi to 0 and then matches P0.
                mid = (lo + hi) / 2
            }
        }
        // at the end boundary of a path, prefer the start of the next path.
        return if (offset == curOffset && mid + 1 <= offsetToPath.size - 1) {
            // An offset sitting on a boundary goes to the start of the next path: offset 5 in the
            // example gives Point(P1, 0) rather than Point(P0, 5).
            Point(offsetToPath[mid + 1].second, 0)
        } else {
            // The last entry has no next path, so offset 12 in the example gives Point(P2, 3).
            Point(offsetToPath[mid].second, offset - preLen)
        }
    }

    /**
     * Returns null when the range is null or any needed point has no matching selectable; a
     * collapsed range reuses the start anchor for both ends.
     */
    internal fun rangeToSelection(range: Range?): Selection? {
        if (range == null) {
            return null
        }
        val (start, end) = range
        val startAnchor = pointToOffset(start)
        return if (range.isCollapsed()) {
            startAnchor?.let { Selection(it, it) }
        } else {
            val endAnchor = pointToOffset(end)
            if (startAnchor == null || endAnchor == null) {
                null
            } else
                Selection(startAnchor, endAnchor)
        }
    }

    private fun pointToOffset(point: Point): Selection.AnchorInfo? {
        val (path, anchorOffset) = point
        var startOffset: Int
        var endOffset: Int
        // Linear search over every registered selectable and every entry; the first entry whose
        // path equals the point's path wins.
        for (selectable in selectionRegistrar.selectableMap.values) {
            val offsetToPath = selectable.offsetToPath()
            for (i in offsetToPath.indices) {
                val pair = offsetToPath[i]
                endOffset = pair.first
                if (pair.second == path) {
                    // The point's offset is counted from the previous entry's cumulative end: with
                    // [(5, P0), (9, P1)], Point(P1, 3) becomes offset 8.
                    startOffset = if (i > 0) offsetToPath[i - 1].first else 0
                    val result = startOffset + anchorOffset
                    // A point past its path's end, such as Point(P1, 5) giving 10 against an end
                    // of 9, throws an Error instead of producing an anchor.
                    if (result > endOffset) {
                        throw Error("model selection's range's offset:$result out of bound:$endOffset. anchorOffset:$anchorOffset, preLen:$startOffset")
                    }
                    // The direction is always Ltr, whatever direction the text at that offset has.
                    return Selection.AnchorInfo(
                        direction = ResolvedTextDirection.Ltr,
                        offset = result,
                        selectableId = selectable.selectableId
                    )
                }
            }
        }
        // A path that no registered selectable lists yields null, which makes rangeToSelection
        // return null.
        return null
    }

    // ====================================================
    //
    //                   PUBLIC
    //
    // ====================================================

    internal fun deselect(position: Offset? = null) {
        // Works on the model's Range directly; with no model selection nothing changes, including
        // the handle state and the toolbar.
        val currentSelection = value.selection
        if (currentSelection != null) {
            if (!currentSelection.isCollapsed()) {
                // An expanded range collapses to the index layoutResult reports for position, or
                // to the range's end when there is no position or layout result.
                val layoutResult = state?.layoutResult
                val index = if (position != null && layoutResult != null) {
                    layoutResult.getOffsetForPosition(position)
                } else currentSelection.end
                (value as EditorImpl).selection = Range(index)
            }
            // A tap position with a non-empty document leaves the cursor handle showing; otherwise
            // no handle is shown.
            setHandleState(
                if (position != null && value.children.isNotEmpty()) {
                    HandleState.Cursor
                } else HandleState.None
            )
            hideSelectionToolbar()
        }
    }

    /**
     * A no-op when no editor state is attached.
     */
    private fun setHandleState(handleState: HandleState) {
        state?.handleState = handleState
    }

    /**
     * Requests focus only when the state exists and lacks it, then turns on the floating toolbar
     * flag and the Selection handle state.
     */
    internal fun enterSelectionMode() {
        val state = this.state
        if (state != null && !state.hasFocus) {
            focusRequester.requestFocus()
        }
        this.state?.showFloatingToolbar = true
        setHandleState(HandleState.Selection)
    }

    /**
     * Turns off the floating toolbar flag and clears the handle state; the selection itself is not
     * changed.
     */
    internal fun exitSelectionMode() {
        state?.showFloatingToolbar = false
        setHandleState(HandleState.None)
    }
}
