/*
 * ActionBridge passes dispatch requests to one ActionQueue it holds, and its companion gathers
 * static helpers. These helpers read Bundle values and send missing keys to
 * GeneralUtils.throwMissingSavedState, do overflow-aware long arithmetic, merge JSON, pack an
 * index and an edge into one Long, and log debug output only when DebugFlags.ready is set. The
 * instance side and the companion share no state. The companion's @JvmField slots are
 * process-wide, and of them only fullscreenExitIcon and mainHandler are filled here, each lazily
 * on first request by getCachedIcon and getMainHandler.
 */
package app.dispatch2

import android.database.SQLException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import app.actions.ActionGroup
import app.async.ItemEdge
import app.buffer.RealBufferSink
import app.buffer.SourceReads
import app.cache.CacheEntry
import app.concurrent.Completer
import app.concurrent.CompleterFuture
import app.concurrent.FutureResolver
import app.concurrent.SettableFuture
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.crop.MutableState
import app.crop.NodeApplier
import app.draw.PathCache
import app.effects.EffectCollector
import app.effects.EffectSource
import app.fontscale.ApiCall
import app.fontscale.SavedApiCall
import app.graphics.ColorTokens
import app.graphics.Dispatch
import app.graphics.PaintCache
import app.graphics.ShaderCache
import app.os.HandlerFactory
import app.paths.PathBuilder
import app.registry.LazyGridMeasuredResult
import app.shared.SharedState
import app.slots.LayoutNode
import app.sqlite.SQLiteConnection
import app.state.DebugFlags
import app.util2.GeneralUtils
import app.util3.LogLevel
import app.util3.Logger
import app.util3.TraceId
import app.vector.VectorBuilder
import app.vector.VectorDefaults
import app.vector.VectorImage
import document.model.Position
import io.ktor.utils.io.readRemaining
import java.math.RoundingMode
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject

class ActionBridge {
    /**
     * The single queue behind this bridge; release clears it and dispatchRequest forwards to it,
     * so both act on the same object for the bridge's lifetime.
     */
    @JvmField
    val delegate = ActionQueue()

