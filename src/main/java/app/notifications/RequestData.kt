/*
 * Holds one function object whose invoke runs one of six unrelated bodies, chosen by kind: filling
 * a lazy list, adding credential request parameters, adding bucket-object request parameters,
 * drawing a rotating progress arc with its arrow, writing per-character text bounds into a float
 * array, or drawing a path under a temporary translation. The constructors only store kind, one
 * Long and three captured values, and invoke casts those captures and its receiver to the types
 * the chosen branch expects. The caller must pair each kind with matching captures and receiver,
 * or a cast fails. The kind 4 branch also advances two shared Ref cells, so repeated calls append
 * to one array in sequence.
 */
package app.notifications

import android.text.Layout
import app.animation.AnimationSpec
import app.async.PluginInitLambda
import app.async.ItemLambda
import app.config.AppSettings
import app.config.SerialModules
import app.content2.ParametersBuilder
import app.crop.MutableState
import app.crop.StateHolder
import app.draw.DrawScope
import app.draw.StrokeStyle
import app.editor.CursorOffsetTracker
import app.geometry.Rect
import app.canvas.CanvasMatrix
import app.layer.LayerScope
import app.lazy.layout.LazyListScope
import app.nav.NavHelper
import app.paint.Brush
import app.paint.ColorFilter
import app.paint.Path
import app.state.DebugFlags
import app.storage.FileStore
import app.storage.MemoryStore
import app.text.TextLayoutInfo
import app.text.TextOffset
import app.text.TextRangeUtils
import app.ui.feed.Animator2
import app.ui.feed.ArcParams
import app.ui.feed.IndicatorDefaults
import app.ui2.HashCombiner
import app.util3.TextChecks
import app.util5.ResponseChecks
import java.io.Serializable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Acts as a one-argument function that ignores its result type and always returns Unit; the stored
 * fields are read only inside invoke.
 */
class RequestData : Function1<Any?, Any?> {

    /**
     * Meaning depends on kind: a list item id for 0, a user id for 1, an expiry for 2, a colour
     * value for 3, a selection range for 4 and an alpha for the last branch.
     */
    val primaryLong: Long
    /**
     * Untyped captures, cast per branch in invoke; a mismatch with kind surfaces there as a
     * ClassCastException.
     */
    val capturedA: Any?
    val capturedB: Any?
    val capturedC: Any?

    // selects which lambda body runs
    val kind: Int

    /**
     * Stores kind as given, so the caller picks the branch; accepts only Serializable captures.
     */
    constructor(
        primaryLong: Long,
        capturedA: Serializable?,
        capturedB: Serializable?,
        capturedC: Serializable?,
        kind: Int
    ) {
        this.kind = kind
        this.primaryLong = primaryLong
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
    }

    /**
     * Same fields as the Serializable constructor with a different argument order, and any object
     * may be captured.
     */
    constructor(
        capturedA: Any?,
        capturedB: Any?,
        primaryLong: Long,
        capturedC: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.primaryLong = primaryLong
        this.capturedC = capturedC
    }

    /**
     * Fixes kind to 2, the bucket branch: a0 is the bucket name, a1 and a2 the optional objects,
     * and l the expiry.
     */
    constructor(
        a0: String,
        a1: MemoryStore?,
        a2: FileStore?,
        l: Long
    ) {
        kind = 2
        capturedA = a0
        capturedB = a1
        capturedC = a2
        primaryLong = l
    }


