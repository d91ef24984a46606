/*
 * Reads the pixels of the image held by label, counts the F_2.c values of every third pixel in
 * both directions, and passes a sorted, thinned list of those colours to the bitmap callback.
 * invokeSuspend is a resumable state machine: state 0 does all the work in one pass, then gives a
 * PublishRecord of four Jb.k.b() readings to U0.a_2.G under "UserSpace"; state 1 is the resume
 * after that call suspended.
 */
package app.state2

import A9.i0_2
import android.graphics.Bitmap
import android.os.Build
import kb.z_2
import p1.F_2
import p1.H_2
import java.util.HashMap

class BitmapColorSampler(
    @JvmField val label: H_2,
    @JvmField val bitmap: zb.c_2,
    completion: ob.d_2?,
) : qb.i_2(2, completion), zb.e_2 {
    // Coroutine resume state
    @JvmField
    var state: Int = 0

    override fun create(value: Any?, completion: ob.d_2): ob.d_2 {
        return BitmapColorSampler(label, bitmap, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as ob.d_2) as BitmapColorSampler).invokeSuspend(z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = pb.a_2.COROUTINE_SUSPENDED
        val current = state
        // Any non-zero state other than 1 means a resume without a first run, so it throws.
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            F5.e_2.W(result)
        } else {
            F5.e_2.W(result)
            val timeStart = Jb.k.b()
            // label must be a p1.f_2; any other H_2 fails this cast.
            val image = label as p1.f_2
            val width = image.a.width
            val height = image.a.height
            val pixels = IntArray(width * height)

            val softwareBitmap = F_2.k(image)
            // getPixels cannot read a HARDWARE-config bitmap, so such a bitmap is first copied to
            // ARGB_8888; only that copy is recycled afterwards, never the bitmap returned by
            // F_2.k.
            val needsRecycling = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && softwareBitmap.config == Bitmap.Config.HARDWARE

            val safeBitmap = if (needsRecycling) {
                softwareBitmap.copy(
                    Bitmap.Config.ARGB_8888, false
                )
            } else {
                softwareBitmap
            }

            safeBitmap.getPixels(
                pixels, 0, width, 0, 0, width, height,
            )

            if (needsRecycling) {
                safeBitmap.recycle()
            }

            val timeAfterReadingPixels = Jb.k.b()
            val colorCountMap = HashMap<p1.u_2, Int>()
            // Sample every third pixel in both directions
            for (x in 0 until width step 3) {
                for (y in 0 until height step 3) {
                    // Row-major index matching the width stride given to getPixels, e.g. width 10,
                    // x 3, y 6 gives 63.
                    val pixelIndex = y * width + x
                    val colorValue = F_2.c(pixels[pixelIndex])
                    val colorKey = p1.u_2(colorValue)
                    colorCountMap[colorKey] =
                        (colorCountMap[colorKey] ?: 0) + 1
                }
            }

            val timeEnd = Jb.k.b()

            // 25 distinct colours give stride 2 and keep indices 0, 2 … 24 (13 colours); fewer
            // than 20 give stride 1 and keep all; an empty image passes an empty list.
            val step = colorCountMap.size/10
            val stride = if(step >= 1) step else 1
            @Suppress("UNCHECKED_CAST")
            val topColors = colorCountMap.toList()
                .sortedWith(i0_2(19) as Comparator<Pair<p1.u_2, Int>>)
                .filterIndexed { index, _ -> index % stride == 0 }
                .map { p1.u_2(it.first.a) }
            bitmap(topColors)

            val timeEndLoadingColors = Jb.k.b()

            val publishRecord = PublishRecord(
                timeAfterReadingPixels,
                timeStart,
                timeEnd,
                timeEndLoadingColors,
            )

            // state is set before the call so a resume after suspension takes the state-1 branch.
            state = 1
            if (U0.a_2.G("UserSpace", publishRecord, this) === suspended) {
                return suspended
            }
        }
        return z_2.a
    }
}
