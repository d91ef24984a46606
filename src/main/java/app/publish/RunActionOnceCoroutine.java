package app.publish;

import Mb.CoroutineScope;
import app.ui6.Continuation;
import qb.SuspendLambda;

/**
 * Coroutine that runs the given action once when started.
 */
public final class RunActionOnceCoroutine extends SuspendLambda implements zb.Function2 {
    public final zb.Function0 action;

    public RunActionOnceCoroutine(zb.Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunActionOnceCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RunActionOnceCoroutine runActionOnceCoroutine = (RunActionOnceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kb.Unit qVar = kb.Unit.INSTANCE;
        runActionOnceCoroutine.invokeSuspend(qVar);
        return qVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F5.e_2.W(obj);
        this.action.invoke();
        return kb.Unit.INSTANCE;
    }
}
