/*
 * Composables for the content detail screen. ContentDetailView gets one ActivityDetailViewModel
 * per contentId and collects its view state. From that state it picks a loading overlay, a message
 * and back navigation, a pager, or a single page. AnchorHighlight reads two composition locals
 * and, when its contentId is the selected one and a phase is set, plays a one-shot flash: a
 * border, a glow outline and a scale pulse from pulseAnimation, which then fade out.
 * HashTagFollowSheet composes a bottom sheet only while visible.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cache.relation.ContentWithAuthors
import app.content.contentDetailPagerVisible
import app.locals.AppMessages
import app.locals.LocalAppScope
import app.locals.LocalNavigateUp
import app.nav.NavHelper
import app.strings.StringResources
import app.ui3.ProfileComposables
import app.widget.ModalBottomSheetHost
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * Id of the item to flash. Null means nothing is selected, and AnchorHighlight compares it with
 * its own contentId.
 */
val LocalSelectedContentId = staticCompositionLocalOf<Long?> { null }
/**
 * AnchorHighlight only needs this to be non-null to flash, and it restarts its animation whenever
 * this value changes.
 */
val LocalHighlightState = staticCompositionLocalOf<HighlightPhase?> { null }
/**
 * Border colour at the start of the flash; the glow outline behind the content uses
 * HighlightColorEnd.
 */
val HighlightColorStart = Color(0xFFFFC400)
val HighlightColorEnd = Color(0xFFFF5252)

@Composable
fun ContentDetailView(contentId: Long, commentId: Int?, highlightId: Long? = null, anchorDate: Long? = null) {
    // The key ties the view model to contentId, so each content id gets its own instance, and the
    // factory lambda runs only when none exists yet for that key.
    val vm: ActivityDetailViewModel = viewModel(
        key = "content_detail_view_model_$contentId",
    ) {
        ActivityDetailViewModel(
            contentId,
            commentId,
            highlightId,
        )
    }
    val state by vm.viewState.collectAsState()
    val event = state.hashTag;
    // Participants only count once hashTag is loaded; both must be non-null before anything but
    // the overlay shows.
    val p = state.participants?.takeIf { event != null }
    val content = event?.content
    // Branches are checked in order. Missing data shows the overlay, a blocked state leaves, and
    // otherwise contentDetailPagerVisible chooses between the pager and the single page, both
    // given the same ids and anchorDate.
    if (content == null || p == null) {
        ProfileComposables.LoadingOverlay(vm)
    } else if (content.state in 300..499) {
        val scope = LocalAppScope.current
        val message = stringResource(StringResources.generalString13)
        val onBack = LocalNavigateUp.current
        // Content in a 3xx/4xx state cannot be shown: report it and leave the screen
        LaunchedEffect(Unit) {
            // Launched in the app scope because the effect's own scope is cancelled when this
            // screen leaves composition.
            scope.launch { AppMessages.show(message) }
            onBack()
        }
    } else if (contentDetailPagerVisible(content)) contentDetailPager(contentId, commentId, highlightId, anchorDate) else contentDetailPage(contentId, commentId, highlightId, anchorDate)
}

@Composable
fun HashTagFollowSheet(visible: Boolean, onDismiss: () -> Unit, hashTag: ContentWithAuthors, parentTag: ContentWithAuthors?, follow: (ContentWithAuthors, ContentWithAuthors?, Any?) -> Unit) {
    // Nothing is composed while hidden, so the sheet and its state are dropped each time visible
    // turns false.
    if (!visible) return
    val navController = NavHelper.current
    val event = hashTag.content
    ModalBottomSheetHost(onDismiss, {}) { sheetState ->
        hashTagSheetContent(event, event, hashTag, parentTag, navController, onDismiss, follow)
    }
}

/**
 * Content always gets the same modifiers; with the initial values (alphas 0, scale 1) nothing
 * extra is drawn.
 */
@Composable
fun AnchorHighlight(contentId: Long, content: @Composable () -> Unit) {
    val phase = LocalHighlightState.current
    val selectedId = LocalSelectedContentId.current
    val isSelected = selectedId != null && selectedId == contentId
    val shape = MaterialTheme.shapes.small
    // Remembered, so animation values survive recomposition.
    val highlightColor = remember { mutableStateOf(HighlightColorStart) }
    val backgroundAlpha = remember { Animatable(0f) }
    val shakeOffset = remember { Animatable(0f) }
    val scale = remember { Animatable(1f) }
    val glowAlpha = remember { Animatable(0f) }
    // A change of selection or phase cancels a running flash and starts it again.
    LaunchedEffect(isSelected, phase) {
        if (!isSelected || phase == null) return@LaunchedEffect
        highlightColor.value = HighlightColorStart
        // Border and glow show at full strength during the pulse (150 + 2 × 640 = 1430 ms), then
        // fade one after the other, 600 ms each, so about 2630 ms in all.
        backgroundAlpha.snapTo(1f)
        glowAlpha.snapTo(1f)
        pulseAnimation(scale)
        shakeOffset.snapTo(0f)
        glowAlpha.animateTo(0f, tween(600))
        backgroundAlpha.animateTo(0f, tween(600))
    }
    var modifier: Modifier = Modifier
    if (isSelected) {
        modifier = modifier.testTag("anchor_highlight")
    }
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
                rotationZ = shakeOffset.value
            }
            .offset { IntOffset(shakeOffset.value.roundToInt(), 0) }
            .border(3.dp, highlightColor.value.copy(alpha = backgroundAlpha.value), shape)
            .drawBehind {
                // Glow uses the same shape as the border and is faded by glowAlpha.
                drawOutline(shape.createOutline(size, layoutDirection, this), HighlightColorEnd, alpha = glowAlpha.value)
            },
    ) { content() }
}

/**
 * Section heading text with 8 dp of space above it.
 */
@Composable
fun ContentLabel(s: String) {
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = s, fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Suspends until done: back to full size over 150 ms, then two dips to 0.4 and back at 320 ms each
 * way. Cancelling the caller stops it midway.
 */
suspend fun pulseAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1f, tween(150))
    repeat(2) {
        animatable.animateTo(0.4f, tween(320))
        animatable.animateTo(1f, tween(320))
    }
}
