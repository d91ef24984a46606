/*
 * Suspend lambda that reacts to ObjectStringPair events for a ReportViewModel. Each create call
 * builds a new instance that reuses the same owner and stores the event on it. The body forwards
 * the event to handleError, with false, only when it is an ApiException. Other events are ignored,
 * and since the body never suspends, invoke returns Unit after a single pass.
 */
package app.activity;

import app.model.ApiException;
import app.model.ObjectStringPair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HandleEventLambda extends SuspendLambda implements Function2 {
    /**
     * Set by create before the body runs and read once in invokeSuspend.
     */
    public Object event;
    public final ReportViewModel owner;

    public HandleEventLambda(ReportViewModel reportViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = reportViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HandleEventLambda handleEventLambda = new HandleEventLambda(this.owner, continuation);
        handleEventLambda.event = obj;
        return handleEventLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HandleEventLambda handleEventLambda = (HandleEventLambda) create((ObjectStringPair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handleEventLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ObjectStringPair objectStringPair = (ObjectStringPair) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Events that are not ApiException, including null, fail this check and are ignored.
        if (objectStringPair instanceof ApiException) {
            this.owner.handleError((ApiException) objectStringPair, false);
        }
        return Unit.INSTANCE;
    }
}
