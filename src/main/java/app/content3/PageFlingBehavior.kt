/*
 * Moves a pager in response to nested scrolling. v passes the upper-half float of a source 1
 * scroll to state.k.e. i picks a target page from the current page, its offset and the velocity,
 * then passes that page to m0.E_2.g. i is a resumable state machine, and its PageFlingContinuation
 * carries velocityX across the suspension so the resumed call can return it.
 */
package app.content3

/**
 * 分页嵌套滚动处理
 * 松手时按速度阈值将分页对齐到目标页
 */
class PageFlingBehavior(
    val pagerState: m0.E_2?,
    val threshold: Float
) : C1.a_2 {

    override fun i(consumed: Long, available: Long, continuation: ob.d_2): Any? {
        val flingContinuation: PageFlingContinuation
        // A continuation of this type whose label has the sign bit set is being resumed, so the
        // bit is cleared and the continuation is reused. Anything else is wrapped in a new
        // PageFlingContinuation.
        if (continuation is PageFlingContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            flingContinuation = continuation
        } else {
            flingContinuation = PageFlingContinuation(this, continuation as qb.c_2)
        }
        val result = flingContinuation.result
        val suspended = pb.a_2.COROUTINE_SUSPENDED
        val label = flingContinuation.label
        val velocityX: Float
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            velocityX = flingContinuation.velocityX
            F5.e_2.W(result)
        } else {
            F5.e_2.W(result)
            val state = pagerState ?: return h2.q_2(0L)
            val scrollPosition = state.d
            val offsetState = scrollPosition.d as Q0.g0_2
            val pageState = scrollPosition.c as Q0.h0_2

            // 当前页面的偏移量
            val pageOffset = offsetState.g()

            // 偏移量过小时不进行对齐
            if (Math.abs(pageOffset) < 1e-06f) {
                return h2.q_2(0L)
            }

            val newOffset = pageState.g() + pageOffset
            velocityX = h2.q_2.b(available)

            // 根据速度方向计算目标页面
            val targetPage = if (velocityX > threshold) {
                Math.floor(newOffset.toDouble()).toFloat().toInt()
            } else if (!(velocityX < -threshold)) {
                pageState.g()
            } else {
                Math.ceil(newOffset.toDouble()).toFloat().toInt()
            }

            // 限制在有效范围内
            val clampedTarget = ui.state.E_2.s(targetPage, 0, state.l() - 1)
            flingContinuation.velocityX = velocityX
            flingContinuation.label = 1
            if (m0.E_2.g(state, clampedTarget, flingContinuation) === suspended) {
                return suspended
            }
        }
        return h2.q_2(v7.a_2.b(velocityX, 0.0f))
    }

    override fun v(consumed: Long, source: Int, available: Long): Long {
        val state = pagerState
        if (state != null && source == 1) {
            // The upper 32 bits of available hold a float's raw bits. The returned long puts the
            // bits of -state.k.e(-x) in the upper half and the bits of 0.0f in the lower half, so
            // the lower half is always returned as zero.
            val offset = (available shr 32).toInt()
            if (java.lang.Float.intBitsToFloat(offset) != 0.0f) {
                // 由 pagerState 消费横向剩余的滚动量
                val negativeOffset = -java.lang.Float.intBitsToFloat(offset)
                return (java.lang.Float.floatToRawIntBits(-state.k.e(negativeOffset)).toLong() shl 32) or
                    (0xffffffffL and java.lang.Float.floatToRawIntBits(0.0f).toLong())
            }
        }
        return 0L
    }
}
