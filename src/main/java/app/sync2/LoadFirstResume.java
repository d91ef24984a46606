/*
 * Suspension record for CoroutineBridge.loadItem; on resume it saves the result, ORs
 * Integer.MIN_VALUE into label so step 1 reads -2147483647, and calls loadItem with 0 and itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of CoroutineBridge.loadItem
public final class LoadFirstResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineBridge owner;

    public LoadFirstResume(CoroutineBridge owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadItem(0, this);
    }
}
