/*
 * Animates state.c toward 0 with the spec from X.e_2.y(0f, 400f, 0.5f, 1) as a resumable
 * coroutine. label 0 starts the animation and may suspend, and label 1 finishes after resumption.
 */
package app.scroll

class OffsetAnimationCoroutine(
    val state: P3.b_2,
    continuation: ob.d_2?,
) : qb.i_2(2, continuation), Function2<Mb.B_2, ob.d_2, Any?> {

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = pb.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                F5.e_2.W(result)
                val animation = state.c as X.n_2
                val targetValue = 0.0f
                val spec = X.e_2.y(0f, 400f, 0.5f, 1)
                // label is set before the suspending call so a resume enters branch 1 rather than
                // restarting the animation.
                label = 1
                if (X.e_2.j(animation, targetValue, spec, true, null, this, 8) === suspended) {
                    return suspended
                }
            }
            1 -> F5.e_2.W(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: ob.d_2): ob.d_2 {
        return OffsetAnimationCoroutine(state, completion)
    }

    override fun invoke(p1: Mb.B_2, p2: ob.d_2): Any? {
        // Every invoke builds a new instance through create and starts it with Unit, so instances
        // are not reused.
        return (create(p1, p2) as OffsetAnimationCoroutine).invokeSuspend(Unit)
    }
}
