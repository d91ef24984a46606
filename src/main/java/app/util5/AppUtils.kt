/*
 * Collects unrelated helpers around a shared companion. A boundary-pairing base derives
 * CacheEntryFactory navigation from two abstract boundary lookups. The companion holds shared
 * mutable state (a cached icon, log location and header) and stateless helpers for file logging,
 * byte packing, image header sniffing with Glide parsers, link detection in text, Compose state
 * and kotlinx.serialization lookup. The two logging methods lock the same companion monitor, so
 * logThrowable's nested call runs under one reentrant lock. The image sniffers rewind their input
 * before each parser, so parser order decides which answer wins.
 */
package app.util5

import android.graphics.Color
import android.os.Environment
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE
import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SERIALIZERS_CACHE
import kotlinx.serialization.SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters
import app.compare.InteractionDiff
import app.fetch.CacheEntryFactory
import app.layout.ViewportLayout
import app.store.LocalStoreProvider
import app.store.Store
import app.store.StoreGroup
import app.store.StoreKey
import app.entity.Interaction
import app.text.HexDigits
import app.text.LinkSpan
import app.text.TextChecks
import app.text.TextLayoutInfo
import app.text.TextRanges

/**
 * Subclasses supply only previousBoundary and nextBoundary, which return -1 when there is no
 * boundary in that direction; the paired and single variants below are built from those two
 * lookups.
 */
abstract class AppUtils : CacheEntryFactory {
    abstract fun previousBoundary(i: Int): Int
    abstract fun nextBoundary(i: Int): Int
    /**
     * Returns the previous boundary only if another boundary lies before it. With boundaries at 0,
     * 5 and 9, a call with 9 gives 5 because 0 exists, while a call with 5 gives -1 because
     * nothing precedes 0.
     */
    override fun previousPairedBoundary(i: Int): Int {
        val firstPos = previousBoundary(i)
        return if (firstPos == -1) -1 else {
            val secondPos = previousBoundary(firstPos)
            if (secondPos == -1) -1 else firstPos
        }
    }

    /**
     * Mirror of previousPairedBoundary: with boundaries at 0, 5 and 9, a call with 0 gives 5
     * because 9 follows it, while a call with 5 gives -1.
     */
    override fun nextPairedBoundary(i: Int): Int {
        val firstPos = nextBoundary(i)
        return if (firstPos == -1) -1 else {
            val secondPos = nextBoundary(firstPos)
            if (secondPos == -1) -1 else firstPos
        }
    }

    override fun nextSingleBoundary(i: Int) = nextBoundary(i)

    override fun previousSingleBoundary(i: Int) = previousBoundary(i)

