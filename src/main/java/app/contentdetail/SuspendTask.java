/*
 * A suspend lambda with no captured state. Its body rethrows a failed result and otherwise
 * completes with Unit.
 */
package app.contentdetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public SuspendTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made for each call. The scope is cast but not stored, so only the
        // continuation is kept.
        SuspendTask task = (SuspendTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, and invoke returns Unit in every case.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendTask(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception held in a failed Result, so a failure passed in
        // surfaces here.
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
