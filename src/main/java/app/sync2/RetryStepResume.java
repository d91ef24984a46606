/*
 * Suspension record for CachedResultFetcher.fetchResultById with index and value slots;
 * invokeSuspend sets label's sign bit, so step 1 reads -2147483647, and calls fetchResultById with
 * 0 and itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of CachedResultFetcher.fetchResultById
public final class RetryStepResume extends ContinuationImpl {
    public int index;
    public Object value;
    public Object result;
    public int label;
    public final CachedResultFetcher owner;

    public RetryStepResume(CachedResultFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchResultById(0, this);
    }
}
