package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Keeps selectables in subscription order and passes each notification to its callback; with no
 * callback set, the notification is dropped.
 */
class SelectionRegistrarImpl : SelectionRegistrar {
    private val selectables = mutableListOf<Selectable>()

    private val _selectableMap = mutableMapOf<Long, Selectable>()
    val selectableMap: Map<Long, Selectable> get() = _selectableMap

    /**
     * Only grows, so one registrar never gives the same id twice.
     */
    private var lastId = 0L

    /**
     * Kept in snapshot state, so the paragraphs redraw their highlight when it changes; assigning
     * a map replaces the whole content.
     */
    private val _subselections = mutableStateMapOf<Long, Selection>()
    /**
     * The setter copies into the same state map instead of replacing it, so anyone holding the map
     * sees the new entries.
     */
    override var subselections: MutableMap<Long, Selection>
        get() = _subselections
        set(value) {
            _subselections.clear()
            _subselections.putAll(value)
        }

    var onPositionChangeCallback: ((Long) -> Unit)? = null
    var onCursorUpdateStartCallback: ((LayoutCoordinates, Offset) -> Unit)? = null
    var onSelectionUpdateStartCallback: ((LayoutCoordinates, Offset, SelectionAdjustment) -> Unit)? = null
    var onSelectionUpdateSelectAll: ((Long) -> Unit)? = null
    var onSelectionUpdateCallback: ((LayoutCoordinates, Offset, Offset, Boolean, SelectionAdjustment) -> Unit)? = null
    var onSelectionUpdateEndCallback: (() -> Unit)? = null
    var onSelectableChangeCallback: ((Long) -> Unit)? = null
    var afterSelectableUnsubscribe: ((Long) -> Unit)? = null

    /**
     * Pre-increment: the first id is 1, so 0 is never given out.
     */
    override fun nextSelectableId(): Long = ++lastId

    override fun subscribe(selectable: Selectable): Selectable {
        // Subscribing a second selectable under a taken id throws IllegalArgumentException instead
        // of replacing the first.
        require(selectable.selectableId !in _selectableMap) {
            "Another selectable with the id ${selectable.selectableId} has already subscribed."
        }
        _selectableMap[selectable.selectableId] = selectable
        selectables.add(selectable)
        return selectable
    }

    override fun unsubscribe(selectable: Selectable) {
        // Only the very instance registered under the id is removed; any other selectable with
        // that id is ignored and no callback runs.
        if (_selectableMap[selectable.selectableId] !== selectable) return
        selectables.remove(selectable)
        _selectableMap.remove(selectable.selectableId)
        // Runs after the selectable is gone from both the list and the map.
        afterSelectableUnsubscribe?.invoke(selectable.selectableId)
    }

    /**
     * The selectables in reading order in the container: top to bottom, then left to right.
     * Those not laid out in it count as being at its top left.
     */
    fun sort(containerLayoutCoordinates: LayoutCoordinates): List<Selectable> {
        fun positionOf(selectable: Selectable): Offset {
            val coordinates = selectable.layoutCoordinates
            return if (coordinates != null && coordinates.isAttached) {
                // The selectable's origin in the container's coordinates.
                containerLayoutCoordinates.localPositionOf(coordinates, Offset.Zero)
            } else Offset.Zero
        }
        return selectables.sortedWith { a, b ->
            val positionA = positionOf(a)
            val positionB = positionOf(b)
            // Equal rows fall back to x; selectables that tie, such as detached ones at zero, keep
            // subscription order because sortedWith is stable.
            if (positionA.y == positionB.y) compareValues(positionA.x, positionB.x)
            else compareValues(positionA.y, positionB.y)
        }
    }

    override fun notifyPositionChange(selectableId: Long) {
        onPositionChangeCallback?.invoke(selectableId)
    }

    override fun notifyCursorUpdateStart(layoutCoordinates: LayoutCoordinates, position: Offset) {
        onCursorUpdateStartCallback?.invoke(layoutCoordinates, position)
    }

    override fun notifySelectionUpdateStart(
        layoutCoordinates: LayoutCoordinates,
        position: Offset,
        adjustment: SelectionAdjustment
    ) {
        onSelectionUpdateStartCallback?.invoke(layoutCoordinates, position, adjustment)
    }

    override fun notifySelectionUpdate(
        layoutCoordinates: LayoutCoordinates,
        newPosition: Offset,
        previousPosition: Offset,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment
    ) {
        onSelectionUpdateCallback?.invoke(layoutCoordinates, newPosition, previousPosition, isStartHandle, adjustment)
    }

    override fun notifySelectionUpdateEnd() {
        onSelectionUpdateEndCallback?.invoke()
    }
}
