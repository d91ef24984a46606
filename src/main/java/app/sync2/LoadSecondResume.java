/*
 * Stores the result and step label of CoroutineBridge.loadBatch while suspended; resuming flags
 * label's sign bit, so label 2 becomes -2147483646, and calls loadBatch with 0 and itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of CoroutineBridge.loadBatch
public final class LoadSecondResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineBridge owner;

    public LoadSecondResume(CoroutineBridge owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadBatch(0, this);
    }
}
