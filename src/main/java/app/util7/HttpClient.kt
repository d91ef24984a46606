/*
 * Collects unrelated static helpers on one abstract class's companion: a small statistics record
 * kept in preferences, network-type detection, channel mixing of audio buffers, point
 * transformation for document edit operations, Bundle and Ktor request helpers, maintenance-notice
 * parsing, and two lazily built Compose vector icons. The statistics helpers share one lock on the
 * class object; remove and append each load the record, change its map and save it back under that
 * lock, so the read-modify-write is not interleaved with the other record helpers here.
 * applyMatrixMix relies on readSample for each sample conversion, and the icon getters cache their
 * results in public fields. Subclasses supply applyTransition and may override onWindowReady.
 */
package app.util7

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.view.Window
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.media3.common.audio.AudioProcessor.AudioFormat
import androidx.media3.common.audio.ChannelMixingMatrix
import androidx.media3.common.util.Util
import app.common.TimeUtils
import app.common.ViewModelInitializer
import document.model.EditOperation
import document.model.InsertNodeOperation
import document.model.InsertTextOperation
import document.model.MergeNodeOperation
import document.model.MoveNodeOperation
import document.model.PathAffinity
import app.editor.PathBias
import app.editor.Point2
import document.model.RemoveNodeOperation
import document.model.RemoveTextOperation
import document.model.SplitNodeOperation
import app.maintenance.MaintenanceNotice
import app.prefs.ResponseChecks
import app.util2.GeneralUtils
import app.util6.RequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.buffer.BufferedSource
import java.net.URI
import java.nio.ByteBuffer
import java.util.UUID
import java.util.regex.Matcher
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

abstract class HttpClient {

