/*
 * Suspension record for ItemFetcher.fetchAndMap, carrying an index, an ApiSuccessResponse source
 * and a value, with its step kept in label_1; resuming sets label_1's sign bit and re-enters
 * fetchAndMap with null.
 */
package app.sync2;

import app.model.ApiSuccessResponse;
import qb.ContinuationImpl;

// Suspension state of ItemFetcher.fetchAndMap
public final class PublishResume extends ContinuationImpl {
    public int index;
    public int label_1;
    public final ItemFetcher owner;
    public ApiSuccessResponse source;
    public Object value;
    public Object result;

    public PublishResume(ItemFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label_1 |= Integer.MIN_VALUE;
        return owner.fetchAndMap(null, this);
    }
}
