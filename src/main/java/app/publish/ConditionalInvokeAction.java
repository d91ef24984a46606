/*
 * Suspend block that reads a held state object once and runs a stored callback only if that state,
 * cast to ReEditState, has sessionFailed set. create rebuilds the block with the same callback and
 * state for a new continuation, and invoke runs it immediately with Unit and returns Unit.
 */
package app.publish;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalInvokeAction
        extends SuspendLambda implements Function2 {

    public final Function0 action;

    public final Q0.a0_2 stateFlow;

    public ConditionalInvokeAction(Function0 block, Q0.a0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.action = block;
        this.stateFlow = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConditionalInvokeAction(this.action, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConditionalInvokeAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        // The value is read once per run, so a later change to sessionFailed has no effect until
        // the block runs again.
        if (((ReEditState) this.stateFlow.getValue()).sessionFailed) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
