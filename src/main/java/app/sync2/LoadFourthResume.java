/*
 * Keeps result and label of CoroutineBridge.loadDetail between suspensions; invokeSuspend sets
 * label's sign bit, leaving the step in the low bits, and re-enters loadDetail with 0 and itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of CoroutineBridge.loadDetail
public final class LoadFourthResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineBridge owner;

    public LoadFourthResume(CoroutineBridge owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadDetail(0, this);
    }
}
