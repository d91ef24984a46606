package app.publish;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that runs the given action once, synchronously, when started.
 */
public final class RunActionCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public RunActionCoroutine(kotlin.jvm.functions.Function0 function0, Continuation continuation) {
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
        kotlin.Unit qVar = kotlin.Unit.INSTANCE;
        runActionCoroutine.invokeSuspend(qVar);
        return qVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.action.invoke();
        kotlin.Unit qVar = kotlin.Unit.INSTANCE;
        return qVar;
    }
}
