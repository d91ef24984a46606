/*
 * Suspension record for CoroutineBridge.loadRange; invokeSuspend records the result, sets the sign
 * bit of label so step 0 reads Integer.MIN_VALUE, and re-enters loadRange with 0 and itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of CoroutineBridge.loadRange
public final class LoadSixthResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineBridge owner;

    public LoadSixthResume(CoroutineBridge owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadRange(0, this);
    }
}
