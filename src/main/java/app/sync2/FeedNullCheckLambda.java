/*
 * Suspend lambda that answers whether its RewardRecord argument is null; it returns a Boolean and
 * never suspends.
 */
package app.sync2;

import app.coroutine.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.entity.RewardRecord;
import app.function.Function2;
import app.lang.Unit;
import app.util1.Results;

public final class FeedNullCheckLambda extends SuspendLambda implements Function2 {
    public Object argument;

    public FeedNullCheckLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance holding its own argument, so one lambda object can be
        // invoked many times.
        FeedNullCheckLambda feedNullCheckLambda = new FeedNullCheckLambda(2, continuation);
        feedNullCheckLambda.argument = obj;
        return feedNullCheckLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FeedNullCheckLambda) create((RewardRecord) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RewardRecord rewardRecord = (RewardRecord) this.argument;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the resume input before the answer is computed; invoke always passes Unit here.
        Results.throwOnFailure(obj);
        // A null record yields true, and any record yields false.
        return Boolean.valueOf(rewardRecord == null);
    }
}
