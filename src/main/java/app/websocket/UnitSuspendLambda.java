package app.websocket;

import Mb.CoroutineScope;

import app.ui6.Continuation;

/**
 * Suspend lambda that does nothing and completes with Unit.
 */
public final class UnitSuspendLambda extends qb.SuspendLambda implements zb.Function2 {
    public UnitSuspendLambda() {
        super(2, null);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new UnitSuspendLambda(2, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A fresh instance is created per call, so one lambda object can be invoked more than
        // once.
        UnitSuspendLambda lambda = (UnitSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        kb.Unit unit = kb.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        pb.CoroutineSingletons coroutineSingletons = pb.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is passed on before returning, so a failure delivered on resume is
        // not silently lost.
        F5.e_2.W(result);
        // Completes at once with Unit and never returns the suspended marker.
        return kb.Unit.INSTANCE;
    }

    public UnitSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
