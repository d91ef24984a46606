/*
 * Two-argument suspend lambda that tells whether a UserEntity is stale. create stores the user,
 * and invoke builds a fresh copy and runs it. The body compares the seconds since lastSeen with a
 * threshold built from five minutes and returns a Boolean without suspending.
 */
package app.sync2;

import app.entity.UserEntity;
import app.util3.TimeFormatter;
import F5.ResultKt;
import Jb.DurationUnit;
import kb.Unit;
import app.ui6.Continuation;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;

// Suspend lambda telling whether a user is missing or was last seen more than five minutes ago
public final class StaleCheckLambda extends SuspendLambda implements Function2 {
    public Object value;

    public StaleCheckLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StaleCheckLambda lambda = new StaleCheckLambda(2, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object user, Object completion) {
        return ((StaleCheckLambda) create((UserEntity) user, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UserEntity user = (UserEntity) value;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        boolean stale;
        // A null user counts as stale, so a missing record always gives true.
        if (user != null) {
            long elapsed = TimeFormatter.currentEpochSecond() - user.lastSeen;
            long threshold = Jb.b_2.d(
                    Jb.h_2.n(5, DurationUnit.MINUTES));
            // The comparison is strict, so an elapsed time equal to the threshold still counts as
            // fresh; a lastSeen later than now gives a negative elapsed.
            stale = elapsed > threshold;
        } else {
            stale = true;
        }
        return stale;
    }
}
