/*
 * Resume state for InteractionRepository.queryResolved: invokeSuspend records the resumed value
 * and re-enters queryResolved with this object.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;

public final class QueryResolvedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InteractionRepository this$0;
    public QueryResolvedContinuation(InteractionRepository $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits; the zero and false arguments passed
        // next carry no query data.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryResolved(0L, (short)0, 0L, false, this);
    }
}
