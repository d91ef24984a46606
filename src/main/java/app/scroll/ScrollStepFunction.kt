/*
 * Advances one animation frame toward item index. It scrolls scrollState by the frame's clamped
 * change and stops the animation when scrolling falls short or a threshold is crossed. It jumps
 * closer once counter reaches 2, and finishes by settling at the target or throwing
 * ItemFoundException once the item is visible. accumulated carries the total already applied, so
 * each frame scrolls only the difference.
 */
package app.scroll

import kotlin.jvm.internal.Ref

class ScrollStepFunction(
    val scrollState: j0.r_2,
    val index: Int,
    val offsetLimit: Float,
    val accumulated: Ref.FloatRef,
    val edgeReached: Ref.BooleanRef,
    val reverse: Boolean,
    val threshold: Float,
    val counter: Ref.IntRef,
    val spacing: Int,
    val lookahead: Int,
    val specRef: Ref.ObjectRef<Any?>
) : Function1<X.l_2, Unit> {
    override fun invoke(state: X.l_2) {
        if (!isItemVisible(scrollState, index)) {
            // Example: offsetLimit 500, animated value 620, accumulated 300 gives remaining 500
            // and delta 200. A non-positive limit floors the value instead.
            val remaining: Float = if (offsetLimit > 0f) {
                val offset = (state.e.getValue() as Number).toFloat()
                if (offset > this.offsetLimit) this.offsetLimit else offset
            } else {
                val offset = (state.e.getValue() as Number).toFloat()
                if (offset < this.offsetLimit) this.offsetLimit else offset
            }
            val delta = remaining - accumulated.element
            val consumed = scrollState.a(delta)
            if (!isItemVisible(scrollState, index) && !isPastTarget(reverse, scrollState, index, lookahead)) {
                // If consumed differs from delta, the animation stops, edgeReached is cleared and
                // accumulated is not advanced.
                if (delta != consumed) {
                    state.a()
                    edgeReached.element = false
                    return
                }
                accumulated.element = accumulated.element + delta
                if (reverse) {
                    if ((state.e.getValue() as Number).toFloat() > threshold) state.a()
                } else {
                    if ((state.e.getValue() as Number).toFloat() < -threshold) state.a()
                }
                val spacingValue = spacing
                if (reverse) {
                    // Example: reverse, index 40, spacing 5, e() 20 gives a gap of 20, which
                    // exceeds 5, so it jumps to 35.
                    if (counter.element >= 2 && index - scrollState.e() > spacingValue) {
                        scrollState.f(index - spacingValue, 0)
                    }
                } else if (counter.element >= 2 && scrollState.c() - index > spacingValue) {
                    scrollState.f(spacingValue + index, 0)
                }
            }
        }
        if (isPastTarget(reverse, scrollState, index, lookahead)) {
            scrollState.f(index, lookahead)
            edgeReached.element = false
            state.a()
        } else if (isItemVisible(scrollState, index)) {
            throw ItemFoundException(scrollState.b(index), specRef.element as X.n_2)
        }
    }
}
