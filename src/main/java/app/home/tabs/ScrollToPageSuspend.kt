/*
 * A two-argument coroutine body that calls E_2.g with the captured pagerState and targetPage,
 * resuming once if that call suspends. invoke builds a fresh instance through create and starts it
 * at state 0.
 */
package app.home.tabs

import Mb.B_2
import kb.z_2
import m0.E_2

class ScrollToPageSuspend(
    private val pagerState: E_2,
    private val targetPage: Int,
    completion: ob.d_2<Any?>?
) : qb.i_2(2, completion), zb.e_2 {

    override fun create(context: Any?, completed: ob.d_2<*>): ob.d_2<z_2> {
        @Suppress("UNCHECKED_CAST")
        return ScrollToPageSuspend(pagerState, targetPage, completed as ob.d_2<Any?>)
    }

    override fun invoke(context: Any?, completed: Any?): Any? {
        return (create(context as B_2, completed as ob.d_2<*>) as ScrollToPageSuspend).invokeSuspend(z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = pb.a_2.COROUTINE_SUSPENDED
        when (this.resumePoint) {
            0 -> {
                F5.e_2.W(result)
                // resumePoint is set to 1 before the call, so a resumption after suspension takes
                // branch 1 instead of calling E_2.g again.
                this.resumePoint = 1
                if (E_2.g(this.pagerState, this.targetPage, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                F5.e_2.W(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return z_2.a
    }

    private var resumePoint = 0
}
