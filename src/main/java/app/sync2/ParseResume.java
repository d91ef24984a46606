/*
 * Holds the result and step for ItemFetcher.queryByIds, with the step kept in label_1 rather than
 * label; on resume its sign bit is set, step bits kept, and queryByIds is called with null.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of ItemFetcher.queryByIds
public final class ParseResume extends ContinuationImpl {
    public Object result;
    public int label_1;
    public final ItemFetcher owner;

    public ParseResume(ItemFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label_1 |= Integer.MIN_VALUE;
        return owner.queryByIds(null, this);
    }
}
