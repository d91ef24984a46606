/*
 * A suspend predicate that reports whether its Long argument is non-null. invoke builds a fresh
 * instance holding the argument through create, then runs its body at once. The body never
 * suspends, so the Boolean comes back directly.
 */
package app.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NullCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public NullCheckSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NullCheckSuspend nullCheckSuspend = new NullCheckSuspend(2, continuation);
        nullCheckSuspend.value = value;
        return nullCheckSuspend;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-null argument that is not a Long throws ClassCastException here, before any check
        // runs.
        return ((NullCheckSuspend) create((Long) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        Long number = (Long) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeResult);
        // Returns true for every Long, 0 included, and false only when the stored value is null.
        return Boolean.valueOf(number != null);
    }
}
