/*
 * Gathers unrelated helpers in the companion of an abstract class: leaf collection over node
 * trees, a drag offset computed from text layout and coordinates, Content-Length and argument
 * checks, and a lazily built and cached fullscreen icon. It also covers timestamp preferences,
 * where runSuspended records the current epoch second under a key and isExpired later measures
 * against it. The rest are a reader over the first buffer segment and path rewriting through
 * document edit operations. Companion vars are shared static state, and subclasses supply the
 * three abstract members.
 */
package app.util2

import android.text.InputFilter
import api.ValidationPatterns
import app.async.FeedItem
import app.async.ItemState
import app.buffer.BufferedSource
import app.chat.bubble.FeedState
import app.clipboard.Logger
import app.color.ColorTokens
import app.color.SolidColor
import app.config.AppSettings
import app.content2.HttpMethod
import app.file.FileOps
import app.filepath.stringToPath
import app.flow.FlowHandle
import app.flow.transform.TransformKey
import app.icon.IconBuilder
import app.icon.IconVector
import app.layout.Axis
import app.log.LogWriter
import app.nav.NavEntry
import app.node.Boxed
import app.node.Branch
import app.node.Empty
import app.node.Leaf
import app.node.Node
import app.node.Parent
import app.node.Wrapper
import app.pack.PackedIndex
import app.pack.PackedMath
import app.path.PathBuilder
import app.pathutil.pathOf
import app.prefs.PreferenceEdits
import app.request.IllegalRequestException
import app.util3.TimeFormatter
import document.model.Affinity
import document.model.EditOperation
import document.model.InsertNodeOperation
import document.model.MergeNodeOperation
import document.model.MoveNodeOperation
import document.model.PathAffinity
import document.model.Path2
import document.model.RemoveNodeOperation
import document.model.SplitNodeOperation
import kotlinx.coroutines.flow.first
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Holds no instance state; every helper lives in the companion.
 */
abstract class GeneralUtils {

