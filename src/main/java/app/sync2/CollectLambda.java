/*
 * Two-argument suspend lambda tied to a P2.e_2 owner. create stores its first argument, and invoke
 * builds a fresh copy and runs it. The body passes the owner and the current epoch second to that
 * argument's d method and never suspends.
 */
package app.sync2;

import app.util3.TimeFormatter;
import F5.ResultKt;
import kb.Unit;
import app.ui6.Continuation;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;

// Suspend lambda that hands the current time, with the held key, to its argument
public final class CollectLambda extends SuspendLambda implements Function2 {
    public Object big_states;
    public final P2.e_2 owner;

    public CollectLambda(P2.e_2 owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CollectLambda lambda = new CollectLambda(owner, completion);
        lambda.big_states = value;
        return lambda;
    }

    /**
     * Returns Unit whatever the body yields, since the body always finishes in one pass.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        CollectLambda lambda = (CollectLambda) create((P2.b_2) value,
                (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        P2.b_2 collector = (P2.b_2) big_states;
        Object suspended_states = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The time is read on each run, so two runs one second apart pass values that differ by
        // one.
        long epochSecond = TimeFormatter.currentEpochSecond();
        Long big_conditions = Long.valueOf(epochSecond);
        collector.d(owner, big_conditions);
        return Unit.INSTANCE;
    }
}
