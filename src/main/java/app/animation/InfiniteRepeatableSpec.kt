/*
 * Wraps a spec so it repeats without end. The constructor rejects a TweenSpec with zero duration
 * and delay, or an i0_2 or M_2 whose checked field is 0. a(i) builds a D0.l_2 holding the resolved
 * spec, the repeat mode, one cycle's length and the start offset. Equality and hash use all three
 * fields.
 */
package app.animation

class InfiniteRepeatableSpec(val spec: x_2, val repeatMode: V_2, val startOffsetMillis: Long) : m_2 {
    init {
        val shouldNotHaveZeroDuration =
                if (spec is TweenSpec) {
                    spec.durationMillis == 0 &&
                            spec.delayMillis == 0
                } else if (spec is i0_2) {
                    spec.a == 0
                } else if (spec is M_2) {
                    spec.a.a == 0
                } else {
                    false
                }

        // Fails with IllegalArgumentException.
        require(!shouldNotHaveZeroDuration) { "Animation to be infinitely repeated cannot have a 0-duration" }
    }

    override fun a(i: I0): J0 {
        val durationSpec = spec.a(i)
        val vectorizedSpec = D0.l_2()
        vectorizedSpec.c = durationSpec
        vectorizedSpec.d = repeatMode
        // The sum is scaled by 1000000, so 300 and 50 give 350000000. The start offset is scaled
        // the same way.
        val totalDurationNanos = (durationSpec.r() + durationSpec.w()) * 1000000L
        vectorizedSpec.a = totalDurationNanos

        vectorizedSpec.b = startOffsetMillis * 1000000L
        return vectorizedSpec
    }
    override fun equals(other: Any?): Boolean {
        if (other !is InfiniteRepeatableSpec) return false
        val sameSpec = other.spec == spec
        val sameRepeatMode = other.repeatMode == repeatMode
        val sameStartOffset = other.startOffsetMillis == startOffsetMillis
        return sameSpec && sameRepeatMode && sameStartOffset
    }
    override fun hashCode(): Int{
        var result = spec.hashCode()

        result = 31 * result + repeatMode.hashCode()
        result = 31 * result + startOffsetMillis.hashCode()
        return result
    }
}
