/*
 * Holds the result and step for ItemFetcher.queryByItems, with the step kept in label_1; resuming
 * sets its sign bit, keeps the step bits, and calls queryByItems with null and itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of ItemFetcher.queryByItems
public final class ReduceStepResume extends ContinuationImpl {
    public Object result;
    public int label_1;
    public final ItemFetcher owner;

    public ReduceStepResume(ItemFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label_1 |= Integer.MIN_VALUE;
        return owner.queryByItems(null, this);
    }
}
