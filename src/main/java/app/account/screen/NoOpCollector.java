/*
 * A coroutine body for ApiSuccess values that does nothing with them: invokeSuspend only passes
 * its argument to F5.e_2.W and returns Unit.
 */
package app.account.screen;

import Q8.ApiSuccess;
import kb.Unit;
import app.ui6.Continuation;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;

public final class NoOpCollector extends SuspendLambda implements Function2 {
    public NoOpCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // A value that is not an ApiSuccess fails this cast with ClassCastException; null passes,
        // and create ignores the value anyway.
        return ((NoOpCollector) create((ApiSuccess) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        return Unit.INSTANCE;
    }
}
