/*
 * Holds result and label for CoroutineBridge.loadSummary across a suspension; resuming sets
 * label's sign bit, keeping the step bits, and calls loadSummary with only this object.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of CoroutineBridge.loadSummary
public final class LoadFifthResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineBridge owner;

    public LoadFifthResume(CoroutineBridge owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadSummary(this);
    }
}