    fun release() {
        delegate.clear()
    }
    fun dispatchRequest(
        intent: NodeApplier,
        session: LayoutNode,
        dispatcher: ActionGroup,
        destination: DispatchContext,
    ) {
        // Arguments are forwarded unchanged and in the same order; any validation or scheduling
        // happens inside ActionQueue.execute.
        delegate.execute(intent, session, dispatcher, destination)
    }
    companion object {
        /**
         * Volatile so the lock-free read at the start of getMainHandler sees a fully published
         * Handler written by another thread inside the synchronized block.
         */
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        @JvmField
        var sharedState: SharedState? = null

        @JvmField
        var secondaryIcon: VectorImage? = null

        /**
         * Filled by the first getCachedIcon call and returned as-is by every later call.
         */
        @JvmField
        var fullscreenExitIcon: VectorImage? = null

        @JvmField
        var cacheEntry: CacheEntry? = null

        @JvmField
        var paintCache: PaintCache? = null

        @JvmField
        var shaderCache: ShaderCache? = null

        @JvmField
        var pathCache: PathCache? = null

    @JvmStatic
    fun requireBundle(bundle: Bundle, key: String): Bundle {
        // The Bundle getter yields null both when the key is absent and when it maps to null, so
        // both cases go to throwMissingSavedState.
        return bundle.getBundle(key) ?: GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    fun requireString(bundle: Bundle, key: String): String {
        return bundle.getString(key) ?: GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    fun requireStringArray(bundle: Bundle, key: String): Array<String> {
        return bundle.getStringArray(key) ?: GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    fun requireStringArrayList(bundle: Bundle, key: String): ArrayList<String> {
        return bundle.getStringArrayList(key) ?: GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun requireParcelableList(bundle: Bundle, key: String, kClass: KClass<*>): ArrayList<*> {
        val target = kClass.java
        // From API 34 the typed overload is used, which checks element types against kClass; older
        // releases use the untyped, deprecated overload.
        val value: ArrayList<*>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            bundle.getParcelableArrayList(key, target)
        } else {
            bundle.getParcelableArrayList<Parcelable>(key)
        }
        return value ?: GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    fun requireBoolean(bundle: Bundle, key: String): Boolean {
        val value = bundle.getBoolean(key, false)
        // A primitive getter cannot report absence, so the key is read again with the opposite
        // default. A stored false reads false both times and is returned; an absent key reads
        // false, then true, and goes to throwMissingSavedState.
        if (!value && bundle.getBoolean(key, true)) {
            GeneralUtils.throwMissingSavedState(key)
        }
        return value
    }

    @JvmStatic
    fun requireDouble(bundle: Bundle, key: String): Double {
        // Same two-default probe as requireBoolean: the first read uses MIN_VALUE as a sentinel. A
        // stored MIN_VALUE also reads back as itself under the MAX_VALUE default and is returned;
        // only an absent key returns both defaults and fails.
        val value = bundle.getDouble(key, Double.MIN_VALUE)
        if (value != Double.MIN_VALUE) {
            return value
        }
        if (bundle.getDouble(key, Double.MAX_VALUE) != Double.MAX_VALUE) {
            return value
        }
        return GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    fun requireFloat(bundle: Bundle, key: String): Float {
        // Same sentinel probe as requireDouble, with Float.MIN_VALUE and Float.MAX_VALUE.
        val value = bundle.getFloat(key, Float.MIN_VALUE)
        if (value != Float.MIN_VALUE) {
            return value
        }
        if (bundle.getFloat(key, Float.MAX_VALUE) != Float.MAX_VALUE) {
            return value
        }
        return GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    fun requireInt(bundle: Bundle, key: String): Int {
        // Same sentinel probe, so a stored Int.MIN_VALUE is still returned because the second read
        // does not yield Int.MAX_VALUE.
        val value = bundle.getInt(key, Int.MIN_VALUE)
        if (value != Int.MIN_VALUE) {
            return value
        }
        if (bundle.getInt(key, Int.MAX_VALUE) != Int.MAX_VALUE) {
            return value
        }
        return GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    fun requireIntArray(bundle: Bundle, key: String): IntArray {
        return bundle.getIntArray(key) ?: GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    fun requireLong(bundle: Bundle, key: String): Long {
        // Same sentinel probe with Long.MIN_VALUE and Long.MAX_VALUE.
        val value = bundle.getLong(key, Long.MIN_VALUE)
        if (value != Long.MIN_VALUE) {
            return value
        }
        if (bundle.getLong(key, Long.MAX_VALUE) != Long.MAX_VALUE) {
            return value
        }
        return GeneralUtils.throwMissingSavedState(key)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun hasNullValue(bundle: Bundle, key: String): Boolean {
        // containsKey separates an explicit null mapping (true) from an absent key (false), which
        // a null from get alone cannot do.
        return bundle.containsKey(key) && bundle.get(key) == null
    }

    @JvmStatic
    fun isWhitespaceChar(c: Char): Boolean {
        // Accepts both Java whitespace and Unicode space separators; for example U+00A0 no-break
        // space passes isSpaceChar but not isWhitespace.
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    @JvmStatic
    suspend fun logDebugSuspend(tag: String, msg: () -> String) {
        // The message lambda is invoked only after this check, so the string is never built while
        // debug logging is off.
        if (!DebugFlags.ready) return
        // The trace id comes from the calling coroutine's context; without a TraceId element it is
        // null and no prefix is written.
        val traceId = coroutineContext[TraceId.KEY]?.value
        logMessage(LogLevel.DEBUG, tag, traceId, msg())
    }

    @JvmStatic
    fun logDebugLazy(tag: String, msg: () -> String) {
        if (!DebugFlags.ready) return
        logMessage(LogLevel.DEBUG, tag, null, msg())
    }

    // Multiplies, saturating to Long.MIN_VALUE or Long.MAX_VALUE on overflow.
    @JvmStatic
    fun saturatingMultiply(left: Long, right: Long): Long {
        // Summing leading zeros of each operand and its complement measures how many bits the
        // magnitudes need. Above 65 the product must fit, e.g. 3 and 5 give 62+0+61+0 = 123.
        val combinedLeadingZeros = java.lang.Long.numberOfLeadingZeros(left) +
            java.lang.Long.numberOfLeadingZeros(left.inv()) +
            java.lang.Long.numberOfLeadingZeros(right) +
            java.lang.Long.numberOfLeadingZeros(right.inv())
        if (combinedLeadingZeros > Long.SIZE_BITS + 1) {
            return left * right
        }
        // The sign bit of left xor right is 1 when the signs differ, and MAX_VALUE + 1 wraps to
        // MIN_VALUE, so this yields MIN_VALUE for a negative product and MAX_VALUE otherwise.
        val saturationValue = ((left xor right) ushr (Long.SIZE_BITS - 1)) + Long.MAX_VALUE
        // Below 64 the product surely overflows, and MIN_VALUE times a negative overflows too. The
        // borderline counts 64 and 65 fall through to an exact check.
        val overflowed = combinedLeadingZeros < Long.SIZE_BITS ||
            (right == Long.MIN_VALUE && left < 0)
        if (overflowed) {
            return saturationValue
        }
        val product = left * right
        // Dividing the product back detects wraparound; the left == 0 test avoids division by
        // zero.
        val validDivision = (left == 0L || product / left == right)
        if (!validDivision) return saturationValue
        return product
    }

    @JvmStatic
    suspend fun readBodyBytes(response: ApiCall): Any {
        if (response is SavedApiCall) {
            return response
        }
        // The remaining content is read fully, then rewrapped with the same owner, headers and
        // channel. A call that is already a SavedApiCall returns unchanged, so its body is never
        // read twice.
        val source = response.getPayloadChannel().getContent().readRemaining()
        val body = SourceReads.readBytes(source, -1)
        return SavedApiCall(
            response.channelOwner,
            response.getAcceptHeaders(),
            response.getPayloadChannel(),
            body
        )
    }

    @JvmStatic
    fun throwSqlError(code: Int, message: String?): Nothing {
        // Produces, for example, "Error code: 5, message: busy"; a null message leaves out the
        // message part.
        val suffix = buildString {
            append("Error code: ")
            append(code)
            message?.let {
                append(", message: ")
                append(it)
            }
        }
        throw SQLException(suffix)
    }

    @JvmStatic
    fun selectValue(flag: Boolean, container: LazyGridMeasuredResult, index: Int): Int {
        val slot = container.items[index]
        // The flag picks the line of the item at index; otherwise its span is returned.
        if (flag) {
            return slot.line
        }
        return slot.span
    }

    @JvmStatic
    fun writeBytes(sink: RealBufferSink, data: ByteArray) {
        // Always writes the whole array, since the length passed is data.size.
        sink.writeChunk(data, data.size)
    }

    @JvmStatic
    fun createIndexSelection(indexes: List<Int>): Position {
        // The list is copied into an IntArray and spread into the vararg overload.
        return createIndexSelectionArray(*indexes.toIntArray())
    }

    @JvmStatic
    fun createIndexSelectionArray(vararg indexes: Int): Position {
        return Position(indexes)
    }

    @JvmStatic
    fun mergeJson(left: JSONObject?, right: JSONObject?): JSONObject {
        val result = JSONObject()
        try {
            // Right is copied after left, so on a shared key the right value wins: {"a":1} and
            // {"a":2,"b":3} give {"a":2,"b":3}. Null objects are skipped, and on a JSONException
            // the keys copied so far are kept and returned.
            arrayOf(left, right).forEach { jsonObject ->
                jsonObject?.let { obj -> obj.keys().forEach { key -> result.put(key, obj.get(key)) } }
            }
        } catch (error: JSONException) {
            GeneralUtils.logThrowable(error)
        }
        return result
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun putNullableBoolean(json: JSONObject, key: String, value: Boolean?) {
        // A null value removes the key rather than storing JSON null, so readers see absence
        // instead of null.
        if (value == null) {
            json.remove(key)
        } else {
            json.put(key, value as Any)
        }
    }

    @JvmStatic
    fun checkRadix(radix: Int) {
        // 2..36 matches Character.MIN_RADIX..Character.MAX_RADIX.
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
        }
    }

    @JvmStatic
    fun checkedAdd2(left: Long, right: Long): Long {
        val sum = left + right
        // Overflow can occur only when both operands have the same sign, which a non-negative xor
        // signals. Then a sum whose sign differs from left has wrapped, e.g. Long.MAX_VALUE + 1
        // gives MIN_VALUE and throws.
        if ((left xor right) >= 0) {
            val withinSignMismatch = (left xor sum) >= 0
            if (!withinSignMismatch) {
                throw ArithmeticException("overflow: checkedAdd($left, $right)")
            }
        }
        return sum
    }

    @JvmStatic
    fun rememberEffect(effect: EffectSource, composer: Composer, flags: Int): MutableState {
        val composerImpl = composer as ComposerImpl
        // The two rememberedValue reads map to two remembered slots in order: the first holds the
        // MutableState, created as false only once, and the second holds the EffectCollector.
        val activeState = composerImpl.rememberedValue()
        val stateHolder = if (activeState === ComposerEmpty.EMPTY) {
            val created = ComposerKt.mutableStateOf(false)
            composerImpl.updateRememberedValue(created)
            created
        } else {
            activeState
        } as MutableState
        // changed(effect) is called only when the flag test before it passes. A true result, or
        // the second flag pattern, rebuilds the collector around the same state holder.
        val needsRecomposition = (flags and 0x0E xor 0x06) > 4 &&
            composerImpl.changed(effect) || (flags and 0x06) == 0x04
        var cached = composerImpl.rememberedValue()
        if (needsRecomposition || cached === ComposerEmpty.EMPTY) {
            cached = EffectCollector(effect, stateHolder, null)
            composerImpl.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        ComposerKt.launchEffect(composer, effect, cached as (Any?, Any?) -> Any?)
        return stateHolder
    }

    @JvmStatic
    fun fromPosition(value: Long): ItemEdge? {
        // Only the low 32 bits, the edge flag written by packIndexAndEdge, are decoded. -1 gives
        // null, 0 gives Start, and any other non-negative value gives End.
        val raw = (value and 0xFFFF_FFFFL).toInt()
        if (raw < 0) return null
        return if (raw == 0) ItemEdge.Start else ItemEdge.End
    }

    @JvmStatic
    fun packIndexAndEdge(index: Int, edge: ItemEdge?): Long {
        val edgeFlag = when (edge) {
            ItemEdge.Start -> 0
            ItemEdge.End -> 1
            null -> -1
        }
        // Pack index in high 32 bits and edge flag in low 32 bits.
        val unsignedIndex = index.toLong() and 0xFFFF_FFFFL
        val unsignedEdge = edgeFlag.toLong() and 0xFFFF_FFFFL
        return (unsignedIndex shl 32) or unsignedEdge
    }

    @JvmStatic
    fun logMessage(level: LogLevel, tag: String, traceId: String?, msg: String) {
        // Tag and message are joined with no separator, so trace "t1", tag "Net" and message ":
        // ok" log "[t1] Net: ok".
        val tracePrefix = traceId?.let { "[$it] " } ?: ""
        Logger.log(level, tracePrefix + tag + msg)
    }

    @JvmStatic
    fun divideRounded(left: Long, right: Long, roundingMode: RoundingMode): Long {
        // Starts from Kotlin's truncating division; a zero divisor throws ArithmeticException
        // here.
        val quotient = left / right
        val remainder = left - right * quotient
        if (remainder == 0L) return quotient
        // -1 when the operand signs differ, otherwise +1, so adding it moves the quotient one step
        // away from zero.
        val signAdjustment = ((left xor right) shr (Long.SIZE_BITS - 1)).toInt() or 1
        val roundUp = when (roundingMode) {
            RoundingMode.UP -> true
            RoundingMode.DOWN -> false
            RoundingMode.CEILING -> signAdjustment > 0
            RoundingMode.FLOOR -> signAdjustment < 0
            RoundingMode.UNNECESSARY ->
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            RoundingMode.HALF_UP, RoundingMode.HALF_DOWN, RoundingMode.HALF_EVEN -> {
                val absRemainder = kotlin.math.abs(remainder)
                // Compares the remainder with what is left of the divisor: positive means past
                // half, zero a tie. For -7 / 2 with HALF_UP, quotient -3 and remainder -1 give
                // threshold 0, a tie, so the result is -4.
                val threshold = absRemainder - (kotlin.math.abs(right) - absRemainder)
                if (threshold == 0L)
                    roundingMode == RoundingMode.HALF_UP ||
                        (roundingMode == RoundingMode.HALF_EVEN && (quotient and 1L) != 0L)
                else threshold > 0L
            }
        }
        return if (roundUp) quotient + signAdjustment else quotient
    }

    @JvmStatic
    fun equalsChar(left: Char, right: Char, ignoreCase: Boolean): Boolean {
        if (left == right) return true
        if (!ignoreCase) return false
        val uLeft = left.uppercaseChar()
        val uRight = right.uppercaseChar()
        // Comparing lowercase forms of the uppercased chars also matches pairs whose uppercase
        // forms differ but fold to the same lowercase.
        return uLeft == uRight || uLeft.lowercaseChar() == uRight.lowercaseChar()
    }

    @JvmStatic
    fun executeSql(connection: SQLiteConnection, sql: String) {
        // use closes the prepared statement even if step throws; the result of step is ignored.
        connection.prepare(sql).use { it.step() }
    }

    // Binary GCD: strips common factors of two, then repeatedly subtracts the odd parts.
    @JvmStatic
    fun gcd(left: Long, right: Long): Long {
        GeneralUtils.requireNonNegative(left, "")
        GeneralUtils.requireNonNegative(right, "")
        // gcd(0, x) is x, and gcd(0, 0) is 0.
        if (left == 0L) return right
        if (right == 0L) return left
        val leftShift = left.countTrailingZeroBits()
        val rightShift = right.countTrailingZeroBits()
        var u = left shr leftShift
        var v = right shr rightShift
        while (u != v) {
            val diff = u - v
            // negativePart equals diff when diff is negative and 0 otherwise, so adjustedDiff is
            // |u - v| and v becomes min(u, v). For gcd(12, 18): u=3, v=9, diff -6, then v=3, u=3,
            // and the result is 3 shl 1 = 6.
            val negativePart = (diff shr (Long.SIZE_BITS - 1)) and diff
            val adjustedDiff = diff - negativePart - negativePart
            v += negativePart
            u = adjustedDiff shr adjustedDiff.countTrailingZeroBits()
        }
        val combinedShift = minOf(leftShift, rightShift)
        return u shl combinedShift
    }

    @JvmStatic
    fun getCachedIcon(): VectorImage {
        fullscreenExitIcon?.let { return it }
        val cached = VectorBuilder(
            name = "Filled.FullscreenExit",
            defaultWidth = 24.0f,
            defaultHeight = 24.0f,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            fallbackThemeFlag = false
        )
        val defaultFillType = VectorDefaults.fillType
        val accentColor = Dispatch(ColorTokens.DEFAULT_FILL)
        val builder = PathBuilder(12, false)
        // Four closed subpaths, each an L-shaped bracket at one corner of the 24 by 24 viewport.
        val path = builder.apply {
            moveTo(5.0f, 16.0f)
            horizontalLineToRelative(3.0f)
            verticalLineToRelative(3.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(-5.0f)
            lineTo(5.0f, 14.0f)
            verticalLineToRelative(2.0f)
            close()
            moveTo(8.0f, 8.0f)
            lineTo(5.0f, 8.0f)
            verticalLineToRelative(2.0f)
            horizontalLineToRelative(5.0f)
            lineTo(10.0f, 5.0f)
            lineTo(8.0f, 5.0f)
            verticalLineToRelative(3.0f)
            close()
            moveTo(14.0f, 19.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(-3.0f)
            horizontalLineToRelative(3.0f)
            verticalLineToRelative(-2.0f)
            horizontalLineToRelative(-5.0f)
            verticalLineToRelative(5.0f)
            close()
            moveTo(16.0f, 8.0f)
            lineTo(16.0f, 5.0f)
            horizontalLineToRelative(-2.0f)
            verticalLineToRelative(5.0f)
            horizontalLineToRelative(5.0f)
            lineTo(19.0f, 8.0f)
            horizontalLineToRelative(-3.0f)
            close()
        }
        VectorBuilder.addPath(cached, path.nodes, accentColor, 1.0f, 2, 1.0f)
        val built = cached.build()
        fullscreenExitIcon = built
        return built
    }

    @JvmStatic
    fun runWithResult(resolver: FutureResolver): CompleterFuture {
        // The completer is wired to its future before the resolver sees it. The tag defaults to
        // the resolver's class and is replaced by a non-null result from attachCompleter.
        val builder = Completer()
        builder.cancellationFuture = SettableFuture()
        val future = CompleterFuture(builder)
        builder.future = future
        builder.tag = resolver.javaClass
        try {
            val result = resolver.attachCompleter(builder)
            if (result != null) {
                builder.tag = result
            }
        } catch (t: Exception) {
            // An Exception from attachCompleter fails the returned future instead of reaching the
            // caller; Errors still propagate.
            future.delegate.setException(t)
        }
        return future
    }

    @JvmStatic
    fun getMainHandler(): Handler {
        // Fast path without locking; the synchronized re-check ensures at most one Handler is
        // created.
        mainHandler?.let { return it }
        synchronized(ActionBridge::class.java) {
            if (mainHandler == null) {
                mainHandler = HandlerFactory.createAsync(Looper.getMainLooper())
            }
        }
        return mainHandler!!
    }
}
}
