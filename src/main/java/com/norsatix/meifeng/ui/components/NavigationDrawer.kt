package com.norsatix.meifeng.ui.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import kotlinx.coroutines.launch

/**
 * The navigation drawer's state. Its swipeableState is open so that other scrolls can drag the
 * drawer (see DrawerNestedScrollConnection): the offset runs from minBound, the drawer's negative
 * width (closed), to maxBound, 0 (open).
 */
@Stable
class DrawerState(initialValue: DrawerValue) {
    val swipeableState = SwipeableState(initialValue)

    val offset: State<Float> get() = swipeableState.offset

    /**
     * Before the drawer is measured there are no anchors; then only the value changes and the
     * offset stays.
     */
    suspend fun open() = swipeableState.animateTo(DrawerValue.Open)

    suspend fun close() = swipeableState.animateTo(DrawerValue.Closed)
}

/**
 * Keyless remember: initialValue is used only in the first composition.
 */
@Composable
fun rememberDrawerState(initialValue: DrawerValue): DrawerState = remember { DrawerState(initialValue) }

/**
 * A drawer that pushes the content aside: the sheet sits left of the content and both move by the
 * drawer's offset. A horizontal drag moves them, and on release the drawer settles on the nearer
 * side.
 */
@Composable
fun DismissibleNavigationDrawer(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    gesturesEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val swipeableState = drawerState.swipeableState
    Layout(
        content = {
            Box { drawerContent() }
            Box { content() }
        },
        modifier = modifier.draggable(
            state = rememberDraggableState { swipeableState.performDrag(it) },
            orientation = Orientation.Horizontal,
            enabled = gesturesEnabled,
            onDragStopped = {
                scope.launch {
                    // With a sheet 300 wide the bounds are -300 and 0, so the midpoint is -150; an
                    // offset of -200 closes the drawer.
                    if (swipeableState.offset.value < (swipeableState.minBound + swipeableState.maxBound) / 2) {
                        drawerState.close()
                    } else {
                        drawerState.open()
                    }
                }
            },
        ),
    ) { measurables, constraints ->
        val sheet = measurables[0].measure(constraints.copy(minWidth = 0))
        val main = measurables[1].measure(constraints)
        // Called on every measure; updateAnchors ignores an equal map, so the offset moves only on
        // the first measure.
        swipeableState.updateAnchors(mapOf(-sheet.width.toFloat() to DrawerValue.Closed, 0f to DrawerValue.Open))
        layout(main.width, main.height) {
            // The offset is read while placing, so a drag repeats placement, not measurement.
            val x = swipeableState.offset.value.toInt()
            sheet.placeRelative(x, 0)
            // The layout is only as wide as main, so when closed (x = -sheet width) main sits at 0
            // and the sheet is off-screen.
            main.placeRelative(x + sheet.width, 0)
        }
    }
}

@Composable
fun DismissibleDrawerSheet(content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.material3.DismissibleDrawerSheet(content = content)

@Composable
fun NavigationDrawerItem(
    label: @Composable () -> Unit,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    badge: (@Composable () -> Unit)? = null,
) = androidx.compose.material3.NavigationDrawerItem(label, selected, onClick, modifier, icon, badge)
