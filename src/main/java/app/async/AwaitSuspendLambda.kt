/*
 * Coroutine body that waits once on v.await and then finishes with Unit; invoke builds a fresh
 * instance through create for each call and starts it with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import app.chat.bubble.FeedState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class AwaitSuspendLambda(val v: FeedState, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * 0 before the first run, 1 once await has been started; any other value means resume came
     * before invoke.
     */
    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AwaitSuspendLambda(v, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (state) {
            0 -> {
                F5.e_2.W(result)
                // Set before awaiting so that a later resume of this continuation enters branch 1.
                state = 1
                if (v.await(this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                F5.e_2.W(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as AwaitSuspendLambda).invokeSuspend(Unit)
}
