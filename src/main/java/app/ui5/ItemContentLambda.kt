/*
 * One class serves as two different Compose lambdas, picked by the mode that each secondary
 * constructor fixes. In mode 0 it is composable content: with no author selected it shows a
 * calendar for the pager's current page, otherwise a row naming the filtered author with a clear
 * button. In mode 1 it is a subcompose measure step that sizes an image from the parent size and
 * then places text centered horizontally. The nine fields are untyped slots, so each invoke path
 * casts them back in the order its constructor stored them.
 */
package app.ui5

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.actions.ClearFilterAction
import app.imaging.ImageStyle
import app.layout.PlaceAction
import app.media.MediaItem
import app.media.MediaLoader
import app.mediaview.MediaImageContent
import app.cache.relation.ContentWithAuthors
import app.strings.StringResources2
import kotlinx.coroutines.CoroutineScope

/**
 * The slot names fit only loosely; the secondary constructors decide what goes into each slot, and
 * both invoke paths rely on that exact mapping.
 */
class ItemContentLambda private constructor(
    val mode: Int,
    val sharedData: Any?,
    val sharedState: Any?,
    val scope: Any?,
    val onClick: Function1<*, *>,
    val label: Any?,
    val paletteState: Any?,
    val imageSource: Any?,
    val viewModel: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Mode 1 layout: parentSize goes to sharedData, mediaItem to sharedState, mediaLoader to
     * scope, textMetrics to paletteState, modifier to imageSource and imageStyle to viewModel.
     */
    constructor(
        parentSize: IntSize?,
        mediaItem: MediaItem,
        mediaLoader: MediaLoader,
        onClick: Function1<*, *>,
        label: String,
        textMetrics: h2.c_2,
        modifier: Modifier,
        imageStyle: ImageStyle
    ) : this(1, parentSize, mediaItem, mediaLoader, onClick, label, textMetrics, modifier, imageStyle)

    /**
     * Mode 0 content: pickerState is stored in label, viewState in paletteState and
     * authorsForPicker in imageSource, while the other arguments keep matching slots.
     */
    constructor(
        authorId: Long?,
        pagerState: PagerState,
        scope: CoroutineScope,
        pickerState: MutableState<*>,
        authorsForPicker: List<ContentWithAuthors>?,
        viewState: MutableState<ActivityDetailViewState>,
        onClick: Function1<*, *>,
        viewModel: ActivityDetailViewModel
    ) : this(0, authorId, pagerState, scope, onClick, pickerState, viewState, authorsForPicker, viewModel)

    /**
     * Any mode other than 0 runs the layout path; the two arguments are a composer and changed
     * flags in mode 0, and a measure scope and constraints in mode 1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> invokeMode0(p1, p2)
        else -> invokeMode1(p1, p2)
    }

    private fun invokeMode0(composer: Any?, changedFlags: Any?): Any {

                 // The casts mirror the mode-0 constructor; storing a different type in a slot
                 // fails here with a ClassCastException.
                 val authorId = this.sharedData as Long?
                    val animatedValue = this.sharedState as PagerState
                    val dateSheetScope = this.scope as CoroutineScope
                    val pickerState = this.label as MutableState<*>
                    val authorsForPicker = this.imageSource as List<ContentWithAuthors>?
                    val context = this.paletteState as State<ActivityDetailViewState>
                    val viewModel = this.viewModel as ActivityDetailViewModel
                    val stateSaver = composer as Composer
                    val changed = changedFlags as Int
                    // When the flags allow skipping and nothing changed, the previous output is
                    // kept through skipToGroupEnd.
                    if (stateSaver.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A null authorId means no author filter is active, so the calendar is shown
                    // instead of the filter row.
                    if (authorId == null) {
                        stateSaver.startReplaceGroup(-1798032564)
                        val day = animatedValue.currentPage
                        val dayContents = context.value.comments
                        // The scroll action is rebuilt only when the coroutine scope instance or
                        // the pager state changes, so the calendar keeps a stable callback across
                        // recompositions.
                        val loadedDates = stateSaver.cache(
                            stateSaver.changedInstance(dateSheetScope) or stateSaver.changed(animatedValue)
                        ) { ScrollToPageAction(dateSheetScope, animatedValue, 0) }
                        val dismissCalendar = stateSaver.cache(stateSaver.changed(pickerState)) { DismissAction(pickerState, 4) }
                        dateCalendar(
                            day,
                            dayContents,
                            loadedDates,
                            dismissCalendar,
                            null,
                            stateSaver,
                            0
                        )
                        stateSaver.endReplaceGroup()
                    } else {
                        stateSaver.startReplaceGroup(-1797587776)
                        // Nickname of the author in the first content that lists this author
                        val contentCount = authorsForPicker
                            ?.firstOrNull { content -> content.authors.any { it.contributor.id == authorId } }
                            ?.authors
                            ?.firstOrNull { it.contributor.id == authorId }
                            ?.user
                            ?.nickname
                        // Row with the author label and a clear button
                        val rowModifier = h0.b_2.y(h0.F0_2.d(Modifier, 1.0f), 12, 8)
                        val rowPolicy = h0.A0_2.a(h0.k.a, h1.c_2.B, stateSaver, 48)
                        val hashCode = stateSaver.compositeKeyHashCode.hashCode()
                        val localMap = stateSaver.currentCompositionLocalMap
                        val materialized = h1.a_2.c(stateSaver, rowModifier)
                        val factory = J1.g.b
                        // On first composition the row node is created from the factory; on
                        // recomposition the existing node is reused. Everything up to endNode
                        // belongs to this node, so the label text and clear button become its
                        // children.
                        stateSaver.startReusableNode()
                        if (stateSaver.inserting) {
                            stateSaver.createNode(factory)
                        } else {
                            stateSaver.useNode()
                        }
                        Q0.q_2.J(stateSaver, rowPolicy, J1.g.f)
                        Q0.q_2.J(stateSaver, localMap, J1.g.e)
                        Q0.q_2.J(stateSaver, hashCode, J1.g.g)
                        Q0.q_2.F(stateSaver, J1.g.h)
                        Q0.q_2.J(stateSaver, materialized, J1.g.d)
                        // The text is the localized label, the separator and the nickname; if no
                        // content lists the author, orEmpty leaves only the label and separator.
                        val drawerScope = androidx.datastore.preferences.protobuf.i0_2.x(
                            StringResources2.authorFilterLabel.value,
                            stateSaver
                        ) + "：" + contentCount.orEmpty()
                        val textStyle = (stateSaver.consume(M0.c7_2.a) as M0.b7_2).k
                        M0.E6.b(
                            drawerScope, h0.j0_2(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            textStyle, stateSaver, 0, 0, 131068
                        )
                        val onClick = this.onClick
                        // The clear action is rebuilt only when onClick or the view model instance
                        // changes.
                        val dismissAuthor = stateSaver.cache(
                            stateSaver.changed(onClick) or stateSaver.changedInstance(viewModel)
                        ) { ClearFilterAction(21, onClick, viewModel) }
                        M0.r4_2.l(dismissAuthor, null, false, null, null, clearFilterIcon, stateSaver, 1572864, 62)
                        stateSaver.endNode()
                        stateSaver.endReplaceGroup()
                    }
                    } else {
                        stateSaver.skipToGroupEnd()
                    }
                    return Unit
    }

    /**
     * The image is subcomposed first only to decide its size; then the text content, which
     * receives that size, is measured and placed.
     */
    private fun invokeMode1(density: Any?, constraintsValue: Any?): Any {

                val parentSize = this.sharedData as IntSize?
                    val mediaItem = this.sharedState as MediaItem
                    val mediaLoader = this.scope as MediaLoader
                    val content = this.label as String
                    val textMetrics = this.paletteState as h2.c_2
                    val modifier = this.imageSource as Modifier
                    val imageStyle = this.viewModel as ImageStyle
                    val measureScope = density as SubcomposeMeasureScope
                    val constraints = constraintsValue as Constraints
                    val imageContent = MediaImageContent(mediaItem, mediaLoader, onClick, 3)
                    // With no image measurable, the check below sets both image dimensions to 0.
                    val imageMeasurable = measureScope
                        .subcompose("image", a1.d_2(imageContent, true, -1374405955))
                        .getOrNull(0)
                    val imageWidth: Int
                    val imageHeight: Int
                    // The dimensions come from parentSize, not from the measured image, and need
                    // both a measurable and a known parent size.
                    if (imageMeasurable?.measure(constraints) != null && parentSize != null) {
                        // Scale the image down to at most 80% of the available width
                        val maxChildWidth = (constraints.maxWidth * 0.8f).toInt()
                        val widthPx = parentSize.width
                        // Example: maxWidth 1000 gives a cap of 800; a 1600×900 parent scales by
                        // 0.5 to 800×450, while a 600×400 parent keeps factor 1.0 and stays
                        // 600×400.
                        val compositionCount = if (widthPx > maxChildWidth) maxChildWidth.toFloat() / widthPx else 1.0f
                        imageHeight = (parentSize.height * compositionCount).toInt()
                        imageWidth = (widthPx * compositionCount).toInt()
                    } else {
                        imageWidth = 0
                        imageHeight = 0
                    }
                    // The computed image size is handed to the text content, which is the only
                    // child that gets placed.
                    val textContent = M0.G3_2(
                        parentSize, content, textMetrics, modifier, imageStyle, imageWidth, imageHeight,
                        mediaItem, mediaLoader
                    )
                    val textPlaceable = measureScope
                        .subcompose("text", a1.d_2(textContent, true, -982398240))
                        .get(0)
                        .measure(constraints)
                    // Centers the text: maxWidth 1000 and text width 600 give an offset of 200;
                    // the layout takes the full maxWidth and the text's height.
                    val offsetX = (constraints.maxWidth - textPlaceable.width) / 2
                    return measureScope.layout(
                        constraints.maxWidth,
                        textPlaceable.height,
                        emptyMap(),
                        PlaceAction(offsetX, 4, textPlaceable)
                    )
    }
}
