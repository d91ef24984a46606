package app.publish;

import Mb.CoroutineScope;
import app.ui6.Continuation;
import qb.SuspendLambda;

/**
 * Coroutine that runs the given action once, synchronously, when started.
 */
public final class RunActionCoroutine extends SuspendLambda implements zb.Function2 {
    public final zb.Function0 action;

    public RunActionCoroutine(zb.Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunActionCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RunActionCoroutine runActionCoroutine = (RunActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kb.Unit qVar = kb.Unit.INSTANCE;
        runActionCoroutine.invokeSuspend(qVar);
        return qVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F5.e_2.W(obj);
        this.action.invoke();
        kb.Unit qVar = kb.Unit.INSTANCE;
        return qVar;
    }
}
