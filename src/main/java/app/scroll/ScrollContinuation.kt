/*
 * Holds the suspended state of animateScrollToItem between resumptions: distances, refs, counters
 * and the label that chooses where execution continues.
 */
package app.scroll

import kotlin.jvm.internal.Ref

class ScrollContinuation(
    completion: ob.d_2?,
) : qb.c_2(completion) {
    var limitDistance: Float = 0f

    var minDistance: Float = 0f

    var result: Any? = null

    var label: Int = 0

    var state: j0.r_2? = null

    var keepScrolling: Ref.BooleanRef? = null

    var animationRef: Ref.ObjectRef<Any?>? = null

    var loopCount: Ref.IntRef? = null

    var index: Int = 0

    var scrollOffset: Int = 0

    var spacing: Int = 0

    var passCount: Int = 0

    var targetDistance: Float = 0f

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result;
        // Setting label's sign bit marks this object as a resumption before it re-enters
        // animateScrollToItem with itself as the continuation.
        this.label = this.label or Integer.MIN_VALUE;
        return animateScrollToItem(null, 0, 0, 0, null, this)
    }
}
