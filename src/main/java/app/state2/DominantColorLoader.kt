/*
 * Runs a BitmapColorSampler for the same label and callback, built with a null completion, by
 * handing it with P_2.a to E_2.M. state becomes 1 before that call, so a resume after suspension
 * takes the state-1 branch and returns.
 */
package app.state2

import Mb.E_2
import Mb.P_2
import kb.z_2
import p1.H_2

class DominantColorLoader(
    @JvmField val label: H_2,
    @JvmField val onColors: zb.c_2,
    completion: ob.d_2?,
) : qb.i_2(2, completion), zb.e_2 {
    // Coroutine resume state
    @JvmField
    var state: Int = 0

    override fun create(value: Any?, completion: ob.d_2): ob.d_2 {
        // invoke runs invokeSuspend on this fresh copy, so the instance doing the work is never
        // the one invoke was called on.
        return DominantColorLoader(label, onColors, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as ob.d_2) as DominantColorLoader).invokeSuspend(z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = pb.a_2.COROUTINE_SUSPENDED
        val current = state
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            F5.e_2.W(result)
        } else {
            F5.e_2.W(result)
            val dispatcher: Tb.e_2 = P_2.a
            val sampler = BitmapColorSampler(label, onColors, null)
            state = 1
            if (E_2.M(dispatcher, sampler, this) === suspended) {
                return suspended
            }
        }
        return z_2.a
    }
}
