/*
 * One callback selected by kind: kind 0 deletes text around the current bounds of a z0.e_2,
 * counting a surrogate pair as one unit, and any other kind decodes a byte array into a bitmap
 * with optional density scaling.
 */
package app.async

import android.graphics.BitmapFactory

class TextOpLambda(
    val firstArg: Int,
    val secondArg: Int,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // deleteSurroundingTextInCodePoints
            val span = input as z0.e_2
            val beforeCursorChars = firstArg
            val afterCursorChars = secondArg
            if (beforeCursorChars < 0 || afterCursorChars < 0) {
                g0.a_2.a(
                    "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
                        "were $beforeCursorChars and $afterCursorChars respectively."
                )
            }
            var deletedCharsBefore = 0
            for (i in 0 until beforeCursorChars) {
                val next = deletedCharsBefore + 1
                // Example: g value 3 on "x" plus one surrogate pair, one unit requested: str[1]
                // and str[2] form a pair, so 2 chars are counted.
                if (U1.X_2.g(span.g) <= next) {
                    deletedCharsBefore = U1.X_2.g(span.g)
                    break
                } else {
                    val str = span.c
                    val hi = str[U1.X_2.g(span.g) - next - 1]
                    val low = str[U1.X_2.g(span.g) - next]
                    if (Character.isHighSurrogate(hi) && Character.isLowSurrogate(low)) {
                        deletedCharsBefore += 2
                    } else {
                        deletedCharsBefore = next
                    }
                }
            }
            var deletedCharsAfter = 0
            for (i in 0 until afterCursorChars) {
                val next = deletedCharsAfter + 1
                // Past the end the count is capped at what remains after the f bound, e.g. length
                // 10, bound 9 and three units requested give 1.
                if (U1.X_2.f(span.g) + next >= span.c.length) {
                    deletedCharsAfter = span.c.length - U1.X_2.f(span.g)
                    break
                } else {
                    val str = span.c
                    val hi = str[U1.X_2.f(span.g) + next - 1]
                    val low = str[U1.X_2.f(span.g) + next]
                    if (Character.isHighSurrogate(hi) && Character.isLowSurrogate(low)) {
                        deletedCharsAfter += 2
                    } else {
                        deletedCharsAfter = next
                    }
                }
            }
            // The text after the f bound is removed first, so the earlier indices used by the
            // second delete are not shifted.
            EditingOps.deleteRange(
                span,
                U1.X_2.f(span.g),
                U1.X_2.f(span.g) + deletedCharsAfter,
            )
            EditingOps.deleteRange(
                span,
                U1.X_2.g(span.g) - deletedCharsBefore,
                U1.X_2.g(span.g),
            )
            Unit
        }
        else -> {
            // decode the bitmap, scaling it down when the source density is higher than the target
            val bytes = input as ByteArray
            val options = BitmapFactory.Options()
            // Scaling is set only when firstArg is higher; equal or lower values decode without
            // density scaling. For example, 480 and 240 set inDensity 480 and inTargetDensity 240.
            if (firstArg > secondArg) {
                options.inDensity = firstArg
                options.inTargetDensity = secondArg
            }
            // decodeByteArray returns null when the bytes cannot be decoded.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            Oc.f_2(p1.f_2(bitmap))
        }
    }
}
