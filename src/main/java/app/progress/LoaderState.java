/*
 * Holds a float state that starts at 0 and an atomic job slot that starts empty, which LoaderJob
 * reads and swaps. runInScope runs a DelayedStart over this state as a suspend call, with the
 * caller's lambda as its continuation.
 */
package app.progress;

import K1.D0_2;

import Q0.g0_2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoaderState {
    public final g0_2 progress = new g0_2(0.0F);
    public final AtomicReference jobRef = new AtomicReference(null);

    public final Object runInScope(SuspendLambda suspendLambda) {
        DelayedStart delayedStart = new DelayedStart(this, null);
        CoroutineContext context = suspendLambda.getContext();
        CoroutineContext.Key key = D0_2.a;
        CoroutineContext.Element element = context.get(key);
        // A context carrying an element under D0_2.a is rejected with ClassCastException before
        // anything runs.
        if (element != null) {
            throw new ClassCastException();
        }
        Object invokeSuspend = delayedStart.invoke(suspendLambda);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any result other than the suspension marker becomes Unit, so callers see either the
        // marker, meaning resumption comes later, or Unit.
        if (invokeSuspend != coroutineSingletons) {
            invokeSuspend = unit;
        }
        return invokeSuspend == coroutineSingletons ? invokeSuspend : unit;
    }
}
