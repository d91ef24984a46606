/*
 * Runs a two-state resumable body that hands pagerState, targetPage and itself to m0.E_2.g and
 * then finishes with Unit. invoke always starts a fresh copy through create, so each call begins
 * at label 0. A resume at label 1 only passes the result to F5.e_2.W and ends; any other label
 * throws.
 */
package app.content3

/**
 * 动画到页面协程
 */
class AnimateToPageCoroutine(
    val pagerState: m0.b_2,
    val targetPage: Int,
    completion: ob.d_2?
) : qb.i_2(2, completion), zb.e_2 {

    var label = 0

    override fun create(value: Any?, completion: ob.d_2): ob.d_2 {
        return AnimateToPageCoroutine(pagerState, targetPage, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as ob.d_2) as AnimateToPageCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = pb.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            F5.e_2.W(result)
        } else {
            F5.e_2.W(result)
            label = 1
            if (m0.E_2.g(pagerState, targetPage, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
