/*
 * A suspend lambda of two arguments that ignores both and returns Boolean.TRUE. invoke builds a
 * fresh instance through create, runs its body once with Unit.INSTANCE and returns TRUE; the body
 * has no suspend point, so it never returns the suspension marker.
 */
package app.model;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContinuationLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(final Object result) {
        // The suspension marker is read but never returned.
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result holds a failure; otherwise the body goes on to return
        // TRUE.
        ResultKt.throwOnFailure(result);
        return Boolean.TRUE;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        final Continuation $completion = (Continuation) continuation;
        final ContinuationLambda continuationLambda = (ContinuationLambda) create(value, $completion);
        continuationLambda.invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        // Arity 2 matches Function2; value is not captured in the new instance.
        return new ContinuationLambda(2, $completion);
    }

    public ContinuationLambda(final int arity, final Continuation $completion) {
        super(arity, $completion);
    }
}
