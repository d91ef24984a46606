/*
 * Carries one suspended call of FollowSync.collectFollowChanges. Each resumption records the
 * outcome in result, then calls that method again with null and this object.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FollowSync.collectFollowChanges.
public final class CollectFollowChangesContinuation extends ContinuationImpl {
    public Object savedArg;
    public Object result;
    public int label;
    public final FollowSync owner;

    public CollectFollowChangesContinuation(FollowSync owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // OR-ing Integer.MIN_VALUE sets the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.collectFollowChanges(null, this);
    }
}