    companion object {
        // Filled on the first read of scheduleIcon and returned on every later read.
        var cachedScheduleIcon: ImageVector? = null

        var cachedIcon: ImageVector? = null

        var cachedIconAlt: ImageVector? = null

        var debugEnabled: Boolean? = null

        var logDir = ""

        var logFileName = ""

        var logHeader = ""


        /**
         * 添加异常堆栈日志
         */
        @Synchronized
        fun logThrowable(throwable: Throwable?) {
            // A null throwable still produces one empty entry, so the header line is written
            // anyway.
            val logLines = ArrayList<String>()
            val stackTrace = if (throwable != null) {
                val writer: Writer = StringWriter()
                throwable.printStackTrace(PrintWriter(writer))
                writer.toString()
            } else {
                ""
            }
            logLines.add(stackTrace)
            appendLogLines(logLines)
        }

        @Synchronized
        fun appendLogLines(logLines: ArrayList<String>) {
            // Writes only when TextChecks.isEmpty reports neither logFileName nor logHeader as
            // empty; the line takes the form "header, a, b" followed by a newline.
            if (!TextChecks.isEmpty(logFileName) && !TextChecks.isEmpty(logHeader)) {
                val stringBuffer = StringBuffer()
                stringBuffer.append(logHeader)
                for (entity in logLines) {
                    stringBuffer.append(", $entity")
                }
                stringBuffer.append("\n")
                try {
                    val dir = File(logDir)
                    if (!dir.exists()) dir.mkdirs()
                    val file = File(logDir, logFileName)
                    if (!file.exists()) file.createNewFile()
                    // Appends while the file's current length plus the new line's character count
                    // stays within 51200; otherwise FileWriter without append truncates the file,
                    // so it restarts holding only this line.
                    val writer = if (file.length() + stringBuffer.length <= 50 * 1024) {
                        FileWriter(file, true)
                    } else {
                        FileWriter(file)
                    }
                    writer.write(stringBuffer.toString())
                    writer.flush()
                    writer.close()
                } catch (_: Exception) {
                }
            }
        }

        fun isExternalStorageReady(): Boolean {
            val storageState = Environment.getExternalStorageState()
            // A read-only mount still counts as ready, so callers that need to write must check
            // the state again.
            return !(storageState == null || storageState.isEmpty()) &&
                    (storageState == Environment.MEDIA_MOUNTED || storageState == Environment.MEDIA_MOUNTED_READ_ONLY) &&
                    Environment.getExternalStorageDirectory() != null
        }

        // Builds comma-separated markers: an amount of 3 appends "?,?,?", and an amount of zero or
        // less appends nothing.
        fun appendPlaceholders(amount: Int, placeholderString: StringBuilder) {
            for (index in 0..<amount) {
                placeholderString.append("?")
                if (index < amount - 1) {
                    placeholderString.append(",")
                }
            }
        }

        fun toNonNullKClass(typeToken: TypeToken): TypeToken {
            // Needs a non-null kotlinType with at least one type argument that is not a star
            // projection and has a KClass classifier; otherwise the double-bang, the index or the
            // cast throws.
            val typeArgument = typeToken.kotlinType!!.arguments[0]
            val kClass = typeArgument.type!!.classifier as kotlin.reflect.KClass<*>
            return TypeToken(kClass, typeArgument.type)
        }

        // Cubic ease-in-out from 0 to valueChange over duration. With duration 2 and valueChange
        // 10, an elapsed 0.5 gives t = 0.5 and 5 × 0.125 = 0.625, while an elapsed 2 gives t = 0
        // after the shift and 5 × 2 = 10.
        fun easeInOutCubic(timeElapsed: Float, valueChange: Float, duration: Float): Float {
            var t = timeElapsed / (duration / 2)
            if (t < 1) return valueChange / 2 * t * t * t + 0f
            t -= 2f
            return valueChange / 2 * (t * t * t + 2) + 0f
        }

        // Writes the bytes from index maxBytes down to (8 - minBytes) as two-byte digit pairs.
        fun writeShortsFromLong(
            longValue: Long,
            byteArray: ByteArray,
            offset: Int,
            maxBytes: Int,
            minBytes: Int,
        ) {
            var byteIndex: Int
            var valueOffset: Int
            valueOffset = offset
            byteIndex = maxBytes
            // Byte index 0 is the least significant byte, and byteIndex shl 3 turns the index into
            // a bit shift. With maxBytes 3 and minBytes 6, bytes 3 then 2 are written as four
            // output bytes; if 8 - minBytes exceeds maxBytes, nothing is written.
            val lastIndex = 8 - minBytes
            if (lastIndex <= byteIndex) {
                while (true) {
                    val byteValue = (longValue shr (byteIndex shl 3) and 0xFFL).toInt()
                    val digitPair = HexDigits.byteToDigitPair[byteValue]
                    // Each table entry holds two output bytes: its high byte goes first and its
                    // low byte second.
                    byteArray[valueOffset] = (digitPair shr 8).toByte()
                    valueOffset++
                    byteArray[valueOffset] = digitPair.toByte()
                    valueOffset++
                    if (byteIndex == lastIndex) return
                    byteIndex--
                }
            }
        }

        fun compareByteFields(obj1: Interaction, obj2: Interaction): InteractionDiff {
            // A missing vote compares as 0.
            val x = obj1.vote ?: 0.toByte()
            val y = obj2.vote ?: 0.toByte()
            // kindDiff favours whichever side has vote 1, and trailingDiff favours whichever side
            // has vote -1 (0xFF as a byte). For votes 1 and -1, kindDiff is 1 and trailingDiff is
            // -1; equal votes give 0 for both.
            val kindDiff = when {
                x == y -> 0
                x == 1.toByte() -> 1
                y == 1.toByte() -> -1
                else -> 0
            }
            val trailingDiff = when {
                x == y -> 0
                x == 0xFF.toByte() -> 1
                y == 0xFF.toByte() -> -1
                else -> 0
            }
            // Byte minus byte yields an Int in Kotlin, so the difference ranges from -255 to 255
            // without wrapping.
            val payloadDiff = (obj1.weight ?: 0.toByte()) - (obj2.weight ?: 0.toByte())
            return InteractionDiff(kindDiff, trailingDiff, payloadDiff)
        }

        fun readLongBigEndian(byteArray: ByteArray, offset: Int): Long {
            // Reads eight bytes starting at offset, most significant first. Masking each byte with
            // 0xFF before shifting stops negative bytes from sign-extending over the higher bits.
            return (byteArray[offset].toLong() and 0xFFL shl 56) or
                    (byteArray[offset + 1].toLong() and 0xFFL shl 48) or
                    (byteArray[offset + 2].toLong() and 0xFFL shl 40) or
                    (byteArray[offset + 3].toLong() and 0xFFL shl 32) or
                    (byteArray[offset + 4].toLong() and 0xFFL shl 24) or
                    (byteArray[offset + 5].toLong() and 0xFFL shl 16) or
                    (byteArray[offset + 6].toLong() and 0xFFL shl 8) or
                    (byteArray[offset + 7].toLong() and 0xFFL)
        }

        @Throws(IOException::class)
        fun getOrientation(
            handlers: List<ImageHeaderParser>,
            ins: InputStream?,
            arrayPool: ArrayPool,
        ): Int {
            // Returns -1 for a null stream, an empty handler list, or when no parser reports an
            // orientation.
            if (ins == null) return -1

            var buffered = ins
            if (!buffered.markSupported()) {
                buffered = RecyclableBufferedInputStream(buffered, arrayPool)
            }
            var orientation = -1
            // The mark covers 5 MiB. Each parser must stay within it for the reset in the finally
            // block to rewind the stream to the same start for the next parser, even when a parser
            // throws.
            buffered.mark(5 * 1024 * 1024)
            for (handler in handlers) {
                try {
                    orientation = handler.getOrientation(buffered, arrayPool)
                    if (orientation != -1) break
                } finally {
                    buffered.reset()
                }
            }
            return orientation
        }

        // The view's width and height are packed into one Long: a vertical layout takes the low 32
        // bits and a horizontal one the high 32 bits. For a packed value of (100 shl 32) or 200,
        // vertical gives 200 and horizontal gives 100.
        fun ViewportLayout.mainAxisLength(): Int {
            val packedSize = packedViewportSize()
            val length = if (orientation == Orientation.Vertical) {
                packedSize and 0xFFFFFFFFL
            } else packedSize shr 32
            return length.toInt()
        }

        val scheduleIcon: ImageVector
            get() {
                cachedScheduleIcon?.let { return it }
                // A 24 by 24 clock outline made of two circles centred at (12, 12), with radii
                // near 10 and 8, and the hands path, filled black.
                val materialIcon = ImageVector.Builder(
                    name = "Outlined.Schedule",
                    defaultWidth = 24.0f.dp,
                    defaultHeight = 24.0f.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                    autoMirror = false
                ).apply {
                    val builder = PathBuilder()
                    builder.moveTo(11.99f, 2.0f)
                    builder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    builder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                    builder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                    builder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                    builder.close()
                    builder.moveTo(12.0f, 20.0f)
                    builder.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                    builder.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                    builder.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                    builder.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                    builder.close()
                    builder.moveTo(12.5f, 7.0f)
                    builder.lineTo(11.0f, 7.0f)
                    builder.verticalLineToRelative(6.0f)
                    builder.lineToRelative(5.25f, 3.15f)
                    builder.lineToRelative(0.75f, -1.23f)
                    builder.lineToRelative(-4.5f, -2.67f)
                    builder.close()
                    addPath(
                        pathData = builder.nodes,
                        fill = SolidColor(androidx.compose.ui.graphics.Color.Black),
                        strokeLineWidth = 1.0f,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1.0f
                    )
                }.build()

                cachedScheduleIcon = materialIcon
                return materialIcon
            }

        @Throws(IOException::class)
        fun getImageType(
            handlers: List<ImageHeaderParser>,
            imageStream: InputStream?,
            pool: ArrayPool,
        ): ImageType {
            // Works like getOrientation: each parser reads from the marked start, and the first
            // type other than UNKNOWN wins.
            return if (imageStream == null) ImageType.UNKNOWN
            else {
                var stream = imageStream
                if (!stream.markSupported()) {
                    stream = RecyclableBufferedInputStream(stream, pool)
                }
                stream.mark(5 * 1024 * 1024)
                for (parser in handlers) {
                    val type = try {
                        parser.getType(stream)
                    } finally {
                        stream.reset()
                    }
                    if (type != ImageType.UNKNOWN) return type
                }
                ImageType.UNKNOWN
            }
        }

        @Throws(IOException::class)
        fun getImageTypeFromBuffer(
            handlers: List<ImageHeaderParser>,
            imageBuffer: ByteBuffer?,
        ): ImageType {
            return if (imageBuffer == null) ImageType.UNKNOWN
            else {
                // The buffer's position is set back to 0 after each parser, including one that
                // throws, so every parser reads from the start.
                for (parser in handlers) {
                    val type = try {
                        parser.getType(imageBuffer)
                    } finally {
                        (imageBuffer as Buffer).position(0)
                    }
                    if (type != ImageType.UNKNOWN) return type
                }
                ImageType.UNKNOWN
            }
        }

        // True when any LinkSpan annotation overlaps the whole text range from 0 to the text
        // length; null annotations give false.
        fun containsLinkSpan(layoutInput: TextLayoutInfo): Boolean {
            val spansLength = layoutInput.text.length
            val urlAnnotations = layoutInput.annotations
            if (urlAnnotations != null) {
                for (index in urlAnnotations.indices) {
                    val annotation = urlAnnotations[index]
                    if (annotation.item is LinkSpan && TextRanges.intersects(0, spansLength, annotation.start, annotation.end)) {
                        return true
                    }
                }
            }
            return false
        }

        // Signed bytes from -128 to -65 are the UTF-8 continuation bytes 0x80 to 0xBF, so any
        // larger value is a lead byte or ASCII.
        fun isUtf8LeadByte(byte: Byte) = byte > -65

        @Composable
        fun <T> rememberCached(
            key1: StoreKey,
            key2: StoreGroup,
            key3: Any,
            getDefault: () -> T,
            block: suspend (Store) -> T,
        ): MutableState<T> {
            val store = LocalStoreProvider.current.currentStore()
            // The block runs once per combination of the three keys and the current store. Later
            // changes to the store's data do not update the returned state unless a key changes.
            return remember(key1, key2, key3, store) {
                mutableStateOf(runBlocking(EmptyCoroutineContext) { block(store) })
            }
        }

        fun mapToJavaType(
            cachedScope: SerializersModule,
            kType: KType,
            failOnMissing: Boolean,
        ): KSerializer<out Any?>? {
            // Looks in the serializer caches first, then builds a serializer: the class's own
            // serializer, then a contextual one from the module, then a polymorphic one for
            // interfaces. Null means none was found.
            val kClass = kType.kclass()

            val isNullable = kType.isMarkedNullable
            val arguments = kType.arguments
            val typeArguments = ArrayList<KType>(arguments.size).apply {
                for (arg in arguments) {
                    val streamArgType = arg.type
                    // Star projections have no type and are rejected at once, before any cache
                    // lookup.
                    if (streamArgType == null) {
                        val message = "Star projections in type arguments are not allowed, but had $streamArgType"
                        throw IllegalArgumentException(message.toString())
                    }
                    add(streamArgType)
                }
            }
            val isEmpty = typeArguments.isEmpty()

            val cachedSerializer: KSerializer<out Any?>? = if (isEmpty) {
                // For an interface with a contextual serializer registered in the module, the
                // cache is skipped so the contextual one takes precedence.
                if (!kClass.isInterface() || cachedScope.getContextual(kClass, emptyList()) == null) {
                    if (isNullable) SERIALIZERS_CACHE_NULLABLE.get(kClass) else SERIALIZERS_CACHE.get(kClass)
                } else null
            } else if (!cachedScope.hasInterfaceContextualSerializers) {
                val result = if (!isNullable) {
                    PARAMETRIZED_SERIALIZERS_CACHE.get(kClass, typeArguments)
                } else {
                    PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE.get(kClass, typeArguments)
                }
                result.getOrNull()
            } else null
            if (cachedSerializer != null) return cachedSerializer

            val serializer: KSerializer<out Any?>? = if (typeArguments.isEmpty()) {
                var result: KSerializer<out Any?>? = kClass.serializerOrNull()
                if (result == null) {
                    result = cachedScope.getContextual(kClass, emptyList())
                }
                if (result == null) {
                    val isClassAvailable =
                        if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                    isClassAvailable
                } else result
            } else {
                val orderedSerializers =
                    cachedScope.serializersForParameters(typeArguments, failOnMissing) ?: return null
                var result: KSerializer<out Any?>? =
                    kClass.parametrizedSerializerOrNull(orderedSerializers) { typeArguments[0].classifier }
                if (result == null) {
                    result = cachedScope.getContextual(kClass, orderedSerializers)
                }
                if (result == null) {
                    val haveClassSerializer =
                        if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                    haveClassSerializer
                } else result
            }
            // Nullability is applied last, so a serializer built for the non-null class is wrapped
            // with nullable when the KType is marked nullable.
            return serializer?.let {
                @Suppress("UNCHECKED_CAST")
                if (!isNullable) it else (it as KSerializer<Any>).nullable
            }
        }

        fun colorToRgbaString(color: Int): String {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            // Alpha becomes a fraction between 0 and 1. For 0x80FF0000 it is 128/255, giving
            // "rgba(255,0,0,0.502)"; Locale.US keeps the decimal point as a dot.
            val alpha = Color.alpha(color) / 255.0
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, alpha)
        }

        fun throwUnexpectedChar(position: Int, text: String, expected: String): Nothing {
            // position must be a valid index into text, otherwise indexing throws
            // StringIndexOutOfBoundsException before this message is built.
            throw IllegalArgumentException("Expected $expected at index $position, but was '${text[position]}'")
        }
    }
}
