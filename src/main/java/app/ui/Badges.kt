/*
 * Shows the currently zoomed post as a draggable, fading card over the screen, with all pieces
 * sharing the PostZoomState from LocalPostZoomState. PostZoomOverlay reads zoomedPost and draws
 * ZoomedPost only while it is non-null; a route change or any nested pre-scroll clears it through
 * show(null). ZoomedPost keeps X and Y offsets in remembered float state, and two draggable
 * modifiers pass their deltas to updateContent, which dismisses the card once either offset passes
 * 100 dp. When a drag stops, that axis's offset is animated back to 0, and a click clears the zoom
 * before navigating to the post.
 */
package app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.core.LocalNavController
import app.core.PostImageSize
import app.core.openContent
import app.model.Post
import app.modifier.noRippleClickable
import app.theme.AppColors
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Holds the post that is currently shown zoomed in.
 */
val LocalPostZoomState = staticCompositionLocalOf { PostZoomState() }

/**
 * Overlay showing the zoomed-in post, if there is one.
 */
@Composable
fun PostZoomOverlay(route: String) {
    val zoomState = LocalPostZoomState.current
    // Keyed on route, so this runs on first composition and again on every route change, dropping
    // any zoom that was open before navigating.
    LaunchedEffect(route) {
        zoomState.show(null)
    }
    val post = zoomState.zoomedPost.value
    if (post != null) {
        Box(
                modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(object : NestedScrollConnection {
                            // Called before a child consumes the scroll; returning Offset.Zero
                            // consumes nothing, so the scroll still reaches its target while the
                            // card is dismissed.
                            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                                zoomState.show(null)
                                return Offset.Zero
                            }
                        })
        ) {
            ZoomedPost(
                    post,
                    Modifier
                            .align(Alignment.Center)
                            .layout { measurable, constraints ->
                                val placeable = measurable.measure(constraints)
                                // The layout takes the child's measured size, and the child is
                                // placed at the layout's own origin.
                                layout(placeable.width, placeable.height) {
                                    placeable.place(0, 0)
                                }
                            }
            )
        }
    }
}

/**
 * Zoomed-in post card.
 * It can be dragged in both directions; past 100 dp it is dismissed, otherwise it springs back.
 * A click dismisses it and opens the post.
 */
@Composable
fun ZoomedPost(post: Post, modifier: Modifier) {
    val navController = LocalNavController.current
    val zoomState = LocalPostZoomState.current
    val info = post.info
    val id = info.id
    val type = info.type
    // The post must have an image: a null image throws here, before anything is composed.
    info.image!!
    val shape = MaterialTheme.shapes.small
    val scope = rememberCoroutineScope()
    // Dismiss distance in pixels; at a density of 2.5 this is 250 px.
    val threshold = with(LocalDensity.current) { 100.dp.toPx() }
    // Remembered so the offsets survive recomposition; they are read inside the offset and
    // graphicsLayer lambdas, so changes update placement and drawing.
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    Column(
            modifier = modifier
                    .fillMaxWidth(0.9f)
                    .offset { IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt()) }
                    .graphicsLayer {
                        // Fades with the larger of the two offsets; with a 250 px threshold and
                        // offsets (100, -50), 100 / 250 = 0.4 gives alpha 0.6, and from 250 px on
                        // the alpha stays 0.
                        alpha = 1f - (max(abs(offsetX.floatValue), abs(offsetY.floatValue)) / threshold).coerceIn(0f, 1f)
                    }
                    .dropShadow(
                            shape,
                            Shadow(
                                    radius = 10.dp,
                                    color = AppColors.Shadow.copy(alpha = 0.4f),
                                    spread = 6.dp,
                                    offset = DpOffset(0.dp, (-4).dp)
                            )
                    )
                    .clip(shape)
                    .border(1.dp, AppColors.Border, shape)
                    .draggable(
                            state = rememberDraggableState { delta ->
                                updateContent(threshold, zoomState, offsetX, offsetY, deltaY = delta)
                            },
                            orientation = Orientation.Vertical,
                            onDragStopped = {
                                scope.launch { ProgressAnimation(offsetY).run() }
                            }
                    )
                    .draggable(
                            state = rememberDraggableState { delta ->
                                updateContent(threshold, zoomState, offsetX, offsetY, deltaX = delta)
                            },
                            orientation = Orientation.Horizontal,
                            onDragStopped = {
                                scope.launch { ReverseProgressAnimation(offsetX).run() }
                            }
                    )
                    .testTag("PostZoomIn")
                    .noRippleClickable {
                        // The zoom is cleared before navigating, so the card is not left over the
                        // opened content.
                        zoomState.show(null)
                        navController.openContent(id, type)
                    }
    ) {
        // Keeps the image box at the PostImageSize width-to-height ratio, whatever the card width.
        PostImage(post, Modifier.aspectRatio(PostImageSize.width / PostImageSize.height))
        Surface(modifier = Modifier.fillMaxWidth()) {
            PostSummary(post)
        }
    }
}

/**
 * Moves the card by the drag delta and dismisses it once either offset exceeds [threshold].
 */
fun updateContent(
        threshold: Float,
        zoomState: PostZoomState,
        offsetX: MutableFloatState,
        offsetY: MutableFloatState,
        deltaX: Float = 0f,
        deltaY: Float = 0f) {
    // Each draggable passes its delta for one axis only; the other delta keeps its default of 0.
    offsetX.floatValue += deltaX
    offsetY.floatValue += deltaY
    // With a 250 px threshold, offsetX 240 and a delta of 20 give 260, which is over 250, so the
    // post is dismissed; the offsets themselves are not reset here.
    if (max(abs(offsetX.floatValue), abs(offsetY.floatValue)) > threshold) {
        zoomState.show(null)
    }
}
