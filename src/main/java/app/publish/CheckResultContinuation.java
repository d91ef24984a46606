/*
 * Implements a two-argument suspend lambda that does no work beyond a failure check. invoke builds
 * a fresh instance through create, runs its body once with Unit and returns Unit. The body only
 * rethrows a failed result, then completes with Unit and never suspends.
 */
package app.publish;

import app.model.ObjectStringPairSecond;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CheckResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public CheckResultContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object objectStringPairSecond, Object continuation) {
        // The first argument must be an ObjectStringPairSecond or the cast throws
        // ClassCastException; create drops it, so the new instance keeps only the continuation.
        CheckResultContinuation checkResultContinuation = (CheckResultContinuation) create((ObjectStringPairSecond) objectStringPairSecond, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        checkResultContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CheckResultContinuation(2, continuation);
    }
}
