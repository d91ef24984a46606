/*
 * Holds result and label of CoroutineBridge.loadCount between suspensions; resuming ORs
 * Integer.MIN_VALUE into label, keeping the step in its low bits, and calls loadCount with 0 and
 * itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of CoroutineBridge.loadCount
public final class LoadThirdResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineBridge owner;

    public LoadThirdResume(CoroutineBridge owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadCount(0, this);
    }
}
