package app.publish;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that runs the given action once when started.
 */
public final class RunActionOnceCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public RunActionOnceCoroutine(kotlin.jvm.functions.Function0 function0, Continuation continuation) {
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
        kotlin.Unit qVar = kotlin.Unit.INSTANCE;
        runActionOnceCoroutine.invokeSuspend(qVar);
        return qVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
