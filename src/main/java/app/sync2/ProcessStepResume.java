/*
 * Suspension record for CachedResultFetcher.fetchStep with a value slot beside result and label;
 * invokeSuspend sets label's sign bit, so label 1 becomes -2147483647, and calls fetchStep with
 * itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of CachedResultFetcher.fetchStep
public final class ProcessStepResume extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final CachedResultFetcher owner;

    public ProcessStepResume(CachedResultFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchStep(this);
    }
}
