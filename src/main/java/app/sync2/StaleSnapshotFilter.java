/*
 * Decides whether an Interaction snapshot is stale: true when there is none or when its
 * localSyncTime is more than five minutes behind the current epoch second, otherwise false. It
 * runs to the end without suspending.
 */
package app.sync2;

import app.entity.Interaction;
import common.ResultKt;
import coroutines.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import runtime.Unit;
import app.util3.TimeFormatter;
import time.Duration;
import time.DurationCompanion;
import time.DurationUnit;
import time.Durations;

public final class StaleSnapshotFilter extends SuspendLambda implements Function2 {

    public Object snapshot;

    public StaleSnapshotFilter(int arity, app.ui6.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final app.ui6.Continuation create(Object value, app.ui6.Continuation completion) {
        // The copy is built with arity 2 whatever arity this instance was given.
        StaleSnapshotFilter filter = new StaleSnapshotFilter(2, completion);
        filter.snapshot = value;
        return filter;
    }

    @Override
    public final Object invoke(Object interaction, Object completion) {
        // The Boolean from invokeSuspend goes back to the caller unchanged.
        return ((StaleSnapshotFilter) create((Interaction) interaction, (app.ui6.Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        boolean isOlderThan5min;
        Interaction interaction = (Interaction) this.snapshot;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(rawResult);

        // A missing snapshot counts as stale.
        if (interaction == null) {
            isOlderThan5min = true;
        } else {
            long nowSeconds = TimeFormatter.currentEpochSecond();
            long diff = nowSeconds - interaction.localSyncTime;
            DurationCompanion companion = Duration.Companion;
            // Five minutes is 300 seconds and the test is strict: with now 1000, localSyncTime 700
            // gives 300 and is not stale, while 699 gives 301 and is.
            isOlderThan5min = diff > Duration.inWholeSeconds(Durations.toDuration(5, DurationUnit.MINUTES));
        }

        return isOlderThan5min;
    }
}
