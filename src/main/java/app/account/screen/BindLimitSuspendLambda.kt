/*
 * Runs one coroutine step that shows a fixed message through MessageHost, using
 * CoverPreviewDefaults.previewSpec as the host and 10 as the flags, then completes with Unit.
 * invoke builds a fresh instance on each call, so suspendState starts at 0 every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account.screen

import app.coroutines.ResultChecks
import api.CoverPreviewDefaults
import app.ui.message.MessageHost

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

class BindLimitSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {
    var suspendState = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BindLimitSuspendLambda(2, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as BindLimitSuspendLambda).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = suspendState
        if (state != 0) {
            if (state != 1) {
                // Any state other than 0 or 1 means resume arrived before invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val host = CoverPreviewDefaults.previewSpec
            // The state is set to 1 before the call, so a resume after suspension takes the
            // state-1 branch, checks the result and returns Unit without showing the message
            // again.
            suspendState = 1
            if (MessageHost.invokeWithFlags(
                    host,
                    "最多绑定3个账号",
                    this,
                    10
                ) == coroutineSuspended
            ) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