    /**
     * The receiver type depends on kind: LazyListScope, ParametersBuilder, DrawScope,
     * TextLayoutInfo or LayerScope.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {

            // Lazy list content
            0 -> {
                val list = capturedA as List<Int>
                val adapter = capturedB as NavHelper
                val pager = capturedC as MutableState<MessageCounters>
                val scope = receiver as LazyListScope

                val keyFn = PluginInitLambda(5)
                // Emits one entry per element of list, so an empty list adds none and only the
                // fixed items below remain.
                scope.items(
                    list.size,
                    ItemLambda(13, keyFn, list),
                    ListItemAccessor(list, 12),
                    AnimationSpec(
                        ListItemContent(
                            items = list,
                            nav = adapter,
                            id = primaryLong
                        ),
                        composable = true,
                        id = 802480018
                    )
                )

                // Three fixed items follow in the order g, h, f of the pager's current value,
                // tagged 0, 1 and 2; the value is read when invoke runs, not later.
                scope.item(
                    content = AnimationSpec(NoticeListItem(adapter, pager.value.g, 0), composable = true, id = 339279197)
                )
                scope.item(
                    content = AnimationSpec(NoticeListItem(adapter, pager.value.h, 1), composable = true, id = -748462892)
                )
                scope.item(
                    content = AnimationSpec(NoticeListItem(adapter, pager.value.f, 2), composable = true, id = 1077172885)
                )

                // This extra item exists only while the global debug flag is set at the time the
                // list is built.
                if (DebugFlags.enabled) {
                    scope.item(
                        content = AnimationSpec(
                            ScreenContentLambda(adapter, 0),
                            composable = true,
                            id = 157398520
                        )
                    )
                }

                // Added unconditionally, so it is always the last item.
                scope.item(content = CommentComposablesKt.singletonLambda11)
            }

            // Request parameters with the user's credentials
            1 -> {
                val token = capturedA as String
                val clientVersion = capturedB as String
                val deviceId = capturedC as String
                val pb = receiver as ParametersBuilder

                // The user id is sent as its decimal text, e.g. 42L becomes "42".
                pb.put("userId", primaryLong.toString())
                pb.put("token", token)
                // appId comes from global settings, not from the captured values.
                pb.put("appId", AppSettings.appId)
                pb.put("clientVersion", clientVersion)
                pb.put("deviceId", deviceId)
            }

            // Request parameters for a bucket object
            2 -> {
                val bucketName = capturedA as String
                val uuidObject = capturedB as MemoryStore?
                val objectName = capturedC as FileStore?
                val pb = receiver as ParametersBuilder

                pb.put("bucketName", bucketName)
                // Each optional object is added only when non-null, encoded as a string with its
                // own companion serializer through SerialModules.json.
                uuidObject?.let { pb.put("uuidObject", SerialModules.json.kdk_bitmapToString(MemoryStore.Companion.serializer(), it)) }
                objectName?.let { pb.put("objectName", SerialModules.json.kdk_bitmapToString(FileStore.Companion.serializer(), it)) }
                // expires is always present, as the decimal text of primaryLong.
                pb.put("expires", primaryLong.toString())
            }

            // Arc and arrow of the progress indicator, rotated around the center
            3 -> {
                val animation = capturedA as Animator2
                val alphaState = capturedB as StateHolder<*>
                val color = primaryLong
                val brush = capturedC as Brush

                val scope = receiver as DrawScope

                // Progress is elapsed time over duration, so 0 is the start of one cycle.
                val progress = animation.progress() / animation.timing.duration()

                // headProgress stays 0 until progress passes 0.4 and reaches 1 at progress 1, e.g.
                // progress 0.7 gives 0.3 × 5/3 = 0.5.
                val rawHeadProgress = minOf(1f, progress) - 0.4f
                val headProgress = rawHeadProgress.coerceAtLeast(0f) * 5 / 3

                // tailProgress is clamped to 0..2, and maxSweep = t − t²/4 rises from 0 at t=0 to
                // 1 at t=2; for progress up to 1 it is 0.
                val rawTailProgress = abs(progress) - 1f
                val tailProgress = rawTailProgress.coerceAtLeast(0f).coerceAtMost(2f)
                val maxSweep = tailProgress - tailProgress.pow(2) / 4

                // Worked case at progress 0.7: startFraction = (0.5×0.4 − 0.25 + 0) × 0.5 =
                // −0.025, startAngle = −9, endAngle = (0.4 − 0.025) × 360 = 135.
                val startFraction = (headProgress * 0.4f + -0.25f + maxSweep) * 0.5f
                val startAngle = startFraction * 360f
                val endAngle = (headProgress * 0.8f + startFraction) * 360f

                val arcParams = ArcParams(
                    originFraction = startFraction,
                    angleOffset = startAngle,
                    maxSweepAngle = endAngle,
                    minAlpha = minOf(1f, headProgress)
                )

                // The state must hold a Number, which is read as a Float alpha.
                val alpha = (alphaState.value as Number).toFloat()
                val center = scope.s0()
                val drawContext = scope.drawContext()
                // The value kept here is handed back in the finally block, so the saved drawing
                // state is restored even if drawing throws.
                val previousSize = drawContext.G()
                drawContext.C().e()

                try {
                    (drawContext.b as CanvasMatrix).s(center, startFraction)

                    // The radius is half of the d default converted by e0, plus the converted c
                    // width.
                    val strokeWidthPx = scope.e0(IndicatorDefaults.c)
                    val effectiveRadius =
                        scope.e0(IndicatorDefaults.d) / 2 + strokeWidthPx

                    // mid packs x in its high 32 bits and y in its low 32 bits as float bits; area
                    // is a square of side 2 × effectiveRadius centred on that point.
                    val mid = ResponseChecks.x(scope.d())
                    val area = Rect(
                        Float.fromBits((mid ushr 32).toInt()) - effectiveRadius,
                        Float.fromBits((mid and 0xFFFFFFFFL).toInt()) - effectiveRadius,
                        Float.fromBits((mid ushr 32).toInt()) + effectiveRadius,
                        Float.fromBits((mid and 0xFFFFFFFFL).toInt()) + effectiveRadius
                    )

                    // The sweep is passed as endAngle − startAngle, e.g. 135 − (−9) = 144 degrees.
                    scope.g0(
                        color,
                        startAngle,
                        endAngle - startAngle,
                        area.h(),
                        area.f(),
                        alpha,
                        StrokeStyle(
                            width = scope.e0(IndicatorDefaults.d),
                            cap = 2
                        )
                    )

                    // The arrow is drawn after the arc, inside the same rotation, with the same
                    // area, colour, alpha and arcParams.
                    IndicatorDefaults.c(scope, brush, area, color, alpha, arcParams)

                } finally {
                    HashCombiner.w(drawContext, previousSize)
                }
            }

            // Per-character bounds (left, top, right, bottom) written into the array
            4 -> {
                val array     = capturedA as FloatArray
                val arrayStart  = capturedB as Ref.IntRef
                val sumOfDeltas = capturedC as Ref.FloatRef
                val self = receiver as TextLayoutInfo

                val offsetStart = self.b
                val layout = self.a
                val middleOffset = self.c
                val selection = primaryLong
                // Clamps the selection to the layout's own range: with self.b=10, self.c=30 and a
                // selection of 5..40, the ends become 10 and 30.
                val rtlStart = if (offsetStart > TextOffset.g(selection)) self.b
                else TextOffset.g(selection)

                val rtlEnd = if (middleOffset >= TextOffset.f(selection)) TextOffset.f(selection)
                else middleOffset

                // Both clamped ends pass through self.d before being combined into the range that
                // is measured.
                val transformed = TextRangeUtils.b(
                    self.d(rtlStart),
                    self.d(rtlEnd)
                )

                // Writing starts where the previous call stopped, taken from the shared arrayStart
                // cell.
                var nextPos = arrayStart.element
                val textLayout = layout.d
                val startOffset = TextOffset.g(transformed)
                val endOffset = TextOffset.f(transformed)

                val text: Layout = textLayout.f
                val textLength = text.text.length

                // Each violated precondition is reported through TextChecks.a with its message;
                // the checks run before any array write.
                if (startOffset < 0) TextChecks.a("startOffset must be > 0")
                if (startOffset >= textLength) TextChecks.a("startOffset must be less than text length")
                if (endOffset <= startOffset) TextChecks.a("endOffset must be greater than startOffset")
                if (endOffset > textLength) TextChecks.a("endOffset must be smaller or equal to text length")

                // Four floats per character, e.g. offsets 3 to 7 need 16 free slots after nextPos.
                val arrayCapacity = (endOffset - startOffset) * 4
                if (array.size - nextPos < arrayCapacity) {
                    TextChecks.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4")
                }

                // The end offset is exclusive, so the last line is the one holding endOffset − 1.
                val startLine = text.getLineForOffset(startOffset)
                val endLine = text.getLineForOffset(endOffset - 1)

                val cursorTracker = CursorOffsetTracker(textLayout)

                // Each line handles only the part of the range that lies on it, between max of the
                // starts and min of the ends.
                for (line in startLine..endLine) {
                    val lineStart = text.getLineStart(line)
                    val lineEnd = textLayout.f(line)
                    val segmentStart = max(startOffset, lineStart)
                    val segmentEnd = min(endOffset, lineEnd)
                    val top = textLayout.g(line)
                    val bottom = textLayout.e(line)
                    // True when getParagraphDirection returns 1, which is
                    // Layout.DIR_LEFT_TO_RIGHT.
                    val isStartRtl = text.getParagraphDirection(line) == 1
                    for (index in segmentStart until segmentEnd) {
                        val isRight = text.isRtlCharAt(index)
                        val left: Float
                        val right: Float
                        // For a right-to-left character the bound at index gives right and the one
                        // at index + 1 gives left, otherwise the reverse; mayCrossLine is true
                        // exactly when the line flag and the character's direction differ.
                        if (isStartRtl && !isRight) {
                            left = cursorTracker.a(
                                index,
                                isAfterGlyph = false,
                                usePrimaryDirection = false,
                                mayCrossLine = true
                            )

                            right = cursorTracker.a(
                                index + 1,
                                isAfterGlyph = true,
                                usePrimaryDirection = true,
                                mayCrossLine = true
                            )

                        } else if (isStartRtl && isRight) {
                            right = cursorTracker.a(
                                index,
                                isAfterGlyph = false,
                                usePrimaryDirection = false,
                                mayCrossLine = false
                            )

                            left = cursorTracker.a(
                                index + 1,
                                isAfterGlyph = true,
                                usePrimaryDirection = true,
                                mayCrossLine = false
                            )

                        } else if (!isStartRtl && isRight) {
                            right = cursorTracker.a(
                                index,
                                isAfterGlyph = false,
                                usePrimaryDirection = false,
                                mayCrossLine = true
                            )

                            left = cursorTracker.a(
                                index + 1,
                                isAfterGlyph = true,
                                usePrimaryDirection = true,
                                mayCrossLine = true
                            )

                        } else {
                            left = cursorTracker.a(
                                index,
                                isAfterGlyph = false,
                                usePrimaryDirection = false,
                                mayCrossLine = false
                            )

                            right = cursorTracker.a(
                                index + 1,
                                isAfterGlyph = true,
                                usePrimaryDirection = true,
                                mayCrossLine = false
                            )
                        }

                        // Each character occupies four consecutive slots in the order left, top,
                        // right, bottom.
                        array[nextPos] = left
                        array[nextPos + 1] = top
                        array[nextPos + 2] = right
                        array[nextPos + 3] = bottom

                        nextPos += 4
                    }
                }

                // shift the written tops and bottoms by the accumulated height
                val processedBound = arrayStart.element + TextOffset.e(transformed) * 4
                // Adds the accumulated offset to every written top and bottom, e.g. a top of 4
                // with a sum of 120 becomes 124; lefts and rights are unchanged.
                for (i in arrayStart.element until processedBound step 4) {
                    array[i + 1] += sumOfDeltas.element
                    array[i + 3] += sumOfDeltas.element
                }
                // The next call begins after this span, and the offset grows by layout.b() so
                // later spans are shifted further.
                arrayStart.element = processedBound
                sumOfDeltas.element += layout.b()
            }

            // Draws translated by the container offset
            else -> {
                val containerOffset = capturedA as Rect
                val placeholderOffset = capturedB as Ref.ObjectRef<*>
                val alpha0 = primaryLong
                val tint = capturedC as ColorFilter

                val layer = receiver as LayerScope

                layer.a()

                val left = containerOffset.a
                val top = containerOffset.b
                val canvasScope = layer.a
                (canvasScope.b.b as CanvasMatrix).w(left, top)
                // The translation by (left, top) is undone in finally even if drawing throws, so
                // later drawing on the same canvas is not offset.
                try {
                    // The ObjectRef must hold a Path when this runs, and the Long alpha0 is passed
                    // as the alpha.
                    layer.A0(
                        path = placeholderOffset.element as Path,
                        color = tint,
                        alpha = alpha0
                    )
                } finally {
                    (canvasScope.b.b as CanvasMatrix).w(-left, -top)
                }
            }
        }
        // Every branch returns Unit, since only side effects matter.
        return Unit
    }
}
