/*
 * Fills a keyframe spec with a damped sine wave: cycles × 8 evenly spaced points across
 * durationMs, each scaled by amplitude and by a factor that falls linearly to zero.
 */
package app.ui5

import kotlin.math.sin

class WaveKeyframes : (Any?) -> Any? {
    val durationMs: Int
    val cycles: Float
    val amplitude: Float

    constructor(cycles: Float, amplitude: Float, durationMs: Int) {
        this.durationMs = durationMs
        this.cycles = cycles
        this.amplitude = amplitude
    }

    override fun invoke(p1: Any?): Any? {
        val k = p1 as anim.KeyframeSpec
        k.durationMillis = durationMs
        // With cycles 1, amplitude 10 and durationMs 400 there are eight steps; step 2 has t 0.25,
        // factor 0.75 and sine 1, giving 7.5 at 100 ms. Fewer than 0.125 cycles gives no
        // keyframes.
        val steps = (cycles * 8.0f).toInt()
        if (steps >= 1) {
            for (i in 1..steps) {
                val t = i.toFloat() / steps.toFloat()
                val amp = 1.0f - t
                val v = amp * amplitude *
                    sin((t * cycles * 2.0f * Math.PI).toDouble()).toFloat()
                k.at(v, (t * durationMs).toInt())
            }
        }
        return Unit
    }
}
