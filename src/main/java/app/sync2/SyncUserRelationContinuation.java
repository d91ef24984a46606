package app.sync2;

import app.coroutine.ContinuationImpl;
import app.entity.UserEntity;

/**
 * Frame for FollowSync.syncUserRelation.
 */
public final class SyncUserRelationContinuation extends ContinuationImpl {
    public long userId;
    public UserEntity user;
    public Object extra;
    public int count;
    public Object result;
    public int label;
    public final FollowSync this$0;
    public SyncUserRelationContinuation(FollowSync $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; the zero and null arguments are placeholders, and userId,
        // user, extra and count are restored from here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncUserRelation(0L, null, null, null, this);
    }
}
