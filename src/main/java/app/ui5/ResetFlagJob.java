/*
 * A suspend lambda that sets the given flag to false unless the holder's expanded state is true.
 * It never suspends, and create ignores its input because the job needs only its two captured
 * fields.
 */
package app.ui5;

import F5.ResultKt;
import Mb.CoroutineScope;
import app.crop.MutableState;
import app.ui3.ExpandedStateHolder;
import app.ui6.Continuation;
import kb.Unit;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;

public final class ResetFlagJob extends SuspendLambda implements Function2 {
    public final MutableState flag;
    public final ExpandedStateHolder flow;

    public ResetFlagJob(ExpandedStateHolder expandedStateHolder, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.flow = expandedStateHolder;
        this.flag = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagJob(this.flow, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The comparison with true unboxes the state value, so a null value there throws. A false
        // value clears the flag, and a true value leaves it as is.
        if (true != ((Boolean) this.flow.expandedState.getValue()).booleanValue()) {
            this.flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
