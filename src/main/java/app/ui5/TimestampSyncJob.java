/*
 * A suspend lambda that asks the view model to scroll to the stored timestamp and does nothing
 * when that timestamp is null. create ignores its input, and the body finishes without suspending.
 */
package app.ui5;

import F5.ResultKt;
import Mb.CoroutineScope;
import app.ui6.Continuation;
import kb.Unit;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;

public final class TimestampSyncJob extends SuspendLambda implements Function2 {
    public final Long timestamp;
    public final ActivityDetailViewModel state;

    public TimestampSyncJob(Long l, ActivityDetailViewModel activityDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.timestamp = l;
        this.state = activityDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimestampSyncJob(this.timestamp, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimestampSyncJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Long l = this.timestamp;
        // The Long is unboxed only after the null check, so a missing timestamp is a no-op and
        // never throws.
        if (l != null) {
            this.state.scrollToDate(l.longValue());
        }
        return Unit.INSTANCE;
    }
}