    companion object {
        /**
         * A zero or negative receiver is passed to Logger.requirementFailed before widening, while
         * a positive 5 simply becomes 5L.
         */
        fun Int.toSpanLong(): Long {
            if (this <= 0) {
                Logger.requirementFailed("The span value should be higher than 0")
            }
            return this.toLong()
        }

        @Volatile
        var defaultRandom: SharedInstance? = null

        var primaryIcon: IconVector? = null

        var secondaryIcon: IconVector? = null

        var enabled: Boolean = false

        var active: Boolean = false

        fun flushLog(tag: String, message: String) {
            LogWriter.getInstance().flush()
        }

        /**
         * Renders the stack trace into a StringWriter through a PrintWriter, and any Throwable
         * raised while doing so is caught here.
         */
        fun logThrowable(throwable: Throwable) {
            try {
                val sw = StringWriter()
                throwable.printStackTrace(PrintWriter(sw))
                sw.toString()
            } catch (err: Throwable) {
                // no-op
            }
        }

        /**
         * Stops at the first character that has code 128 or more or is a letter: "a1" returns true
         * at 'a', while "12-_" and an empty string return false.
         */
        fun String.containsLetterOrNonAscii(): Boolean {
            for (char in this) {
                if (char.code >= 128 || char.isLetter()) return true
            }
            return false
        }


        /**
         * Walks depth first and adds each Leaf value to out in visiting order; Empty adds nothing,
         * and any unlisted Node subtype throws IllegalRequestException. For Parent(first = Leaf a,
         * rest = [Branch[Leaf b, Empty], Leaf c]), out receives a, b, c.
         */
        fun collectLeaves(out: FlowHandle, node: Node) {

            when (node) {

                is Leaf -> out.add(node.value)

                is Branch -> {

                    for (child in node.children) {

                        collectLeaves(out, child)

                    }

                }

                is Empty -> Unit

                is Wrapper -> collectLeaves(out, node.inner)

                is Parent -> {

                    collectLeaves(out, node.first)

                    val list = node.rest

                    for (i in list.indices) {

                        val child = list[i]

                        collectLeaves(out, child)

                    }

                }

                is Boxed -> {

                    collectLeaves(out, node.content)

                }

                else -> throw IllegalRequestException()

            }

        }

        /**
         * Returns a Long with the x float's raw bits in the high 32 bits and the y float's in the
         * low 32. Every early exit returns the constant 9205357640488583168L: a matching drag
         * position, empty text, a null axis, a null layout result, or an x too far outside the
         * line.
         */
        fun calculateSelectionOffset(
            block: FeedItem,
            state: FeedState,
            layoutItem: ItemState,
            mouseRelative: Long
        ): Long {

            val position = state.dragPosition()

            // The mask clears bit 63 and bit 31 before comparing, so the sign bit of either half
            // does not affect the match.
            if ((position and 0x7fffffff7fffffffL) == 9205357640488583168L ||
                block.currentValue().text.isEmpty()
            ) return 9205357640488583168L

            val packedRange = block.currentValue().selection

            val alignment = state.axis() ?: return 9205357640488583168L

            // LEFT and CENTER read the high 32 bits of the packed selection and RIGHT reads the
            // low 32; packed 0x0000000500000009 gives 5 or 9.
            val blockIndex = when (alignment) {

                Axis.LEFT -> (packedRange shr 32).toInt()

                Axis.CENTER -> (packedRange shr 32).toInt()

                Axis.RIGHT -> (packedRange and 0xffffffffL).toInt()

            }

            val layoutResult = layoutItem.layoutResult() ?: return 9205357640488583168L

            val layoutBounds = layoutResult.paragraphs

            // Only the x half of the drag position is used, and y comes from the line's center
            // below.
            val frameX = Float.fromBits((position shr 32).toInt())

            val line = layoutBounds.lineForOffset(blockIndex)

            val viewportLeft = layoutResult.lineLeft(line)

            // min and max order the bounds because coerceIn throws IllegalArgumentException when
            // its lower bound exceeds its upper one.
            val viewportRight = layoutResult.lineRight(line)

            // Clamp the x position to the horizontal bounds of the line
            val viewportClampedX =
                frameX.coerceIn(min(viewportLeft, viewportRight), max(viewportLeft, viewportRight))

            // A zero mouseRelative skips this check. Otherwise its high 32 bits are read as a
            // plain Int and halved with integer division: with 40 there, a line spanning 0..100
            // and frameX 130, the gap of 30 exceeds 20 and the constant is returned.
            if (mouseRelative != 0L &&
                abs(frameX - viewportClampedX) > (mouseRelative shr 32).toInt() / 2
            ) {

                return 9205357640488583168L

            }

            // With lineTop 10 and lineBottom 30, the center is (30 - 10) / 2 + 10 = 20.
            val blockTop = layoutBounds.lineTop(line)

            // Vertical center of the line
            val blockCenter = (layoutBounds.lineBottom(line) - blockTop) / 2 + blockTop

            // The low half is masked because toLong sign-extends, so a negative center would
            // otherwise overwrite the x bits.
            var offset = (viewportClampedX.toRawBits().toLong()).shl(32) or
                (blockCenter.toRawBits().toLong() and 0xFFFFFFFFL)

            // The shift by PackedIndex.positionOf runs before the conversion into
            // containerCoordinates. Each step is skipped on its own when the coordinates it needs
            // are null or detached.
            val node = layoutItem.coordinates()
                ?.takeIf { it.isAttached() }

            if (node != null) {
                offset = PackedMath.offsetBy(offset, PackedIndex.positionOf(node))
            }

            val offsetNode = layoutItem.coordinates()
                ?.takeIf { it.isAttached() }

            if (offsetNode != null) {
                val target = layoutItem.containerCoordinates.value
                    ?.takeIf { it.isAttached() }
                if (target != null) {
                    offset = target.localPositionOf(offsetNode, offset)
                }
            }

            return offset

        }

        /**
         * Validates whether the actual number of received bytes matches the expected Content-Length.
         * If the expected length is missing or negative, or if the HTTP method is HEAD,
         * the check is skipped.
         *
         * @param expectedLengthHeader The expected Content-Length, or null if missing.
         * @param actualBytes The actual number of bytes received.
         * @param method The HTTP method used for the request.
         * @throws IllegalStateException If the actual length does not match the expected length.
         */
        fun checkContentLength(
            expectedLengthHeader: Long?,
            actualBytes: Long,
            method: HttpMethod
        ) {
            // HEAD requests are not validated
            if (method == HttpMethod.HEAD) return

            val contentLength = expectedLengthHeader ?: return
            // A value of 0 is compared like any other, so 0 expected with 5 received fails.
            if (contentLength >= 0L) {
                if (contentLength != actualBytes) {
                    error("Content-Length mismatch: expected $contentLength bytes, but received $actualBytes bytes")
                }
            }
        }

        /**
         * Zero passes; requireNonNegative(-1, "count") throws "count (-1) must be >= 0".
         */
        fun requireNonNegative(value: Long, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        /**
         * Takes the first match of extensionRegex and drops its first character, and returns an
         * empty string when nothing matches.
         */
        fun getPathSuffix(filePath: String): String {
            val regex: Regex = ValidationPatterns.extensionRegex
            return regex.find(filePath)?.value?.drop(1) ?: ""
        }

        var fullscreenIcon: IconVector? = null

        /**
         * Returns the cached vector when set; otherwise it builds one and stores it through also.
         * Setting fullscreenIcon to null makes the next call rebuild.
         */
        fun getFullscreenIcon(): IconVector {
            val cached = fullscreenIcon
            if (cached != null) return cached

            return IconBuilder(
                "Filled.Fullscreen",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                autoMirror = false
            ).apply {
                val fill = SolidColor(ColorTokens.fillColor)
                // Four closed subpaths, each an L-shaped bracket two units thick with five-unit
                // arms, with outer corners at (5,19), (5,5), (19,19) and (19,5).
                val path = PathBuilder(12, false).apply {
                    moveTo(7f, 14f)
                    lineTo(5f, 14f)
                    verticalLineToRelative(5f)
                    horizontalLineToRelative(5f)
                    verticalLineToRelative(-2f)
                    lineTo(7f, 17f)
                    verticalLineToRelative(-3f)
                    close()
                    moveTo(5f, 10f)
                    horizontalLineToRelative(2f)
                    lineTo(7f, 7f)
                    horizontalLineToRelative(3f)
                    lineTo(10f, 5f)
                    lineTo(5f, 5f)
                    verticalLineToRelative(5f)
                    close()
                    moveTo(17f, 17f)
                    horizontalLineToRelative(-3f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(5f)
                    verticalLineToRelative(-5f)
                    horizontalLineToRelative(-2f)
                    verticalLineToRelative(3f)
                    close()
                    moveTo(14f, 5f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(3f)
                    horizontalLineToRelative(2f)
                    lineTo(19f, 5f)
                    horizontalLineToRelative(-5f)
                    close()
                }
                IconBuilder.addPath(this, path.nodes, fill, 1.0f, 2, 1.0f)
            }.build().also {
                fullscreenIcon = it
            }
        }

        /**
         * Reads the first emission of the data store and treats a missing value as 0. With stored
         * 1000, now 1700 and seconds 600, the result is 700 > 600, which is true, while seconds
         * 700 gives false. A stored non-Long makes the cast throw ClassCastException.
         */
        suspend fun GeneralUtils.isExpired(transformKey: TransformKey, seconds: Long): Boolean {
            val lastSuccessful =
                AppSettings.dataStore().data.first().get(transformKey) as Long? ?: 0L

            val now = TimeFormatter.currentEpochSecond()

            return now - lastSuccessful > seconds
        }

        fun String.isAbsolutePath(): Boolean {
            return startsWith("/", false) || startsWith("file://", false)
        }

        /**
         * Returns Nothing, so callers can write value ?: throwMissingSavedState(key) and keep a
         * non-null type.
         */
        fun throwMissingSavedState(key: String): Nothing {
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. " +
                    "It may be missing, null, or not of the expected type. " +
                    "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        }

        /**
         * Stores the current epoch second under transformKey, which resets the baseline that
         * isExpired compares against.
         */
        suspend fun runSuspended(transformKey: TransformKey) {
            PreferenceEdits.edit(AppSettings.dataStore()) { prefs ->
                prefs[transformKey] = TimeFormatter.currentEpochSecond()
            }
        }

        /**
         * Drops null, disabled and hidden entries before predicate sees the keys, and Map.filter
         * keeps the map's iteration order.
         */
        fun Map<String, NavEntry?>.filterKeysWhere(predicate: (String) -> Boolean): ArrayList<String> =
            filter { it.value?.let { v -> !v.isDisabled && !v.isHidden } ?: false }
                .keys
                .filterTo(ArrayList(), predicate)

        /**
         * NaN or a factor of 1 or more leaves color unchanged, so alpha only shrinks: alpha 0.8
         * with factor 0.5 becomes 0.4.
         */
        fun scaleColorAlpha(color: Long, factor: Float): Long = when {
            factor.isNaN() || factor >= 1f -> color
            else -> ColorTokens.copyWithAlpha(
                color,
                ColorTokens.alphaOf(color) * factor,
            )
        }

        /**
         * Wraps the first segment of the buffer in a [ByteBuffer], passes it to [block]
         * and then skips the bytes that [block] consumed.
         */
        fun BufferedSource.readBufferSegment(block: (Buffer) -> Unit) {
            val realBuffer = buffer

            // Checked first, so head!! is read only from a buffer that is not exhausted.
            if (realBuffer.exhausted()) {
                throw IllegalArgumentException("Buffer is empty")
            }

            // Only the head segment is exposed, so block sees at most limit - pos bytes however
            // much the buffer holds.
            val segment = realBuffer.head!!

            val array = segment.data
            val offset = segment.pos
            val limit = segment.limit

            // Create a ByteBuffer backed by the segment array
            val byteBuffer = ByteBuffer.wrap(array, offset, limit - offset)

            // Call the lambda with our view
            block(byteBuffer)

            // After lambda, consume exactly how much data was read
            val bytesRead = byteBuffer.position() - offset
            if (bytesRead == 0) return
            // A negative count arises only when block moves the position below offset.
            if (bytesRead < 0) {
                throw IllegalStateException("Returned negative read bytes count")
            }
            if (bytesRead > segment.size()) {
                throw IllegalStateException("Returned too many bytes")
            }

            // Skip the bytes we've read
            realBuffer.skip(bytesRead.toLong())
        }

        /**
         * Adjusts the indices of state for one edit operation and returns them as a new path. It
         * returns null when a removed path equals state or passes isAncestorOf(state), or when a
         * split at state carries an affinity other than INSIDE or BEFORE. Changes land in counts,
         * a copy of state's indices, at depth a.size - 1 or one below it.
         */
        fun updateDomainCounts(
            state: Path2?,
            operation: EditOperation,
            affinity: Affinity
        ): Path2? {

            // A null or empty state is returned as is, before the operation is examined.
            var counts = state?.takeIf { it.isNotEmpty() }
                ?.toIntArray()
                ?: return state

            when (operation) {
                is InsertNodeOperation -> {
                    /**
                     * If a node is inserted at path a before the node at state,
                     * then the node at state is displaced by one position.
                     */

                    val a = operation.path

                    // Paths failing both checks return an unchanged copy; otherwise, with a of
                    // size 1 and state [3, 0], counts becomes [4, 0].
                    if (
                        a != state &&
                        (
                            !a.isBeforeSibling(state) &&
                                !a.isAncestorOf(state)
                            )
                    ) return pathOf(*counts)

                    counts[a.size - 1]++
                }

                is RemoveNodeOperation -> {
                    val a = operation.path

                    if (
                        a == state ||
                        a.isAncestorOf(state)
                    ) return null

                    // With a of size 1 and state [2, 1], counts becomes [1, 1].
                    if (a.isBeforeSibling(state)) {
                        counts[a.size - 1]--
                    }
                }

                is MergeNodeOperation -> {
                    val a = operation.path
                    val position = operation.position

                    if (
                        a == state ||
                        a.isBeforeSibling(state)
                    ) {
                        counts[a.size - 1]--
                        return pathOf(*counts)
                    }

                    // With state [3, 1], a = [3] and position 4, counts becomes [2, 5]: one lower
                    // at a's depth, with position added one depth down.
                    if (a.isAncestorOf(state)) {
                        counts[a.size - 1]--
                        counts[a.size] += position
                    }
                }

                is SplitNodeOperation -> {
                    val a = operation.path
                    val position = operation.position

                    // A split exactly at state lets affinity decide: INSIDE adds one to the last
                    // index, BEFORE keeps the indices, and any other value returns null.
                    if (a == state) {
                        return when (affinity) {
                            PathAffinity.INSIDE -> {
                                counts[state.size - 1]++
                                pathOf(*counts)
                            }

                            PathAffinity.BEFORE -> pathOf(*counts)
                            else -> null
                        }
                    }

                    if (a.isBeforeSibling(state)) {
                        counts[a.size - 1]++
                        return pathOf(*counts)
                    }

                    if (a.isAncestorOf(state)) {
                        // With state [2, 5], a = [2] and position 3, counts becomes [3, 2]. If
                        // state[a.size] is below position, the unchanged copy is returned at the
                        // end.
                        if (state[a.size] >= position) {
                            counts[a.size - 1]++
                            counts[a.size] -= position
                            return pathOf(*counts)
                        }
                    }
                }

                is MoveNodeOperation -> {
                    val a = operation.path
                    val b = operation.newPath

                    if (a == b) return pathOf(*counts)

                    if (
                        a.isAncestorOf(state) ||
                        a == state
                    ) {
                        // The result is b's indices, lowered at a's depth when the condition below
                        // holds, followed by state's indices below a. For a = [1], b = [3, 0] and
                        // state [1, 2] with the condition met, this gives [2, 0, 2].
                        val indices = b.toIntArray()

                        // 1. Displacement
                        if (
                            a.size < b.size &&
                            a.isBeforeSibling(b)
                        ) {
                            indices[a.size - 1]--
                        }

                        // 2. Change of parent
                        return pathOf(*(indices + state.subList(a.size, state.size)))
                    }

                    // When state is b or lies under it and a is a sibling of b, the index at a's
                    // depth moves down if a.isBeforeSibling(state) and up otherwise.
                    if (
                        a.isSiblingOf(b) &&
                        (
                            b.isAncestorOf(state) ||
                                b == state
                            )
                    ) {
                        if (a.isBeforeSibling(state)) {
                            counts[a.size - 1]--
                        } else {
                            counts[a.size - 1]++
                        }
                        return pathOf(*counts)
                    } else if (
                        b.isBeforeSibling(state) ||
                        b == state ||
                        b.isAncestorOf(state)
                    ) {
                        // The index at a's depth may drop first, and b's depth then rises by one;
                        // when both are the same slot, the two changes cancel.
                        if (a.isBeforeSibling(state)) {
                            counts[a.size - 1]--
                        }
                        counts[b.size - 1]++
                        return pathOf(*counts)
                    }

                    if (a.isBeforeSibling(state)) {
                        if (b == state) {
                            counts[b.size - 1]++
                        }
                        counts[a.size - 1]--
                    }
                }
            }

            return pathOf(*counts)
        }

        // Deletes the file at the given path, ignoring any failure.
        fun deleteFileQuietly(
            filePath: String
        ) {

            // stringToPath failures are caught as well, since the conversion runs inside the try.
            try {

                FileOps.SYSTEM.delete(filePath.stringToPath(), false)

            } catch (e: Throwable) {
                return
            }

        }
    }

    /**
     * These abstract hooks are for subclasses, and none of the companion helpers call them.
     */
    abstract fun filterInputs(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setHovered(value: Boolean)

    abstract fun setPressed(value: Boolean)
}