    /**
     * Every helper lives here so none needs an instance; the locking helpers synchronize on
     * HttpClient::class.java rather than on the companion object.
     */
    companion object {

        /**
         * Splits on every '=', returns the second piece with every double quote removed, or null
         * when there is no second piece. Example: name="abc" gives abc; a=b=c gives b and ignores
         * the rest; key= splits into key and an empty string, the empty tail is dropped, and null
         * is returned.
         */
        @JvmStatic
        fun extractQuotedValue(text: String): String? {
            // Java's split drops trailing empty strings
            val split = text.split("=").dropLastWhile { it.isEmpty() }

            return if (split.size > 1) {
                val value = split[1]

                if (value.contains("\"")) {
                    value.replace("\"", "")
                } else {
                    value
                }
            } else {
                null
            }
        }

        /**
         * Deletes every record whose stored value equals value, then writes the record back. A
         * null context or empty value does nothing, and an empty record returns before saving. If
         * anything throws, the error is logged and a new ViewModelInitializer(2) is saved in place
         * of the stored record.
         */
        @JvmStatic
        fun removeStatEntries(
            context: Context?,
            value: String?
        ) {

            // JVM monitors are reentrant, so loadStatRecord and saveStatRecord below take this
            // same lock again without blocking.
            synchronized(HttpClient::class.java) {

                GeneralUtils.flushLog("RecordPref", "stat remove $value")

                if (context != null && !TextUtils.isEmpty(value)) {

                    val viewModelInitializer = loadStatRecord(context)

                    if (viewModelInitializer.records.isEmpty()) {
                        return
                    }

                    try {

                        // Matching keys are gathered first and removed in a second pass, so the
                        // map is not changed while it is being iterated.
                        val arrayList = ArrayList<String>()

                        for ((key, value2) in viewModelInitializer.records) {
                            if (value == value2) {
                                arrayList.add(key)
                            }
                        }

                        for (key in arrayList) {
                            viewModelInitializer.records.remove(key)
                        }

                        saveStatRecord(context, viewModelInitializer)

                        arrayList.size

                    } catch (th: Throwable) {

                        GeneralUtils.logThrowable(th)

                        viewModelInitializer.records.size
                        saveStatRecord(context, ViewModelInitializer(2))
                    }
                }
            }
        }

        /**
         * Stores value under key, or under a random UUID when key is null or empty, then saves. A
         * null context or empty value is ignored.
         */
        @JvmStatic
        fun appendStatEntry(
            context: Context?,
            value: String?,
            key: String?
        ) {

            synchronized(HttpClient::class.java) {

                GeneralUtils.flushLog("RecordPref", "stat append $key , $value")

                if (context != null && !value.isNullOrEmpty()) {

                    val recordKey: String =
                        if (key.isNullOrEmpty()) UUID.randomUUID().toString() else key

                    val viewModelInitializer = loadStatRecord(context)

                    // The wipe happens before adding: with 20 entries the new one makes 21, and
                    // the next append finds 21, clears everything and leaves only its own entry.
                    if (viewModelInitializer.records.size > 20) {
                        viewModelInitializer.records.clear()
                    }

                    viewModelInitializer.records[recordKey] = value

                    saveStatRecord(context, viewModelInitializer)
                }
            }
        }

        /**
         * Maps the active network to a code string: "0" with no context, no active network, or a
         * type other than 0 and 1; "1" for type 0; and "3" or "2" for type 1. Any exception in the
         * type-1 checks is logged and yields "2".
         */
        @JvmStatic
        fun getNetworkType(context: Context?): String {

            if (context != null) {

                val connectivityManager =
                    context.getSystemService("connectivity") as ConnectivityManager

                val networkInfo = connectivityManager.activeNetworkInfo

                if (networkInfo != null) {

                    when (networkInfo.type) {
                        0 -> return "1"
                        1 -> {

                            try {

                                val isSimStateReady =
                                    (context.getSystemService("phone") as TelephonyManager)
                                        .simState != 1

                                val changeNetworkState =
                                    u2.d_2.a(
                                        context,
                                        "android.permission.CHANGE_NETWORK_STATE"
                                    ) == 0

                                // getMobileDataEnabled is not in the public SDK, so it is found by
                                // name and made accessible before invoking; a missing method
                                // throws into the catch below.
                                val declaredMethod =
                                    ConnectivityManager::class.java
                                        .getDeclaredMethod("getMobileDataEnabled")

                                declaredMethod.isAccessible = true

                                val mobileDataEnabled =
                                    declaredMethod.invoke(connectivityManager) as Boolean

                                if (isSimStateReady &&
                                    changeNetworkState &&
                                    mobileDataEnabled
                                ) {
                                    return "3"
                                }

                            } catch (th: Throwable) {
                                GeneralUtils.logThrowable(th)
                            }

                            return "2"
                        }
                    }
                }
            }

            return "0"
        }

        /**
         * Reads the serialized record from ResponseChecks under a fixed key and parses it with the
         * String constructor. A missing or empty value, or an exception while reading or parsing,
         * yields a new ViewModelInitializer(2), so each path returns a record the caller can
         * modify and save.
         */
        @JvmStatic
        fun loadStatRecord(context: Context): ViewModelInitializer {

            synchronized(HttpClient::class.java) {
                try {

                    val value =
                        ResponseChecks.getValue(
                            null,
                            context,
                            "alipay_cashier_statistic_record",
                            null
                        )

                    return if (TextUtils.isEmpty(value)) {
                        ViewModelInitializer(2)
                    } else {
                        ViewModelInitializer(value)
                    }

                } catch (th: Throwable) {
                    GeneralUtils.logThrowable(th)
                }

                return ViewModelInitializer(2)
            }
        }

        /**
         * Mixes numSamples frames from src into dst: each frame reads one sample per input
         * channel, forms each output channel as the sum of input samples times
         * getMixingCoefficient(input, output), then clamps and writes it. Both buffers advance
         * through relative reads and writes, so their positions must start at the first frame.
         * Example with 16-bit output: inputs 1000 and 2000 with coefficient 0.5 each give 1500
         * written as a short.
         */
        @JvmStatic
        fun applyMatrixMix(
            src: ByteBuffer,
            srcDesc: AudioFormat,
            dst: ByteBuffer,
            dstDesc: AudioFormat,
            mix: ChannelMixingMatrix,
            numSamples: Int,
            mixIntoOutput: Boolean
        ) {

            var srcIndex: Int

            val dstChannelCount = mix.outputChannelCount
            // Encoding 2 selects the short path for that side; any other encoding is read and
            // written as floats.
            val srcIsSigned16 = srcDesc.encoding == 2
            val dstIsSigned16 = dstDesc.encoding == 2

            // Scratch arrays are reused across frames; dstFrame must be zero at the start of each
            // frame unless mixIntoOutput preloads it.
            val srcFrame = FloatArray(mix.inputChannelCount)
            val dstFrame = FloatArray(dstChannelCount)

            for (i in 0 until numSamples) {

                // To add onto existing output, the current output frame is read into dstFrame and
                // the position restored, so the writes below overwrite the same bytes instead of
                // the next frame.
                if (mixIntoOutput) {

                    val pos = dst.position()

                    for (j in 0 until dstChannelCount) {
                        dstFrame[j] =
                            readSample(dst, dstIsSigned16, dstIsSigned16)
                    }

                    dst.position(pos)
                }

                srcIndex = 0

                while (srcIndex < mix.inputChannelCount) {

                    srcFrame[srcIndex] =
                        readSample(src, srcIsSigned16, dstIsSigned16)

                    srcIndex++
                }

                srcIndex = 0

                while (srcIndex < dstChannelCount) {

                    var srcIndex2 = 0

                    while (srcIndex2 < mix.inputChannelCount) {

                        dstFrame[srcIndex] +=
                            srcFrame[srcIndex2] *
                                    mix.getMixingCoefficient(srcIndex2, srcIndex)

                        srcIndex2++
                    }

                    // Clamping comes before narrowing: a sum of 40000 becomes 32767 instead of
                    // wrapping in the short conversion; float output is held to the range -1 to 1.
                    if (dstIsSigned16) {

                        dst.putShort(
                            Util.constrainValue(
                                dstFrame[srcIndex],
                                -32768.0f,
                                32767.0f
                            ).toInt().toShort()
                        )

                    } else {

                        dst.putFloat(
                            Util.constrainValue(
                                dstFrame[srcIndex],
                                -1.0f,
                                1.0f
                            )
                        )
                    }

                    // Zeroing the slot makes the next frame's sum start at zero when it is not
                    // preloaded from dst.
                    dstFrame[srcIndex] = 0.0f

                    srcIndex++
                }
            }
        }

        @JvmStatic
        fun isAbsoluteUri(value: String): Boolean {

            return try {
                URI(value).isAbsolute
            } catch (e: Throwable) {
                false
            }
        }

        /**
         * Leaves the key present in the bundle, mapped to a null String.
         */
        @JvmStatic
        fun putNullString(bundle: Bundle, key: String) {
            bundle.putString(key, null)
        }

        /**
         * Builds the argument for w5.b_2.A(route).a from two parts of backStackEntry: the bundle
         * from y.a(), or an empty bundle when that is null, and the map from b.n() with each value
         * replaced by its a field.
         */
        @JvmStatic
        fun decodeSavedState(
            backStackEntry: r4.i_2,
            route: KClass<*>
        ): Any? {

            val decodedState = backStackEntry
                .y
                .a()
                ?: bundleOf()

            val savedValues = backStackEntry
                .b
                .n()
                .mapValues { it.value.a }

            return w5.b_2
                .A(route)
                .a(
                    v4.g(
                        decodedState,
                        savedValues
                    )
                )
        }

        /**
         * Moves a document point through one edit operation and returns its new position, or null
         * when the point is null or is dropped by the edit. Text edits shift the offset only when
         * they touch the point's own path; node edits recompute the path with
         * GeneralUtils.updateDomainCounts, and a null result there throws through the !!
         * operators. affinity decides which side a point lands on when an edit falls exactly at
         * its offset.
         */
        @JvmStatic
        fun transformEdit(
            point: Point2?,
            op: EditOperation,
            affinity: PathBias?
        ): Point2? {

            val inside = PathAffinity.INSIDE

            if (point != null) {

                var offset = point.offset
                var path = point.path

                when (op) {

                    is InsertNodeOperation,
                    is MoveNodeOperation -> {

                        path = GeneralUtils
                            .updateDomainCounts(path, op, inside)!!
                    }

                    is InsertTextOperation -> {

                        // An insertion before the point pushes it right; one exactly at the point
                        // moves it only with INSIDE affinity. Example: offset 5 with "abc"
                        // inserted at 3 becomes 8; inserted at 5 it becomes 8 with INSIDE and
                        // stays 5 otherwise.
                        if (op.path == path &&
                            (op.offset < offset ||
                                    (op.offset == offset &&
                                            affinity == inside))
                        ) {
                            offset += op.text.length
                        }
                    }

                    is MergeNodeOperation -> {

                        // When the merge targets the point's own path, the offset grows by
                        // op.position before the path is recomputed. Example: offset 2 with
                        // position 7 becomes 9.
                        if (op.path.equals(path)) {
                            offset += op.position
                        }

                        path = GeneralUtils
                            .updateDomainCounts(path, op, affinity)!!
                    }

                    is RemoveNodeOperation -> {

                        val path2 = op.path

                        // A point in the removed node, or in any descendant of it, is dropped.
                        if (path2.equals(path) ||
                            path2.isAncestorOf(path)
                        ) {
                            return null
                        }

                        path = GeneralUtils
                            .updateDomainCounts(path, op, affinity)!!
                    }

                    is RemoveTextOperation -> {

                        // A removal at or before the point pulls it left by the removed length,
                        // but never past the removal start. Example: offset 10 with 3 chars
                        // removed at 4 becomes 7; with 8 chars removed at 4 it becomes 10 - min(6,
                        // 8) = 4. A removal starting after the offset leaves it unchanged.
                        if (op.path == path &&
                            op.offset <= offset
                        ) {
                            val startOffset = op.offset
                            offset -= Math.min(
                                offset - startOffset,
                                op.text.length
                            )
                        }
                    }

                    is SplitNodeOperation -> {

                        val startOffset = op.position

                        // On the point's own node, a split exactly at its offset with null
                        // affinity yields null; a point past the split, or at it with INSIDE, has
                        // its offset rebased onto the path updateDomainCounts returns. Example:
                        // split at 4, offset 7 becomes 3. Points before the split keep path and
                        // offset.
                        if (op.path == path) {

                            if (startOffset == offset && affinity == null) {
                                return null
                            }

                            if (startOffset < offset ||
                                (startOffset == offset &&
                                        affinity == inside)
                            ) {
                                offset -= startOffset

                                path = GeneralUtils
                                    .updateDomainCounts(path, op, inside)!!
                            }

                        } else {

                            path = GeneralUtils
                                .updateDomainCounts(path, op, affinity)!!
                        }
                    }
                }

                return Point2(path, offset)
            }

            return null
        }

        /**
         * Reads one sample from buf and converts it to the destination scale. Float output: a
         * short is divided by 32768 when negative and by 32767 otherwise, so -32768 maps to -1.0
         * and 32767 to 1.0; a float is returned as read. Short output: a short is returned
         * unscaled; a float is scaled the same way and clamped, so 0.5 gives 16383.5 and 1.2 gives
         * 39320.4, clamped to 32767.
         */
        @JvmStatic
        fun readSample(
            buf: ByteBuffer,
            srcIsSigned16: Boolean,
            dstIsSigned16: Boolean
        ): Float {

            return when {

                !dstIsSigned16 -> {

                    if (srcIsSigned16) {
                        val sample = buf.short
                        sample.toFloat() /
                                (if (sample < 0) 32768
                                else 32767)

                    } else {
                        buf.float
                    }
                }

                srcIsSigned16 -> {
                    buf.short.toFloat()
                }

                else -> {

                    val asFloat = buf.float

                    Util.constrainValue(
                        asFloat * (
                                if (asFloat < 0) 32768
                                else 32767
                                ),
                        -32768.0f,
                        32767.0f
                    )
                }
            }
        }

        @JvmStatic
        fun putParcelable(
            bundle: Bundle,
            key: String,
            value: Parcelable
        ) {
            bundle.putParcelable(key, value)
        }

        /**
         * Returns false for the eight listed header names compared case-insensitively and true
         * otherwise; a null name matches none of them and gives true.
         */
        @JvmStatic
        fun isNotHopByHopHeader(name: String?): Boolean {
            return !(
                    "Connection".equals(name, true) ||
                            "Keep-Alive".equals(name, true) ||
                            "Proxy-Authenticate".equals(name, true) ||
                            "Proxy-Authorization".equals(name, true) ||
                            "TE".equals(name, true) ||
                            "Trailers".equals(name, true) ||
                            "Transfer-Encoding".equals(name, true) ||
                            "Upgrade".equals(name, true)
                    )
        }

        /**
         * Writes the record's serialized form under the same key loadStatRecord reads; a failure
         * is logged and not reported to the caller.
         */
        @JvmStatic
        fun saveStatRecord(
            context: Context,
            viewModelInitializer: ViewModelInitializer
        ) {

            synchronized(HttpClient::class.java) {
                try {

                    ResponseChecks.putValue(
                        null,
                        context,
                        "alipay_cashier_statistic_record",
                        viewModelInitializer.serialize()
                    )

                } catch (th: Throwable) {
                    GeneralUtils.logThrowable(th)
                }
            }
        }

        /**
         * Cache for getFeaturedSeasonalIcon, null until the first call builds it; as a public var
         * it can be set back to null to force a rebuild.
         */
        @JvmField
        var featuredSeasonalIcon: ImageVector? = null

        /**
         * Cache for getHighlightOffIcon, filled on its first call.
         */
        @JvmField
        var highlightOffIcon: ImageVector? = null

        /**
         * Builds the icon on first use, stores it in featuredSeasonalIcon and returns the cached
         * instance afterwards. The 960-unit viewport is drawn at 24dp, so each dp covers 40 path
         * units. Coordinates are absolute for moveTo, horizontalLineTo and reflectiveQuadTo and
         * relative for the calls ending in Relative.
         */
        @JvmStatic
        fun getFeaturedSeasonalIcon(): ImageVector {

            val cached = featuredSeasonalIcon

            return cached ?: run {

                val image = ImageVector.Builder(
                    "featured_seasonal_and_gifts",
                    24.dp, 24.dp,
                    960f, 960f
                ).apply {

                    val solid24 = SolidColor(Color(0xFF000000))

                    addPath(
                        pathData =
                        PathBuilder().apply {

                            moveTo(160f, 880f)
                            verticalLineToRelative(-440f)
                            horizontalLineTo(80f)
                            verticalLineToRelative(-240f)
                            horizontalLineToRelative(208f)
                            quadToRelative(-5f, -9f, -6.5f, -19f)
                            reflectiveQuadToRelative(-1.5f, -21f)
                            quadToRelative(0f, -50f, 35f, -85f)
                            reflectiveQuadToRelative(85f, -35f)
                            quadToRelative(23f, 0f, 43f, 8.5f)
                            reflectiveQuadToRelative(37f, 23.5f)
                            quadToRelative(17f, -16f, 37f, -24f)
                            reflectiveQuadToRelative(43f, -8f)
                            quadToRelative(50f, 0f, 85f, 35f)
                            reflectiveQuadToRelative(35f, 85f)
                            quadToRelative(0f, 11f, -2f, 20.5f)
                            reflectiveQuadToRelative(-6f, 19.5f)
                            horizontalLineToRelative(208f)
                            verticalLineToRelative(240f)
                            horizontalLineToRelative(-80f)
                            verticalLineToRelative(440f)
                            horizontalLineTo(160f)
                            close()
                            moveToRelative(400f, -760f)
                            quadToRelative(-17f, 0f, -28.5f, 11.5f)
                            reflectiveQuadTo(520f, 160f)
                            quadToRelative(0f, 17f, 11.5f, 28.5f)
                            reflectiveQuadTo(560f, 200f)
                            quadToRelative(17f, 0f, 28.5f, -11.5f)
                            reflectiveQuadTo(600f, 160f)
                            quadToRelative(0f, -17f, -11.5f, -28.5f)
                            reflectiveQuadTo(560f, 120f)
                            close()
                            moveToRelative(-200f, 40f)
                            quadToRelative(0f, 17f, 11.5f, 28.5f)
                            reflectiveQuadTo(400f, 200f)
                            quadToRelative(17f, 0f, 28.5f, -11.5f)
                            reflectiveQuadTo(440f, 160f)
                            quadToRelative(0f, -17f, -11.5f, -28.5f)
                            reflectiveQuadTo(400f, 120f)
                            quadToRelative(-17f, 0f, -28.5f, 11.5f)
                            reflectiveQuadTo(360f, 160f)
                            close()
                            moveTo(160f, 280f)
                            verticalLineToRelative(80f)
                            horizontalLineToRelative(280f)
                            verticalLineToRelative(-80f)
                            horizontalLineTo(160f)
                            close()
                            moveToRelative(280f, 520f)
                            verticalLineToRelative(-360f)
                            horizontalLineTo(240f)
                            verticalLineToRelative(360f)
                            horizontalLineToRelative(200f)
                            close()
                            moveToRelative(80f, 0f)
                            horizontalLineToRelative(200f)
                            verticalLineToRelative(-360f)
                            horizontalLineTo(520f)
                            verticalLineToRelative(360f)
                            close()
                            moveToRelative(280f, -440f)
                            verticalLineToRelative(-80f)
                            horizontalLineTo(520f)
                            verticalLineToRelative(80f)
                            horizontalLineToRelative(280f)
                            close()
                        }.nodes,
                        fill = solid24,
                        strokeLineWidth = 0f,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f
                    )

                }.build()

                featuredSeasonalIcon = image

                image
            }
        }

        /**
         * Uses the same lazy caching as getFeaturedSeasonalIcon, into highlightOffIcon. Here the
         * viewport equals the 24dp size, so path units map one to one onto dp. The path has three
         * closed subpaths: a polyline between 8 and 16 on both axes, an outer curved shape
         * spanning 2 to 22 around (12, 12), and an inner one spanning 4 to 20.
         */
        @JvmStatic
        fun getHighlightOffIcon(): ImageVector {

            return highlightOffIcon ?: run {
                val image: ImageVector = ImageVector.Builder(
                    name = "Filled.HighlightOff",
                    defaultWidth = 24f.dp,
                    defaultHeight = 24f.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    val fill = SolidColor(Color.Black)
                    addPath(
                        pathData = PathBuilder().apply {
                            moveTo(14.59f, 8.0f)
                            lineTo(12.0f, 10.59f)
                            lineTo(9.41f, 8.0f)
                            lineTo(8.0f, 9.41f)
                            lineTo(10.59f, 12.0f)
                            lineTo(8.0f, 14.59f)
                            lineTo(9.41f, 16.0f)
                            lineTo(12.0f, 13.41f)
                            lineTo(14.59f, 16.0f)
                            lineTo(16.0f, 14.59f)
                            lineTo(13.41f, 12.0f)
                            lineTo(16.0f, 9.41f)
                            lineTo(14.59f, 8.0f)
                            close()
                            moveTo(12.0f, 2.0f)
                            curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
                            reflectiveCurveToRelative(4.47f, 10.0f, 10.0f, 10.0f)
                            reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f)
                            reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f)
                            close()
                            moveTo(12.0f, 20.0f)
                            curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                            reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                            reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                            reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                            close()
                        }.nodes,
                        fill = fill,
                        strokeLineWidth = 1f,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1f
                    )
                }.build()

                highlightOffIcon = image

                image
            }
        }

        /**
         * For each entry of map, takes the response's text through k1.b_2.m, looks up an item in
         * translationRoot.d() by the entry key, reaches an action through the item's node and
         * invokes its b callback with U1.g wrapping the text. A null anywhere in that chain skips
         * only that entry, so one unmatched response does not stop the rest.
         */
        @JvmStatic
        fun applyTranslationResponses(
            translationRoot: k1.e_2,
            map: LongSparseArray<ViewTranslationResponse>
        ) {
            for (i in 0 until map.size()) {

                val requestId = map.keyAt(i)
                val viewTranslationResponse2 = map[requestId] ?: continue

                val text = k1.b_2
                    .m(viewTranslationResponse2)
                    ?.text ?: continue

                // toInt keeps only the low 32 bits of the Long key, so keys above Int.MAX_VALUE
                // look up a different id.
                val translationItem =
                    translationRoot
                        .d()
                        .b(requestId.toInt()) as R1.t_2?
                        ?: continue

                val node = translationItem.a ?: continue

                val action =
                    node.d.a.g(R1.n_2.l) as R1.a_2?
                        ?: continue

                val callback = action.b as ((U1.g) -> Boolean)? ?: continue

                callback.invoke(U1.g(text.toString()))
            }
        }

        /**
         * Returns a Long packing two Ints, the first in the high 32 bits and the second in the low
         * 32 bits, mostly built by U0.a_2.j. The case is chosen from the two U1.X_2.d checks on
         * the original and transformed ranges, and whether offset lies past selection picks
         * between Start and End.
         */
        @JvmStatic
        fun transformOffset(
            offset: Int,
            selection: Int,
            fieldState: A0.j1
        ): Long {

            // no offset: selection in the high 32 bits, all low bits set
            if (offset == -1) {
                // Example: selection 5 gives 0x00000005FFFFFFFF.
                return (selection.toLong() shl 32) or (0xffffffffL and -1L)
            }

            val transformation =
                (fieldState.d?.value as A0.g1_2?)?.b

            // Without a transformation, the offset stands for the collapsed range from offset to
            // offset.
            val textRange =
                transformation?.a(offset, false)
                    ?: U1.t_2.b(offset, offset)

            val transformOffset =
                fieldState.f(textRange)

            // Example: 0x0000000300000007 splits into start 3 and end 7; a low half above
            // Int.MAX_VALUE becomes negative after toInt.
            val transformStart = (transformOffset shr 32).toInt()
            val transformEnd = (transformOffset and 0xffffffffL).toInt()

            val isCollapseTransformedRange =
                U1.X_2.d(textRange) &&
                        U1.X_2.d(transformOffset)

            val isEmptyTransformedRange =
                !U1.X_2.d(textRange) &&
                        !U1.X_2.d(transformOffset)

            val transformationType: A0.Y_2 =
                if (isCollapseTransformedRange) {
                    A0.Y_2.Untransformed
                } else if (isEmptyTransformedRange) {
                    A0.Y_2.Replacement
                } else if (U1.X_2.d(textRange)) {
                    A0.Y_2.Insertion
                } else {
                    A0.Y_2.Deletion
                }

            // The branch is picked by ordinal, so it follows the declaration order of A0.Y_2's
            // constants, not their names; reordering them changes which case runs.
            return when (transformationType.ordinal) {

                0 -> U0.a_2.j(
                    offset,
                    if (offset > selection) A0.k1_2.Start else A0.k1_2.End
                )

                1 -> {

                    if (offset > selection) {

                        if (offset == transformStart) {
                            U0.a_2.j(offset, A0.k1_2.Start)
                        } else {
                            U0.a_2.j(
                                transformEnd,
                                A0.k1_2.End
                            )
                        }

                    } else {

                        if (offset == transformEnd) {
                            U0.a_2.j(offset, A0.k1_2.End)
                        } else {
                            U0.a_2.j(
                                transformStart,
                                A0.k1_2.Start
                            )
                        }
                    }
                }

                2 -> {

                    if (offset > selection) {
                        U0.a_2.j(
                            transformEnd,
                            A0.k1_2.Start
                        )
                    } else {
                        U0.a_2.j(
                            transformStart,
                            A0.k1_2.End
                        )
                    }
                }

                // Packs offset into the high half with every low bit set, the same shape returned
                // above for offset -1.
                3 -> (offset.toLong() shl 32) or (0xffffffffL and -1L)

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Parses a notice of at least two lines: an Instant on the first, a Duration on the
         * second, then optional reason lines. If the last remaining line is one
         * TimeUtils.parseOrNull cannot parse, it becomes format and is left out of the reason.
         * Example: lines start, 2h, Upgrade, X give reason Upgrade and format X when X does not
         * parse; with only two lines, both are null.
         */
        @JvmStatic
        @OptIn(ExperimentalTime::class)
        @Throws(RequestException::class)
        fun parseMaintenanceNotice(notice: String): MaintenanceNotice? {
            val lines = notice.lineSequence().toList()

            // Text with no non-blank line, including the empty string, means no notice rather than
            // an error.
            if (lines.none { it.isNotBlank() }) return null

            if (lines.size < 2) {
                throw RequestException("维护信息格式错误，少于2行")
            }

            // Each parse failure below is rethrown as RequestException carrying the offending
            // line.
            val start =
                try {
                    Instant.parse(lines[0])
                } catch (e: IllegalArgumentException) {
                    throw RequestException("开始时间无法解析：${lines[0]}")
                }
            val duration =
                try {
                    Duration.parse(lines[1])
                } catch (e: IllegalArgumentException) {
                    throw RequestException("维护时长无法解析：${lines[1]}")
                }
            val parts = lines.drop(2)
            val format = parts.lastOrNull()?.takeIf { TimeUtils.parseOrNull(it) == null }
            val rawReason = (format?.let { parts.dropLast(1) } ?: parts).joinToString("\n")
            // A reason made only of whitespace, or with no lines at all, becomes null.
            val reason = rawReason.takeUnless { it.isBlank() }
            return MaintenanceNotice(start, duration, reason, format)
        }

        /**
         * Rejects formats whose sample rate or channel count is -1 and otherwise accepts only
         * encodings 2 and 4; encoding 2 is the one applyMatrixMix treats as shorts.
         */
        @JvmStatic
        fun isValidFormat(format: AudioFormat): Boolean {
            if (format.sampleRate == -1) {
                return false
            }

            return if (format.channelCount == -1) {
                false
            } else {
                format.encoding == 2 || format.encoding == 4
            }
        }

        @JvmStatic
        fun getBufferSize(bufferedSource: BufferedSource): Long {
            return bufferedSource.buffer.size
        }

        /**
         * After source.request(byteCount), skips no more than the buffer holds and returns how
         * many bytes were skipped. Example: asking for 100 with 40 buffered skips and returns 40;
         * with 500 buffered it skips 100.
         */
        @JvmStatic
        fun skipAtMost(source: BufferedSource, byteCount: Long): Long {
            source.request(byteCount)

            val atMost: Long = kotlin.math.min(byteCount, getBufferSize(source))

            source.buffer.skip(atMost)

            return atMost
        }

        /**
         * Renders length elements starting at items[offset] as a bracketed, comma-separated list,
         * presized at three characters per element plus the brackets. An element that is the same
         * object as thisRef prints as (this Collection), so its own string form is never
         * requested. Example: length 2 over "x" and null gives [x, null]; length 0 gives [].
         */
        @JvmStatic
        fun formatArray(
            items: Array<Any?>,
            offset: Int,
            length: Int,
            thisRef: lb.f_2
        ): String = buildString(length * 3 + 2) {
            append('[')

            for (i in 0 until length) {
                if (i > 0) {
                    append(", ")
                }

                val elem = items[offset + i]

                if (elem === thisRef) append("(this Collection)") else append(elem)
            }
            append(']')
        }

        /**
         * find(index) resets the matcher and searches from index; only a successful search is
         * wrapped with input in Ib.l_2, otherwise null. An index below zero or past the input
         * length makes find throw IndexOutOfBoundsException.
         */
        @JvmStatic
        fun Matcher.matchFrom(
            index: Int,
            input: CharSequence
        ): Ib.l_2? {

            return if (!find(index)) {
                null
            } else {
                Ib.l_2(this, input)
            }
        }

        /**
         * Nulls indices from fromIndex inclusive up to toIndex exclusive; when fromIndex is not
         * below toIndex nothing changes.
         */
        @JvmStatic
        fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until toIndex) {
                this[i] = null
            }
        }

        @JvmStatic
        fun putString(key: String, value: String, bundle: Bundle) {
            bundle.putString(key, value)
        }

        @JvmStatic
        fun putBundle(
            compat: Bundle,
            key: String,
            value: Bundle
        ) {
            compat.putBundle(key, value)
        }

        /**
         * Copies value into a new ArrayList, the type putStringArrayList takes, so later changes
         * to value do not reach the stored list.
         */
        @JvmStatic
        fun putStringArrayList(
            compat: Bundle,
            key: String,
            value: List<String>
        ) {
            compat.putStringArrayList(
                key,
                ArrayList(value)
            )
        }

        @JvmStatic
        fun putIntArray(
            bundle: Bundle,
            key: String,
            value: IntArray
        ) {
            bundle.putIntArray(key, value)
        }

        @JvmStatic
        fun putStringArray(
            bundle: Bundle,
            key: String,
            value: Array<String>
        ) {
            bundle.putStringArray(key, value)
        }

        /**
         * Sends value as a POST whose body is formParameters encoded as a form, and returns the
         * response; with the default empty parameters the body is an empty form. It executes the
         * request through HttpStatement, so it suspends until the response is received.
         */
        @JvmStatic
        suspend fun buildRequest(
            client: io.ktor.client.HttpClient,
            value: String,
            formParameters: Parameters = Parameters.Empty
        ): HttpResponse {

            val requestBuilder = HttpRequestBuilder()
            requestBuilder.method = HttpMethod.Post
            requestBuilder.setBody(FormDataContent(formParameters))
            requestBuilder.url(value)

            return HttpStatement(
                requestBuilder,
                client
            ).execute()
        }
    }

    /**
     * Empty by default; subclasses override it to act on the window.
     */
    open fun onWindowReady(window: Window) {}

    /**
     * Every concrete subclass must implement this; nothing in this class calls it.
     */
    abstract fun applyTransition(
        primaryStyle: c.A_2,
        secondaryStyle: c.A_2,
        window: Window,
        view: View,
        primaryFlag: Boolean,
        secondaryFlag: Boolean
    )
}
