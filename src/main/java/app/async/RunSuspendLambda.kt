/*
 * Coroutine body that starts K1.T0_2.a with a RouteBlockLambda over v and always reports itself
 * suspended; invoke discards the body's return value and returns COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class RunSuspendLambda(val v: MessageSettingRoute, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * 0 on first run, 1 after K1.T0_2.a was started.
     */
    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RunSuspendLambda(v, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (state) {
            0 -> {
                F5.e_2.W(result)
                val block = RouteBlockLambda(v, null)
                // Set before the call so a resume lands in branch 1, where it always throws what
                // A.r_2.f builds from the result.
                state = 1
                K1.T0_2.a(v, block, this)
                return suspended
            }
            1 -> throw A.r_2.f(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        (create(scope, completion) as RunSuspendLambda).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }
}
