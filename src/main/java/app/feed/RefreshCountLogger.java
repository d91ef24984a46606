/*
 * Coroutine step that reports a refresh count to its FollowViewModel when DebugFlags.ready is set.
 * invoke creates a new copy holding the incoming value, runs its body at once and returns Unit.
 * The body never suspends, so each call finishes within invoke.
 */
package app.feed;

import app.model.ObjectStringPair;

import app.state.DebugFlags;

import app.util7.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshCountLogger extends SuspendLambda implements Function2 {
    public Object value;
    public final FollowViewModel owner;

    public RefreshCountLogger(FollowViewModel followViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = followViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per call keeps each received value separate.
        RefreshCountLogger refreshCountLogger = new RefreshCountLogger(this.owner, continuation);
        refreshCountLogger.value = value;
        return refreshCountLogger;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        RefreshCountLogger refreshCountLogger = (RefreshCountLogger) this.create(first, (Continuation) second);
        Unit unit = Unit.INSTANCE;
        refreshCountLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ObjectStringPair pair = (ObjectStringPair) this.value;
        // A failure result is rethrown here, so no message is produced for it.
        ResultKt.throwOnFailure(result);
        if (DebugFlags.ready) {
            // A null count becomes 0 in the message.
            Integer count = (Integer) pair.first;
            String message = "\u5173\u6ce8\u5237\u65b0 " + (count != null ? count.intValue() : 0) + " \u6761\u65b0\u5185\u5bb9";
            // The text joins the escaped prefix, the count and the escaped suffix before it goes
            // to the owner.
            this.owner.validateMessage(message);
        }
        return Unit.INSTANCE;
    }
}
