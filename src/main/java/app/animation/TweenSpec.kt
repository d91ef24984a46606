/*
 * Holds a tween's duration, delay and easing; the secondary constructor sets the delay to 0 and
 * defaults easing to z_2.a. Equality compares all three fields, and a(i) ignores i and passes them
 * to A6.b_2.
 */
package app.animation

class TweenSpec(
        val durationMillis: Int,
        val delayMillis: Int,
        val easing: y
) : x_2 {
    constructor(
            durationMillis: Int,
            easing: y = z_2.a
    ) : this(durationMillis, 0, easing)

    override fun equals(other: Any?): Boolean =
            other is TweenSpec &&
                    other.durationMillis == this.durationMillis &&
                    other.delayMillis == this.delayMillis && other.easing == this.easing

    override fun hashCode(): Int {
        var result = durationMillis
        result = 31 * result + easing.hashCode()
        result = 31 * result + delayMillis
        return result
    }

    override fun a(i: I0): L0_2 {
        return A6.b_2(durationMillis, delayMillis, easing)
    }
}
