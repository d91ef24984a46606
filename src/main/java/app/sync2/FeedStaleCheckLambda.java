/*
 * Suspend lambda that tells whether a cached ContentWithAuthors entry needs refreshing and returns
 * a Boolean without suspending; create and invoke give each call a fresh instance holding its
 * argument.
 */
package app.sync2;

import app.cache.relation.ContentWithAuthors;
import app.coroutine.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.function.Function2;
import app.lang.Unit;
import app.time.Duration;
import app.time.DurationCompanion;
import app.time.DurationKt;
import app.time.DurationUnit;
import app.util1.Results;
import app.util3.TimeFormatter;

public final class FeedStaleCheckLambda extends SuspendLambda implements Function2 {
    public Object argument;

    public FeedStaleCheckLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FeedStaleCheckLambda feedStaleCheckLambda = new FeedStaleCheckLambda(2, continuation);
        feedStaleCheckLambda.argument = obj;
        return feedStaleCheckLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FeedStaleCheckLambda) create((ContentWithAuthors) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContentWithAuthors contentWithAuthors = (ContentWithAuthors) this.argument;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the resume input first; invoke always passes Unit here.
        Results.throwOnFailure(obj);
        // Stale when missing or last updated more than five minutes ago
        boolean stale;
        if (contentWithAuthors != null) {
            // Age in seconds, given that updatedAt is in epoch seconds like currentEpochSecond; an
            // updatedAt in the future gives a negative age, which counts as fresh.
            long age = TimeFormatter.currentEpochSecond() - contentWithAuthors.content.updatedAt;
            // Five minutes is 300000 ms, which divided by 1000 gives 300 s; because the test is
            // strictly greater, an age of 301 is stale and an age of 300 is not.
            DurationCompanion companion = Duration.Companion;
            // Compares seconds against five minutes converted to seconds.
            stale = age > Duration.toMillis(DurationKt.toDuration(5, DurationUnit.MINUTES)) / 1000;
        } else {
            // A missing entry always counts as stale.
            stale = true;
        }
        return Boolean.valueOf(stale);
    }
}
