/*
 * Saves ForwardingCollector.emit's result and step label between suspensions; invokeSuspend sets
 * the sign bit of label, so step 3 reads -2147483645, and re-enters emit with null and itself.
 */
package app.sync2;

import app.ui6.Continuation;
import qb.ContinuationImpl;

// Suspension state of ForwardingCollector.emit
public final class DrainEmitResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingCollector owner;

    public DrainEmitResume(ForwardingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
