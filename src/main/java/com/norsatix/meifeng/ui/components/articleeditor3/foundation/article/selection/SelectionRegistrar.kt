package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Where the paragraphs of an editor sign in as selectables and report the gestures on them; the
 * SelectionManager listens.
 */
interface SelectionRegistrar {
    /**
     * The part of the selection each selectable holds, by selectable id.
     */
    val subselections: MutableMap<Long, Selection>

    /**
     * Ids come from the registrar, so each selectable gets one before it subscribes.
     */
    fun nextSelectableId(): Long

    /**
     * Returns the selectable it was given.
     */
    fun subscribe(selectable: Selectable): Selectable

    /**
     * Removes the selectable registered under its id.
     */
    fun unsubscribe(selectable: Selectable)

    /**
     * The selectable moved or was laid out again.
     */
    fun notifyPositionChange(selectableId: Long)

    /**
     * A tap at position (in layoutCoordinates) asks for the cursor there.
     */
    fun notifyCursorUpdateStart(layoutCoordinates: LayoutCoordinates, position: Offset)

    /**
     * A long press at position (in layoutCoordinates) starts a selection.
     */
    fun notifySelectionUpdateStart(
        layoutCoordinates: LayoutCoordinates,
        position: Offset,
        adjustment: SelectionAdjustment
    )

    /**
     * The finger that started a selection moved from previousPosition to newPosition.
     */
    fun notifySelectionUpdate(
        layoutCoordinates: LayoutCoordinates,
        newPosition: Offset,
        previousPosition: Offset,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment
    )

    /**
     * The gesture that started the selection is over.
     */
    fun notifySelectionUpdateEnd()
}

/**
 * The registrar of the editor being composed; null outside an editor.
 */
val LocalSelectionRegistrar = compositionLocalOf<SelectionRegistrar?> { null }
